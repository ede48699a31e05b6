/*
 * Wraps the category_list layout, whose ConstraintLayout root holds a name text, two image views
 * and a banner view. inflate builds the tree and passes it to bind, which finds the children by id
 * and fails fast on the first one that is missing.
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

public final class CategoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView catName;

  @NonNull
  public final AppCompatImageView favourite;

  /**
   * Refers to the same object as rootView, because the header id belongs to the root element
   * itself.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatImageView imgDelete;

  /**
   * Typed as a plain View, so any view class placed under this id in the layout satisfies the
   * binding.
   */
  @NonNull
  public final View typeBanner;

  private CategoryListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView catName,
      @NonNull AppCompatImageView favourite, @NonNull ConstraintLayout header,
      @NonNull AppCompatImageView imgDelete, @NonNull View typeBanner) {
    this.rootView = rootView;
    this.catName = catName;
    this.favourite = favourite;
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
  public static CategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.catName;
      TextView catName = ViewBindings.findChildViewById(rootView, id);
      if (catName == null) {
        break missingId;
      }

      id = R.id.favourite;
      AppCompatImageView favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
        break missingId;
      }

      // No lookup is needed for header, since the root carries that id. The cast runs before the
      // remaining lookups, so a root that is not a ConstraintLayout throws ClassCastException even
      // when every child exists.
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

      return new CategoryListBinding((ConstraintLayout) rootView, catName, favourite, header,
          imgDelete, typeBanner);
    }
    // Reached only through a break, with id holding the first view that was not found, e.g.
    // imgDelete when catName and favourite were present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
