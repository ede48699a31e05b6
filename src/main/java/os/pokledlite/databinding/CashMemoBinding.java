/*
 * Holds direct references to the views of the cash_memo layout, a FrameLayout holding business
 * details, an invoice item list, amount fields and a save button. inflate builds the view tree
 * from that layout and hands its root to bind. bind finds each child by ID in a fixed order and
 * builds the holder only when all seventeen are present. A missing child stops the search and
 * raises a NullPointerException naming it. No field aliases the root here, so getRoot is the only
 * way to reach the FrameLayout.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

/**
 * A view binding is a class that holds references to a layout's views and creates those objects (
 * called "binding objects") for you. The layout's root becomes an accessor called "getRoot()". The
 * binding class also includes accessors for views with IDs.
 */
public final class CashMemoBinding implements ViewBinding {
  /**
   * Backs getRoot; it is set from the cast in bind, so the layout's root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final MaterialButton btSave;

  @NonNull
  public final TextView busineName;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final LinearLayout emptyElement;

  @NonNull
  public final GridLayout glEntryContainer;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RecyclerView rvInvoiceItems;

  @NonNull
  public final TextView subTotalAmount;

  @NonNull
  public final LinearLayout tableHeader;

  @NonNull
  public final TextView taxAmount;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtCredit;

  @NonNull
  public final TextView txtDebit;

  @NonNull
  public final TextView txtEntryNotFoundDesc;

  @NonNull
  public final TextView txtParticulars;

  /**
   * Argument order must match the call in bind; most parameters are TextViews, so swapping two
   * would compile and quietly bind the wrong view to a field.
   */
  private CashMemoBinding(@NonNull FrameLayout rootView, @NonNull TextView address,
      @NonNull MaterialButton btSave, @NonNull TextView busineName,
      @NonNull TextView discountAmount, @NonNull LinearLayout emptyElement,
      @NonNull GridLayout glEntryContainer, @NonNull TextView phone,
      @NonNull RecyclerView rvInvoiceItems, @NonNull TextView subTotalAmount,
      @NonNull LinearLayout tableHeader, @NonNull TextView taxAmount,
      @NonNull TextView totalAmount, @NonNull TextView txtBalance, @NonNull TextView txtCredit,
      @NonNull TextView txtDebit, @NonNull TextView txtEntryNotFoundDesc,
      @NonNull TextView txtParticulars) {
    this.rootView = rootView;
    this.address = address;
    this.btSave = btSave;
    this.busineName = busineName;
    this.discountAmount = discountAmount;
    this.emptyElement = emptyElement;
    this.glEntryContainer = glEntryContainer;
    this.phone = phone;
    this.rvInvoiceItems = rvInvoiceItems;
    this.subTotalAmount = subTotalAmount;
    this.tableHeader = tableHeader;
    this.taxAmount = taxAmount;
    this.totalAmount = totalAmount;
    this.txtBalance = txtBalance;
    this.txtCredit = txtCredit;
    this.txtDebit = txtDebit;
    this.txtEntryNotFoundDesc = txtEntryNotFoundDesc;
    this.txtParticulars = txtParticulars;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashMemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no container layout parameters until the caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build fitting layout parameters; attaching is done
    // separately so that the value returned is the inflated root, which bind needs. A true
    // attachToParent with a null parent fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.cash_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashMemoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before looking it up, and on a null result the break skips the
    // rest of the block, so id still names the missing view. For example, a layout without
    // txtCredit stops with id equal to R.id.txtCredit, and txtDebit and the later views are never
    // searched.
    missingId: {
      id = R.id.address;
      // findChildViewById looks only among the views under the root and returns null when nothing
      // matches, rather than throwing.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bt_save;
      MaterialButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.busineName;
      TextView busineName = ViewBindings.findChildViewById(rootView, id);
      if (busineName == null) {
        break missingId;
      }

      id = R.id.discountAmount;
      TextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.emptyElement;
      LinearLayout emptyElement = ViewBindings.findChildViewById(rootView, id);
      if (emptyElement == null) {
        break missingId;
      }

      id = R.id.glEntryContainer;
      GridLayout glEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (glEntryContainer == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.rv_invoice_items;
      RecyclerView rvInvoiceItems = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoiceItems == null) {
        break missingId;
      }

      id = R.id.subTotalAmount;
      TextView subTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (subTotalAmount == null) {
        break missingId;
      }

      id = R.id.tableHeader;
      LinearLayout tableHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableHeader == null) {
        break missingId;
      }

      id = R.id.taxAmount;
      TextView taxAmount = ViewBindings.findChildViewById(rootView, id);
      if (taxAmount == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtCredit;
      TextView txtCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtCredit == null) {
        break missingId;
      }

      id = R.id.txtDebit;
      TextView txtDebit = ViewBindings.findChildViewById(rootView, id);
      if (txtDebit == null) {
        break missingId;
      }

      id = R.id.txtEntryNotFoundDesc;
      TextView txtEntryNotFoundDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtEntryNotFoundDesc == null) {
        break missingId;
      }

      id = R.id.txtParticulars;
      TextView txtParticulars = ViewBindings.findChildViewById(rootView, id);
      if (txtParticulars == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all seventeen lookups succeed, so a root of
      // another type throws ClassCastException here, not at the start of bind.
      return new CashMemoBinding((FrameLayout) rootView, address, btSave, busineName, discountAmount,
          emptyElement, glEntryContainer, phone, rvInvoiceItems, subTotalAmount, tableHeader,
          taxAmount, totalAmount, txtBalance, txtCredit, txtDebit, txtEntryNotFoundDesc,
          txtParticulars);
    }
    // Builds the message from the resource name of the recorded ID, so a failure shows the entry
    // name from the layout rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
