/*
 * Binds the refer_dialog layout: a FrameLayout root with nine required descendant views of several
 * types. inflate always passes the inflated root to bind. bind looks up each id in a fixed order
 * and stops at the first one that is absent. On success, all nine fields are set once and are
 * non-null, and getRoot returns the FrameLayout that holds them.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

public final class ReferDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeCta;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView codeDesc;

  @NonNull
  public final MaterialButton codeShare;

  @NonNull
  public final TextView codeShareSubTitle;

  @NonNull
  public final LinearLayout createView;

  @NonNull
  public final MaterialButton ctaRefer;

  @NonNull
  public final LinearLayout introView;

  @NonNull
  public final ImageView loader;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private ReferDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeCta,
      @NonNull TextView code, @NonNull TextView codeDesc, @NonNull MaterialButton codeShare,
      @NonNull TextView codeShareSubTitle, @NonNull LinearLayout createView,
      @NonNull MaterialButton ctaRefer, @NonNull LinearLayout introView,
      @NonNull ImageView loader) {
    this.rootView = rootView;
    this.closeCta = closeCta;
    this.code = code;
    this.codeDesc = codeDesc;
    this.codeShare = codeShare;
    this.codeShareSubTitle = codeShareSubTitle;
    this.createView = createView;
    this.ctaRefer = ctaRefer;
    this.introView = introView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no LayoutParams from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the returned view is always
    // the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.refer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named.
    int id;
    // Labeled block: each failed lookup breaks out to the code after it, with id still set to the
    // failing resource. Full success returns from inside the block, so the throw below runs only
    // on failure.
    missingId: {
      id = R.id.closeCta;
      ImageView closeCta = ViewBindings.findChildViewById(rootView, id);
      if (closeCta == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeDesc;
      TextView codeDesc = ViewBindings.findChildViewById(rootView, id);
      if (codeDesc == null) {
        break missingId;
      }

      id = R.id.codeShare;
      MaterialButton codeShare = ViewBindings.findChildViewById(rootView, id);
      if (codeShare == null) {
        break missingId;
      }

      id = R.id.codeShareSubTitle;
      TextView codeShareSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeShareSubTitle == null) {
        break missingId;
      }

      id = R.id.createView;
      LinearLayout createView = ViewBindings.findChildViewById(rootView, id);
      if (createView == null) {
        break missingId;
      }

      id = R.id.ctaRefer;
      MaterialButton ctaRefer = ViewBindings.findChildViewById(rootView, id);
      if (ctaRefer == null) {
        break missingId;
      }

      id = R.id.introView;
      LinearLayout introView = ViewBindings.findChildViewById(rootView, id);
      if (introView == null) {
        break missingId;
      }

      // Checked last, so loader is named in the error only when the eight views before it were all
      // found.
      id = R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a FrameLayout throws ClassCastException here,
      // and only after every lookup has passed.
      return new ReferDialogBinding((FrameLayout) rootView, closeCta, code, codeDesc, codeShare,
          codeShareSubTitle, createView, ctaRefer, introView, loader);
    }
    // getResourceName turns the int id into its readable package:type/entry form. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
