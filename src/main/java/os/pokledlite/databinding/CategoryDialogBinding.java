/*
 * Holds typed references to the ten views of the category_dialog layout, which sits under a
 * FrameLayout root. Callers get an instance from inflate, which builds the layout and can attach
 * it to a parent, or from bind, which searches an already inflated tree. bind looks up each view
 * by id in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * Because of that, a returned binding never holds a null field, and every field is final and set
 * once by the private constructor.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

public final class CategoryDialogBinding implements ViewBinding {
  /**
   * Root of the tree that getRoot hands out. It is the view a dialog or container shows, while the
   * public fields below are its descendants.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton all;

  @NonNull
  public final LinearLayout bottomHolder;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final RadioGroup categoryType;

  @NonNull
  public final RadioButton favourite;

  @NonNull
  public final EditText newCategory;

  @NonNull
  public final RecyclerView rvAccCat;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView title;

  private CategoryDialogBinding(@NonNull FrameLayout rootView, @NonNull RadioButton all,
      @NonNull LinearLayout bottomHolder, @NonNull MaterialButton cancel,
      @NonNull RadioGroup categoryType, @NonNull RadioButton favourite,
      @NonNull EditText newCategory, @NonNull RecyclerView rvAccCat, @NonNull MaterialButton save,
      @NonNull EditText search, @NonNull TextView title) {
    this.rootView = rootView;
    this.all = all;
    this.bottomHolder = bottomHolder;
    this.cancel = cancel;
    this.categoryType = categoryType;
    this.favourite = favourite;
    this.newCategory = newCategory;
    this.rvAccCat = rvAccCat;
    this.save = save;
    this.search = search;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root's layout params are then not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through addView below.
    // A non-null parent is still used by the inflater to build fitting layout params for the root.
    View root = inflater.inflate(R.layout.category_dialog, parent, false);
    // Asking to attach with a null parent fails here with a NullPointerException, so callers must
    // supply a parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id already set to the missing view.
    // For example, if cancel is absent, the search stops there and the views after it are never
    // looked up.
    missingId: {
      id = R.id.all;
      RadioButton all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.bottomHolder;
      LinearLayout bottomHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomHolder == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.categoryType;
      RadioGroup categoryType = ViewBindings.findChildViewById(rootView, id);
      if (categoryType == null) {
        break missingId;
      }

      id = R.id.favourite;
      RadioButton favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
        break missingId;
      }

      id = R.id.newCategory;
      EditText newCategory = ViewBindings.findChildViewById(rootView, id);
      if (newCategory == null) {
        break missingId;
      }

      id = R.id.rv_acc_cat;
      RecyclerView rvAccCat = ViewBindings.findChildViewById(rootView, id);
      if (rvAccCat == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout. Any other root type
      // throws ClassCastException instead of the missing-view error.
      return new CategoryDialogBinding((FrameLayout) rootView, all, bottomHolder, cancel,
          categoryType, favourite, newCategory, rvAccCat, save, search, title);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message names
    // the view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
