/*
 * Holds typed references to the views of the add_product_bottomsheet layout: a RelativeLayout root
 * with name, price, quantity and description inputs, two save buttons and a delete text. Both
 * inflate overloads end in bind, and bind can also be called directly on a root that is already
 * inflated. bind looks up each required child by id in a fixed order and builds the object only
 * when every lookup succeeds; otherwise it throws, naming the first id it could not find.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

public final class AddProductBottomsheetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind passes the same object as
   * mainViewPager, so both fields point to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final MaterialButton btSave;

  @NonNull
  public final MaterialButton btSaveandcontinue;

  @NonNull
  public final TextView ctaDelete;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPrice;

  @NonNull
  public final EditText edQuantity;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final LinearLayout invoiceContext;

  @NonNull
  public final RelativeLayout mainViewPager;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances only come from bind, which has already checked every argument against
   * null.
   */
  private AddProductBottomsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull MaterialButton btSave,
      @NonNull MaterialButton btSaveandcontinue, @NonNull TextView ctaDelete,
      @NonNull EditText edName, @NonNull EditText edPrice, @NonNull EditText edQuantity,
      @NonNull EditText etDescription, @NonNull LinearLayout invoiceContext,
      @NonNull RelativeLayout mainViewPager, @NonNull TextView textView7, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.btSave = btSave;
    this.btSaveandcontinue = btSaveandcontinue;
    this.ctaDelete = ctaDelete;
    this.edName = edName;
    this.edPrice = edPrice;
    this.edQuantity = edQuantity;
    this.etDescription = etDescription;
    this.invoiceContext = invoiceContext;
    this.mainViewPager = mainViewPager;
    this.textView7 = textView7;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddProductBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddProductBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent instead of the layout root, and bind needs the root; parent still supplies layout
    // params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.add_product_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddProductBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing
    // resource id, which skips the return and reaches the throw below. The order of lookups
    // decides which id is reported: if edPrice and title are both absent, the message names
    // edPrice because it is checked first.
    missingId: {
      id = R.id.actionContainer;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.bt_save;
      MaterialButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.bt_saveandcontinue;
      MaterialButton btSaveandcontinue = ViewBindings.findChildViewById(rootView, id);
      if (btSaveandcontinue == null) {
        break missingId;
      }

      id = R.id.ctaDelete;
      TextView ctaDelete = ViewBindings.findChildViewById(rootView, id);
      if (ctaDelete == null) {
        break missingId;
      }

      id = R.id.edName;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.edPrice;
      EditText edPrice = ViewBindings.findChildViewById(rootView, id);
      if (edPrice == null) {
        break missingId;
      }

      id = R.id.ed_quantity;
      EditText edQuantity = ViewBindings.findChildViewById(rootView, id);
      if (edQuantity == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.invoiceContext;
      LinearLayout invoiceContext = ViewBindings.findChildViewById(rootView, id);
      if (invoiceContext == null) {
        break missingId;
      }

      // The root view itself fills this field, so it is cast rather than looked up; a root that is
      // not a RelativeLayout fails here with ClassCastException.
      RelativeLayout mainViewPager = (RelativeLayout) rootView;

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AddProductBottomsheetBinding((RelativeLayout) rootView, actionContainer, btSave,
          btSaveandcontinue, ctaDelete, edName, edPrice, edQuantity, etDescription, invoiceContext,
          mainViewPager, textView7, title);
    }
    // getResourceName gives the full package:type/entry name of the last id tried, so the error
    // names the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
