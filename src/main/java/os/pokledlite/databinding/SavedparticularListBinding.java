/*
 * Binds the savedparticular_list layout: a ConstraintLayout root with a TextView, an
 * AppCompatImageView and a plain View, all required. The header field is the root itself. bind
 * checks the children in order and either returns a complete binding or throws, naming the first
 * child that is missing.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class SavedparticularListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView catName;

  /**
   * The same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatImageView imgDelete;

  /**
   * Typed as View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View typeBanner;

  private SavedparticularListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView catName,
      @NonNull ConstraintLayout header, @NonNull AppCompatImageView imgDelete,
      @NonNull View typeBanner) {
    this.rootView = rootView;
    this.catName = catName;
    this.header = header;
    this.imgDelete = imgDelete;
    this.typeBanner = typeBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedparticularListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedparticularListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Adding to it happens below, so the returned view
    // is the root bind expects.
    View root = inflater.inflate(R.layout.savedparticular_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedparticularListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named.
    int id;
    missingId: {
      id = R.id.catName;
      TextView catName = ViewBindings.findChildViewById(rootView, id);
      if (catName == null) {
        break missingId;
      }

      // Cast after catName is found. A root that is not a ConstraintLayout fails here only when
      // catName exists.
      ConstraintLayout header = (ConstraintLayout) rootView;

      id = R.id.imgDelete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.typeBanner;
      View typeBanner = ViewBindings.findChildViewById(rootView, id);
      if (typeBanner == null) {
        break missingId;
      }

      // The root was already cast into header, so this cast cannot fail at this point.
      return new SavedparticularListBinding((ConstraintLayout) rootView, catName, header, imgDelete,
          typeBanner);
    }
    // id holds the first missing child. If imgDelete is absent, typeBanner is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
