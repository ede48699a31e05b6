/*
 * Binds the order dialog layout, whose root is a LinearLayout, to typed references for sixteen
 * named children: buttons, chips, containers, a RecyclerView, a TextView, a PLTitle and two plain
 * views. Both inflate overloads inflate the layout without letting the inflater attach it, then
 * hand the root to bind. bind resolves the children one by one in a fixed order and throws on the
 * first missing id. Code outside this class gets instances only from inflate or bind, and the
 * fields never change afterwards.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import controls.PLTitle;

import os.pokledlite.R;

public final class ActivityOrderDialogScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btCancel;

  @NonNull
  public final FlexboxLayout buttonContainer;

  @NonNull
  public final LinearLayout buttonHolder;

  @NonNull
  public final Chip customerChip;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView rvSelectedProducts;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final MaterialButton scanitems;

  @NonNull
  public final MaterialButton selectProduct;

  @NonNull
  public final PLTitle title;

  @NonNull
  public final Chip totalAmount;

  @NonNull
  public final LinearLayout totalContainer;

  @NonNull
  public final TextView tvEmptyProducts;

  @NonNull
  public final Chip tvPriceLabel;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  /**
   * Every argument arrives from bind after its null check, which is what lets the public fields
   * carry NonNull.
   */
  private ActivityOrderDialogScreenBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btCancel, @NonNull FlexboxLayout buttonContainer,
      @NonNull LinearLayout buttonHolder, @NonNull Chip customerChip, @NonNull LinearLayout header,
      @NonNull RecyclerView rvSelectedProducts, @NonNull MaterialButton save,
      @NonNull MaterialButton scanitems, @NonNull MaterialButton selectProduct,
      @NonNull PLTitle title, @NonNull Chip totalAmount, @NonNull LinearLayout totalContainer,
      @NonNull TextView tvEmptyProducts, @NonNull Chip tvPriceLabel, @NonNull View view6,
      @NonNull View view7) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.buttonContainer = buttonContainer;
    this.buttonHolder = buttonHolder;
    this.customerChip = customerChip;
    this.header = header;
    this.rvSelectedProducts = rvSelectedProducts;
    this.save = save;
    this.scanitems = scanitems;
    this.selectProduct = selectProduct;
    this.title = title;
    this.totalAmount = totalAmount;
    this.totalContainer = totalContainer;
    this.tvEmptyProducts = tvEmptyProducts;
    this.tvPriceLabel = tvPriceLabel;
    this.view6 = view6;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDialogScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDialogScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attach returns the layout's LinearLayout root, which is what bind expects;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_order_dialog_screen, parent, false);
    // The attach is done manually here; passing true with a null parent fails with a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDialogScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the resource id into id before the lookup, so when a lookup returns null
    // the break leaves id pointing at exactly that view. The order of lookups decides which view
    // is reported when several are absent: if both save and view7 were missing, save is looked up
    // first and is the one named.
    missingId: {
      // Field names follow the resource ids in camel case, so the id bt_cancel is held in btCancel
      // and rv_selected_products in rvSelectedProducts.
      id = R.id.bt_cancel;
      MaterialButton btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      FlexboxLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.buttonHolder;
      LinearLayout buttonHolder = rootView.findViewById(id);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.customerChip;
      Chip customerChip = rootView.findViewById(id);
      if (customerChip == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rv_selected_products;
      RecyclerView rvSelectedProducts = rootView.findViewById(id);
      if (rvSelectedProducts == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scanitems;
      MaterialButton scanitems = rootView.findViewById(id);
      if (scanitems == null) {
        break missingId;
      }

      id = R.id.selectProduct;
      MaterialButton selectProduct = rootView.findViewById(id);
      if (selectProduct == null) {
        break missingId;
      }

      // The element with this id must be a PLTitle or a subclass of it. findViewById's generic
      // result is cast on assignment, so any other class throws ClassCastException on this line.
      id = R.id.title;
      PLTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      Chip totalAmount = rootView.findViewById(id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.totalContainer;
      LinearLayout totalContainer = rootView.findViewById(id);
      if (totalContainer == null) {
        break missingId;
      }

      id = R.id.tv_empty_products;
      TextView tvEmptyProducts = rootView.findViewById(id);
      if (tvEmptyProducts == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      Chip tvPriceLabel = rootView.findViewById(id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another class throws
      // ClassCastException here rather than inside the constructor.
      return new ActivityOrderDialogScreenBinding((LinearLayout) rootView, btCancel, buttonContainer,
          buttonHolder, customerChip, header, rvSelectedProducts, save, scanitems, selectProduct,
          title, totalAmount, totalContainer, tvEmptyProducts, tvPriceLabel, view6, view7);
    }
    // Turns the numeric id of the failed lookup into its resource name for the message; nothing
    // partial is returned on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
