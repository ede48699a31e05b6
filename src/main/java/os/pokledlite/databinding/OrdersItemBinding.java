/*
 * Binds the orders_item layout, a LinearLayout root holding two Material Chip views, an image view
 * and three text views, and exposes them as non-null public fields. inflate builds the tree and
 * forwards to bind. bind looks each child up by id, stops at the first one missing, and calls the
 * private constructor only when all six are found.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import os.pokledlite.R;

public final class OrdersItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip orderpaymentstatus;

  @NonNull
  public final Chip orderstatus;

  @NonNull
  public final AppCompatImageView pdfPresent;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderDetails;

  private OrdersItemBinding(@NonNull LinearLayout rootView, @NonNull Chip orderpaymentstatus,
      @NonNull Chip orderstatus, @NonNull AppCompatImageView pdfPresent,
      @NonNull TextView tvCustomer, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderDetails) {
    this.rootView = rootView;
    this.orderpaymentstatus = orderpaymentstatus;
    this.orderstatus = orderstatus;
    this.pdfPresent = pdfPresent;
    this.tvCustomer = tvCustomer;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderDetails = tvOrderDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching happens in
    // the next step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.orders_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the failing id, so the
    // error names the first absent view in this order.
    missingId: {
      id = R.id.orderpaymentstatus;
      Chip orderpaymentstatus = rootView.findViewById(id);
      if (orderpaymentstatus == null) {
        break missingId;
      }

      id = R.id.orderstatus;
      Chip orderstatus = rootView.findViewById(id);
      if (orderstatus == null) {
        break missingId;
      }

      id = R.id.pdfPresent;
      AppCompatImageView pdfPresent = rootView.findViewById(id);
      if (pdfPresent == null) {
        break missingId;
      }

      // The layout ids use underscores, as in tv_customer, while the fields use camel case, as in
      // tvCustomer. Renaming an id in the layout means this lookup and the field must change with
      // it.
      id = R.id.tv_customer;
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_details;
      TextView tvOrderDetails = rootView.findViewById(id);
      if (tvOrderDetails == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the bound view has another type.
      return new OrdersItemBinding((LinearLayout) rootView, orderpaymentstatus, orderstatus,
          pdfPresent, tvCustomer, tvOrderDate, tvOrderDetails);
    }
    // getResourceName maps the saved id to its package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
