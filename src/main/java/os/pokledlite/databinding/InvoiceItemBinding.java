/*
 * Binds the invoice_item layout, whose root is a ConstraintLayout, to ten typed child views: text
 * views, image views, a CircleImageView and a material Chip. inflate builds the tree and hands its
 * root to bind. bind searches for each id in turn, stops at the first one it cannot find, and
 * reports it by resource name in a NullPointerException. Only a fully resolved set of views
 * reaches the private constructor, which stores them unchanged.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import de.hdodenhof.circleimageview.CircleImageView;

import os.pokledlite.R;

public final class InvoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView invCustomer;

  @NonNull
  public final TextView invNumber;

  @NonNull
  public final AppCompatImageView invReceipt;

  @NonNull
  public final CircleImageView invoiceIcon;

  @NonNull
  public final Chip invoicepaymentstatus;

  @NonNull
  public final ImageView mark;

  @NonNull
  public final AppCompatImageView reminderEnabled;

  @NonNull
  public final TextView tvInvoiceDate;

  private InvoiceItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextView amountLabel, @NonNull TextView invCustomer, @NonNull TextView invNumber,
      @NonNull AppCompatImageView invReceipt, @NonNull CircleImageView invoiceIcon,
      @NonNull Chip invoicepaymentstatus, @NonNull ImageView mark,
      @NonNull AppCompatImageView reminderEnabled, @NonNull TextView tvInvoiceDate) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLabel = amountLabel;
    this.invCustomer = invCustomer;
    this.invNumber = invNumber;
    this.invReceipt = invReceipt;
    this.invoiceIcon = invoiceIcon;
    this.invoicepaymentstatus = invoicepaymentstatus;
    this.mark = mark;
    this.reminderEnabled = reminderEnabled;
    this.tvInvoiceDate = tvInvoiceDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes layout params here. Attaching happens on the next lines and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.invoice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all ten ids, but the view itself must be a
   * ConstraintLayout or the cast in the return statement fails.
   */
  @NonNull
  public static InvoiceItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.amount;
      // findChildViewById is generic, so its result is cast to TextView at this assignment. A view
      // with this id but another class throws ClassCastException instead of reaching the null
      // check.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.invCustomer;
      TextView invCustomer = ViewBindings.findChildViewById(rootView, id);
      if (invCustomer == null) {
        break missingId;
      }

      id = R.id.invNumber;
      TextView invNumber = ViewBindings.findChildViewById(rootView, id);
      if (invNumber == null) {
        break missingId;
      }

      id = R.id.invReceipt;
      AppCompatImageView invReceipt = ViewBindings.findChildViewById(rootView, id);
      if (invReceipt == null) {
        break missingId;
      }

      id = R.id.invoiceIcon;
      // The declared type is CircleImageView from the hdodenhof library, so the view with this id
      // must be that class or a subclass of it.
      CircleImageView invoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (invoiceIcon == null) {
        break missingId;
      }

      id = R.id.invoicepaymentstatus;
      // The payment status is a material Chip, not a TextView, so the matching view in the layout
      // must be a Chip for this assignment to succeed.
      Chip invoicepaymentstatus = ViewBindings.findChildViewById(rootView, id);
      if (invoicepaymentstatus == null) {
        break missingId;
      }

      id = R.id.mark;
      ImageView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.reminderEnabled;
      AppCompatImageView reminderEnabled = ViewBindings.findChildViewById(rootView, id);
      if (reminderEnabled == null) {
        break missingId;
      }

      // The resource id is tv_invoice_date while the field is tvInvoiceDate. If this view is
      // missing, the error message names tv_invoice_date.
      id = R.id.tv_invoice_date;
      TextView tvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDate == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Several share a type, such as
      // amount and amountLabel or invReceipt and reminderEnabled, so a swap would still compile.
      return new InvoiceItemBinding((ConstraintLayout) rootView, amount, amountLabel, invCustomer,
          invNumber, invReceipt, invoiceIcon, invoicepaymentstatus, mark, reminderEnabled,
          tvInvoiceDate);
    }
    // At this point id is the first id whose lookup returned null, in the order amount through
    // tv_invoice_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
