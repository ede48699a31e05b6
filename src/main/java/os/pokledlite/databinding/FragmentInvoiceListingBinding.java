/*
 * Binds fragment_invoice_listing: a ConstraintLayout root with amount and date texts, a delete
 * FloatingActionButton, an emptyElement text, a header LinearLayout, an invoice RecyclerView, a
 * separator View, a select icon and a SwipeRefreshLayout. inflate builds the tree and passes it to
 * bind, which can also take a view inflated elsewhere. bind finds all nine children by id in field
 * order and throws NullPointerException on the first missing one. Two ids use snake case while
 * their fields use camel case, so error messages can differ from field names.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import os.pokledlite.R;

public final class FragmentInvoiceListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final FloatingActionButton delete;

  @NonNull
  public final TextView emptyElement;

  @NonNull
  public final LinearLayout header;

  /**
   * Bound from R.id.rv_invoice_listing.
   */
  @NonNull
  public final RecyclerView rvInvoiceListing;

  /**
   * Typed as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View saperator2;

  @NonNull
  public final ImageView select;

  /**
   * Bound from R.id.srl_invoice_list; the field name is the camel-case form of that id.
   */
  @NonNull
  public final SwipeRefreshLayout srlInvoiceList;

  /**
   * Parameters follow field order; bind is the only caller.
   */
  private FragmentInvoiceListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull TextView date, @NonNull FloatingActionButton delete,
      @NonNull TextView emptyElement, @NonNull LinearLayout header,
      @NonNull RecyclerView rvInvoiceListing, @NonNull View saperator2, @NonNull ImageView select,
      @NonNull SwipeRefreshLayout srlInvoiceList) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.delete = delete;
    this.emptyElement = emptyElement;
    this.header = header;
    this.rvInvoiceListing = rvInvoiceListing;
    this.saperator2 = saperator2;
    this.select = select;
    this.srlInvoiceList = srlInvoiceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand only when attachToParent is true, which then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_invoice_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceListingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it on the missing child: with the first five
    // views found and the list absent, id is R.id.rv_invoice_listing.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete;
      FloatingActionButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.emptyElement;
      TextView emptyElement = ViewBindings.findChildViewById(rootView, id);
      if (emptyElement == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rv_invoice_listing;
      RecyclerView rvInvoiceListing = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoiceListing == null) {
        break missingId;
      }

      id = R.id.saperator2;
      View saperator2 = ViewBindings.findChildViewById(rootView, id);
      if (saperator2 == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.srl_invoice_list;
      SwipeRefreshLayout srlInvoiceList = ViewBindings.findChildViewById(rootView, id);
      if (srlInvoiceList == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException unless
      // rootView is a ConstraintLayout.
      return new FragmentInvoiceListingBinding((ConstraintLayout) rootView, amount, date, delete,
          emptyElement, header, rvInvoiceListing, saperator2, select, srlInvoiceList);
    }
    // The message uses the resource name, not the field name: a missing list reads
    // os.pokledlite:id/rv_invoice_listing rather than rvInvoiceListing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
