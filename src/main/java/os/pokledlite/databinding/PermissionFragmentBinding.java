/*
 * Gives typed access to the views of the permission_fragment layout: a FrameLayout root, three
 * SwitchCompat switches, three TextView titles, a LinearLayout and a MaterialButton. The view set
 * matches the permission dialog binding plus the continueCta button. inflate creates the layout
 * and delegates to bind, and bind can also wrap a tree built elsewhere. bind checks all eight
 * children before construction. A caller that gets an instance back can use every field without
 * null checks.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

/**
 * Each public field points at one view of the inflated tree, fixed for the life of the binding.
 */
public final class PermissionFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchCompat cameraSwitch;

  @NonNull
  public final TextView cameraTitle;

  @NonNull
  public final TextView contactTitle;

  @NonNull
  public final SwitchCompat contactsSwitch;

  @NonNull
  public final MaterialButton continueCta;

  @NonNull
  public final TextView notificatioinTitle;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final LinearLayout permissions;

  /**
   * Private, so bind is the only way in, and bind passes only views it has already checked.
   */
  private PermissionFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchCompat cameraSwitch, @NonNull TextView cameraTitle,
      @NonNull TextView contactTitle, @NonNull SwitchCompat contactsSwitch,
      @NonNull MaterialButton continueCta, @NonNull TextView notificatioinTitle,
      @NonNull SwitchCompat notificationSwitch, @NonNull LinearLayout permissions) {
    this.rootView = rootView;
    this.cameraSwitch = cameraSwitch;
    this.cameraTitle = cameraTitle;
    this.contactTitle = contactTitle;
    this.contactsSwitch = contactsSwitch;
    this.continueCta = continueCta;
    this.notificatioinTitle = notificatioinTitle;
    this.notificationSwitch = notificationSwitch;
    this.permissions = permissions;
  }

  /**
   * Returns the FrameLayout root given to bind. Callers pass this to setContentView or return it
   * from a fragment's onCreateView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static PermissionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false even when attachToParent is true, then added with
   * addView. bind always gets the layout's own root, not the parent. A true flag needs a non-null
   * parent.
   */
  @NonNull
  public static PermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.permission_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the eight ids in a fixed order and stops at the first absent view. The exception names
   * only that view, even if later ones are missing too.
   */
  @NonNull
  public static PermissionFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Each id is stored before its lookup, so the id reported on failure is always the one just
      // tried. With contactTitle missing, the error names contactTitle, and nothing after it is
      // looked up.
      id = R.id.cameraSwitch;
      SwitchCompat cameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitch == null) {
        break missingId;
      }

      id = R.id.cameraTitle;
      TextView cameraTitle = ViewBindings.findChildViewById(rootView, id);
      if (cameraTitle == null) {
        break missingId;
      }

      id = R.id.contactTitle;
      TextView contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.contactsSwitch;
      SwitchCompat contactsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (contactsSwitch == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assignment casts to MaterialButton. A view of another
      // class under this id throws ClassCastException here rather than breaking out.
      id = R.id.continueCta;
      MaterialButton continueCta = ViewBindings.findChildViewById(rootView, id);
      if (continueCta == null) {
        break missingId;
      }

      id = R.id.notificatioinTitle;
      TextView notificatioinTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificatioinTitle == null) {
        break missingId;
      }

      id = R.id.notificationSwitch;
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.permissions;
      LinearLayout permissions = ViewBindings.findChildViewById(rootView, id);
      if (permissions == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only now. A root of another type fails here after all
      // lookups passed.
      return new PermissionFragmentBinding((FrameLayout) rootView, cameraSwitch, cameraTitle,
          contactTitle, contactsSwitch, continueCta, notificatioinTitle, notificationSwitch,
          permissions);
    }
    // The failing id becomes a readable resource name so the message shows which view the layout
    // does not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
