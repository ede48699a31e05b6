/*
 * Holds typed references to the nine views of the fragment_quotations layout on a ConstraintLayout
 * root. These include amount and date labels, a delete floating action button, an empty-state
 * text, a header row, a RecyclerView, a divider, a select image and a SwipeRefreshLayout. The
 * inflate overloads produce the tree and pass it to bind. bind resolves each view by id in a fixed
 * order, returning an instance only when all are present and otherwise throwing for the first one
 * absent.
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

public final class FragmentQuotationsBinding implements ViewBinding {
  /**
   * The root passed to bind, stored after a cast to ConstraintLayout that happens only once every
   * child lookup has succeeded.
   */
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
   * Bound from the layout id rv_quotations_listing; the field name is the camel-case form, but
   * error messages show the id as written in the layout.
   */
  @NonNull
  public final RecyclerView rvQuotationsListing;

  /**
   * A plain View, so any widget type with this id is accepted.
   */
  @NonNull
  public final View saperator2;

  @NonNull
  public final ImageView select;

  /**
   * Bound from srl_invoice_list; a view there of another type fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout srlInvoiceList;

  private FragmentQuotationsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextView date, @NonNull FloatingActionButton delete,
      @NonNull TextView emptyElement, @NonNull LinearLayout header,
      @NonNull RecyclerView rvQuotationsListing, @NonNull View saperator2,
      @NonNull ImageView select, @NonNull SwipeRefreshLayout srlInvoiceList) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.delete = delete;
    this.emptyElement = emptyElement;
    this.header = header;
    this.rvQuotationsListing = rvQuotationsListing;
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
  public static FragmentQuotationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuotationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_quotations, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuotationsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each lookup writes its id before searching, so at a break id names the view that failed. If
    // only srl_invoice_list is absent, the eight earlier lookups succeed and the message names
    // srl_invoice_list.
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

      // The snake_case layout id differs from the field name, so renaming it in the layout breaks
      // only this line.
      id = R.id.rv_quotations_listing;
      RecyclerView rvQuotationsListing = ViewBindings.findChildViewById(rootView, id);
      if (rvQuotationsListing == null) {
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

      // Reached only after all nine views were found.
      return new FragmentQuotationsBinding((ConstraintLayout) rootView, amount, date, delete,
          emptyElement, header, rvQuotationsListing, saperator2, select, srlInvoiceList);
    }
    // getResourceName turns the int id into a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
