/*
 * Wraps the share_save_view_dialog layout so callers get typed references to its grabber handle,
 * info text, and save, share and view buttons without repeated lookups. Either inflate overload
 * inflates the layout and hands the root to bind. bind resolves each child by id in a fixed order
 * and builds the single instance; a missing child ends binding with an exception naming that id.
 * Fields are set once in the private constructor and never change afterwards.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

public final class ShareSaveViewDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GrabberHandleBinding grabber;

  @NonNull
  public final TextView info;

  @NonNull
  public final RelativeLayout mainViewPager;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final MaterialButton share;

  @NonNull
  public final MaterialButton view;

  private ShareSaveViewDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull GrabberHandleBinding grabber, @NonNull TextView info,
      @NonNull RelativeLayout mainViewPager, @NonNull MaterialButton save,
      @NonNull MaterialButton share, @NonNull MaterialButton view) {
    this.rootView = rootView;
    this.grabber = grabber;
    this.info = info;
    this.mainViewPager = mainViewPager;
    this.save = save;
    this.share = share;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSaveViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSaveViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so bind always receives the inflated root rather
    // than the parent; a non-null parent still supplies layout params, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.share_save_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSaveViewDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check, so a break leaves id on the first
    // missing view; if info and save were both absent, the message would name info.
    missingId: {
      id = R.id.grabber;
      View grabber = ViewBindings.findChildViewById(rootView, id);
      if (grabber == null) {
        break missingId;
      }
      GrabberHandleBinding binding_grabber = GrabberHandleBinding.bind(grabber);

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      RelativeLayout mainViewPager = (RelativeLayout) rootView;

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.view;
      MaterialButton view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ShareSaveViewDialogBinding((RelativeLayout) rootView, binding_grabber, info,
          mainViewPager, save, share, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
