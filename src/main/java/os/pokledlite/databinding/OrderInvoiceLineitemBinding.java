/*
 * Binds the invoice line item layout inflated from order_invoice__lineitem, giving typed access to
 * a delete icon and five text views for product, description, quantity, price and total price. The
 * inflate methods create the view and hand it to bind, which looks up each child by ID in a fixed
 * order and builds the binding only when all are found. The root LinearLayout is stored twice, as
 * rootView and as header, so both refer to the same object.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class OrderInvoiceLineitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteItem;

  /**
   * Same object as the root view; bind assigns it by casting rather than by a lookup.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTotalprice;

  private OrderInvoiceLineitemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteItem, @NonNull LinearLayout header, @NonNull TextView tvDescription,
      @NonNull TextView tvPrice, @NonNull TextView tvProduct, @NonNull TextView tvQuantity,
      @NonNull TextView tvTotalprice) {
    this.rootView = rootView;
    this.deleteItem = deleteItem;
    this.header = header;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvProduct = tvProduct;
    this.tvQuantity = tvQuantity;
    this.tvTotalprice = tvTotalprice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderInvoiceLineitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderInvoiceLineitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so the inflater only uses parent for layout
    // parameters.
    View root = inflater.inflate(R.layout.order_invoice__lineitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderInvoiceLineitemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the step being checked, so breaking out reports exactly that
    // child; deleteItem is checked first, so a missing deleteItem is reported even if the root
    // also has the wrong type.
    missingId: {
      id = R.id.deleteItem;
      ImageView deleteItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteItem == null) {
        break missingId;
      }

      // The header is the root itself, so no lookup or null check is needed; a root that is not a
      // LinearLayout throws ClassCastException here, after deleteItem was found.
      LinearLayout header = (LinearLayout) rootView;

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_totalprice;
      TextView tvTotalprice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalprice == null) {
        break missingId;
      }

      return new OrderInvoiceLineitemBinding((LinearLayout) rootView, deleteItem, header,
          tvDescription, tvPrice, tvProduct, tvQuantity, tvTotalprice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
