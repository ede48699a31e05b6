/*
 * Binds the shared_user_data_details layout, whose FrameLayout root contains accept,
 * accept-with-switch and reject pills, a close image, a select-all checkbox, a RecyclerView, and a
 * progress ring. It also holds a receipt image in its holder, several containers and a set of text
 * views for entry details. Callers inflate the layout, or bind an existing tree, and get back one
 * object whose 23 public final fields point at those children. bind checks each child in
 * declaration order and builds the instance only after every lookup succeeds. The first absent id
 * is reported through a NullPointerException with its resource name, and no partial binding is
 * returned.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import controls.ActivePill;

import os.pokledlite.R;

public final class SharedUserDataDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActivePill accept;

  @NonNull
  public final ActivePill acceptWithSwitch;

  @NonNull
  public final TextView allCaughtup;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout bottomHolder;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView buName;

  @NonNull
  public final TextView business;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView entryDate;

  @NonNull
  public final TextView entrytype;

  @NonNull
  public final TextView from;

  @NonNull
  public final ProgressBar indeterminateRing;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final LinearLayout newCategory;

  @NonNull
  public final TextView opType;

  @NonNull
  public final TextView particulars;

  @NonNull
  public final ImageView receipt;

  @NonNull
  public final FrameLayout receiptHolder;

  @NonNull
  public final ActivePill reject;

  @NonNull
  public final RecyclerView rvAllData;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final TextView title;

  private SharedUserDataDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ActivePill accept, @NonNull ActivePill acceptWithSwitch,
      @NonNull TextView allCaughtup, @NonNull TextView amount,
      @NonNull LinearLayout bottomHolder, @NonNull ImageView btnClose, @NonNull TextView buName,
      @NonNull TextView business, @NonNull TextView customerName, @NonNull TextView entryDate,
      @NonNull TextView entrytype, @NonNull TextView from, @NonNull ProgressBar indeterminateRing,
      @NonNull FrameLayout listContainer, @NonNull LinearLayout newCategory,
      @NonNull TextView opType, @NonNull TextView particulars, @NonNull ImageView receipt,
      @NonNull FrameLayout receiptHolder, @NonNull ActivePill reject,
      @NonNull RecyclerView rvAllData, @NonNull CheckBox selectAll, @NonNull TextView title) {
    this.rootView = rootView;
    this.accept = accept;
    this.acceptWithSwitch = acceptWithSwitch;
    this.allCaughtup = allCaughtup;
    this.amount = amount;
    this.bottomHolder = bottomHolder;
    this.btnClose = btnClose;
    this.buName = buName;
    this.business = business;
    this.customerName = customerName;
    this.entryDate = entryDate;
    this.entrytype = entrytype;
    this.from = from;
    this.indeterminateRing = indeterminateRing;
    this.listContainer = listContainer;
    this.newCategory = newCategory;
    this.opType = opType;
    this.particulars = particulars;
    this.receipt = receipt;
    this.receiptHolder = receiptHolder;
    this.reject = reject;
    this.rvAllData = rvAllData;
    this.selectAll = selectAll;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedUserDataDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout params from the XML have nothing to resolve
    // against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedUserDataDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so bind always receives the inflated root itself
    // rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.shared_user_data_details, parent, false);
    // A true flag with a null parent fails here with NullPointerException, before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedUserDataDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its value survives the break and names the failing
    // view.
    int id;
    // The labelled block acts as a single exit: any null lookup breaks to the throw below,
    // skipping construction.
    missingId: {
      // Lookups follow the fields' alphabetical declaration order; with both accept and title
      // missing, the exception names accept because the search stops at the first null.
      id = R.id.accept;
      ActivePill accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.acceptWithSwitch;
      ActivePill acceptWithSwitch = ViewBindings.findChildViewById(rootView, id);
      if (acceptWithSwitch == null) {
        break missingId;
      }

      id = R.id.allCaughtup;
      TextView allCaughtup = ViewBindings.findChildViewById(rootView, id);
      if (allCaughtup == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bottomHolder;
      LinearLayout bottomHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomHolder == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.buName;
      TextView buName = ViewBindings.findChildViewById(rootView, id);
      if (buName == null) {
        break missingId;
      }

      id = R.id.business;
      TextView business = ViewBindings.findChildViewById(rootView, id);
      if (business == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.entryDate;
      TextView entryDate = ViewBindings.findChildViewById(rootView, id);
      if (entryDate == null) {
        break missingId;
      }

      id = R.id.entrytype;
      TextView entrytype = ViewBindings.findChildViewById(rootView, id);
      if (entrytype == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      // A ProgressBar is required too, so a layout variant without the indeterminateRing view
      // cannot be bound by this class.
      id = R.id.indeterminateRing;
      ProgressBar indeterminateRing = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateRing == null) {
        break missingId;
      }

      id = R.id.listContainer;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.newCategory;
      LinearLayout newCategory = ViewBindings.findChildViewById(rootView, id);
      if (newCategory == null) {
        break missingId;
      }

      id = R.id.opType;
      TextView opType = ViewBindings.findChildViewById(rootView, id);
      if (opType == null) {
        break missingId;
      }

      id = R.id.particulars;
      TextView particulars = ViewBindings.findChildViewById(rootView, id);
      if (particulars == null) {
        break missingId;
      }

      id = R.id.receipt;
      ImageView receipt = ViewBindings.findChildViewById(rootView, id);
      if (receipt == null) {
        break missingId;
      }

      id = R.id.receiptHolder;
      FrameLayout receiptHolder = ViewBindings.findChildViewById(rootView, id);
      if (receiptHolder == null) {
        break missingId;
      }

      id = R.id.reject;
      ActivePill reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.rvAllData;
      RecyclerView rvAllData = ViewBindings.findChildViewById(rootView, id);
      if (rvAllData == null) {
        break missingId;
      }

      id = R.id.selectAll;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Twenty-four arguments in constructor order, root first; several neighbours share a type,
      // such as the TextViews business, customerName and entryDate, so a misordering would still
      // compile.
      return new SharedUserDataDetailsBinding((FrameLayout) rootView, accept, acceptWithSwitch,
          allCaughtup, amount, bottomHolder, btnClose, buName, business, customerName, entryDate,
          entrytype, from, indeterminateRing, listContainer, newCategory, opType, particulars,
          receipt, receiptHolder, reject, rvAllData, selectAll, title);
    }
    // Reached only via break; id then holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
