/*
 * Holds direct references to the views of the permission_dialog layout: a FrameLayout root, three
 * SwitchCompat switches, three TextView titles and one LinearLayout. There are two ways in.
 * inflate builds the layout and passes its root to bind, or a caller hands bind a view tree that
 * already exists. bind finds all seven child views before it calls the private constructor. An
 * instance therefore exists only when every lookup succeeded; otherwise bind throws and returns
 * nothing.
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

import os.pokledlite.R;

/**
 * Fields are public and final, set once by the constructor, so callers read the views directly
 * with no further lookups.
 */
public final class PermissionDialogBinding implements ViewBinding {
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
  public final TextView notificatioinTitle;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final LinearLayout permissions;

  /**
   * Only bind calls this, and only after each view argument has passed its null check.
   */
  private PermissionDialogBinding(@NonNull FrameLayout rootView, @NonNull SwitchCompat cameraSwitch,
      @NonNull TextView cameraTitle, @NonNull TextView contactTitle,
      @NonNull SwitchCompat contactsSwitch, @NonNull TextView notificatioinTitle,
      @NonNull SwitchCompat notificationSwitch, @NonNull LinearLayout permissions) {
    this.rootView = rootView;
    this.cameraSwitch = cameraSwitch;
    this.cameraTitle = cameraTitle;
    this.contactTitle = contactTitle;
    this.contactsSwitch = contactsSwitch;
    this.notificatioinTitle = notificatioinTitle;
    this.notificationSwitch = notificationSwitch;
    this.permissions = permissions;
  }

  /**
   * Returns the same FrameLayout that bind received, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to build fitting layout parameters; attaching is done by
   * hand afterwards. attachToParent true with a null parent therefore fails at addView.
   */
  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports a missing child by throwing NullPointerException, never by returning null. A root that
   * is not a FrameLayout gets past every lookup and fails only at the cast in the final
   * constructor call.
   */
  @NonNull
  public static PermissionDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. If
      // cameraTitle is absent, control leaves with id equal to R.id.cameraTitle.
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

      // Reached only when all seven lookups returned non-null views.
      return new PermissionDialogBinding((FrameLayout) rootView, cameraSwitch, cameraTitle,
          contactTitle, contactsSwitch, notificatioinTitle, notificationSwitch, permissions);
    }
    // getResourceName turns the int id into its full name of the form package:type/entry, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
