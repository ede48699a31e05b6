/*
 * Binds the dls_dialog layout, a LinearLayout root holding a FrameLayout bodyContainer and a title
 * TextView. bind looks up both children in order and throws a NullPointerException naming the
 * first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class DlsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bodyContainer;

  @NonNull
  public final TextView dlsDialogTitle;

  private DlsDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bodyContainer,
      @NonNull TextView dlsDialogTitle) {
    this.rootView = rootView;
    this.bodyContainer = bodyContainer;
    this.dlsDialogTitle = dlsDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; attaching happens through addView only when requested, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dls_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bodyContainer is looked up before the title, so when both are missing only bodyContainer
      // is reported.
      id = R.id.bodyContainer;
      FrameLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.dls_dialog_title;
      TextView dlsDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlsDialogTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails with ClassCastException.
      return new DlsDialogBinding((LinearLayout) rootView, bodyContainer, dlsDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
