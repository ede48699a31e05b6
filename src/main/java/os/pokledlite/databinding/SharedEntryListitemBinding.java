/*
 * Gives typed access to the views of one shared_entry_listitem row. These are the business name,
 * category, operation, transaction type, balance, particulars and user name texts, plus a category
 * separator, a selection image and a receipt image. The no-parent inflate delegates to the
 * three-argument one, which inflates the layout and passes the root to bind. bind resolves ten
 * children in a fixed order, stopping at the first absent one with a NullPointerException that
 * carries its resource name. A successful bind returns an instance whose final fields never
 * change.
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

public final class SharedEntryListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView businessName;

  @NonNull
  public final TextView category;

  @NonNull
  public final View categorySeparator;

  @NonNull
  public final ImageView chkSelect;

  @NonNull
  public final TextView operation;

  @NonNull
  public final ImageView receipt;

  @NonNull
  public final TextView txType;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtParticulars;

  @NonNull
  public final TextView userName;

  private SharedEntryListitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView businessName, @NonNull TextView category, @NonNull View categorySeparator,
      @NonNull ImageView chkSelect, @NonNull TextView operation, @NonNull ImageView receipt,
      @NonNull TextView txType, @NonNull TextView txtBalance, @NonNull TextView txtParticulars,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.businessName = businessName;
    this.category = category;
    this.categorySeparator = categorySeparator;
    this.chkSelect = chkSelect;
    this.operation = operation;
    this.receipt = receipt;
    this.txType = txType;
    this.txtBalance = txtBalance;
    this.txtParticulars = txtParticulars;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedEntryListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root params have no parent to resolve against and the
    // row is never attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedEntryListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shared_entry_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedEntryListitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Once a lookup fails, later ids are not searched; the throw below reports only this first
      // gap.
      id = R.id.businessName;
      TextView businessName = ViewBindings.findChildViewById(rootView, id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.categorySeparator;
      View categorySeparator = ViewBindings.findChildViewById(rootView, id);
      if (categorySeparator == null) {
        break missingId;
      }

      id = R.id.chkSelect;
      ImageView chkSelect = ViewBindings.findChildViewById(rootView, id);
      if (chkSelect == null) {
        break missingId;
      }

      id = R.id.operation;
      TextView operation = ViewBindings.findChildViewById(rootView, id);
      if (operation == null) {
        break missingId;
      }

      id = R.id.receipt;
      ImageView receipt = ViewBindings.findChildViewById(rootView, id);
      if (receipt == null) {
        break missingId;
      }

      id = R.id.txType;
      TextView txType = ViewBindings.findChildViewById(rootView, id);
      if (txType == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtParticulars;
      TextView txtParticulars = ViewBindings.findChildViewById(rootView, id);
      if (txtParticulars == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; several are TextViews, so swapping two
      // of them here would still compile and bind the wrong views.
      return new SharedEntryListitemBinding((LinearLayout) rootView, businessName, category,
          categorySeparator, chkSelect, operation, receipt, txType, txtBalance, txtParticulars,
          userName);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; an id with no resource would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
