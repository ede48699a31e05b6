/*
 * Holds typed references to the views of the sub_ledger_entry_item layout, so callers read them as
 * fields instead of searching by id. A row comes from either inflate overload, which inflates the
 * layout and hands its root to bind. bind can also be called directly on a view that was inflated
 * elsewhere. bind looks up the ten required children in a fixed order and builds the holder only
 * when all of them are found. Otherwise it throws, naming the first id in that order that was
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class SubLedgerEntryItemBinding implements ViewBinding {
  /**
   * Root of the inflated row, exposed by getRoot; bind also passes this same object in as
   * valueHolder.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final View leftBoundary;

  @NonNull
  public final ImageView payment;

  @NonNull
  public final View rightBoundary;

  @NonNull
  public final View rightBoundaryC;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtCreditAmount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDebitAmount;

  @NonNull
  public final TextView txtParticulars;

  /**
   * Same LinearLayout instance as rootView, because bind takes it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout valueHolder;

  /**
   * Private, so bind is the only way to build a holder, and bind calls it only after every lookup
   * succeeded; the fields are final and are never reassigned.
   */
  private SubLedgerEntryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull View leftBoundary, @NonNull ImageView payment, @NonNull View rightBoundary,
      @NonNull View rightBoundaryC, @NonNull TextView txtBalance,
      @NonNull TextView txtCreditAmount, @NonNull TextView txtDate,
      @NonNull TextView txtDebitAmount, @NonNull TextView txtParticulars,
      @NonNull LinearLayout valueHolder) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.leftBoundary = leftBoundary;
    this.payment = payment;
    this.rightBoundary = rightBoundary;
    this.rightBoundaryC = rightBoundaryC;
    this.txtBalance = txtBalance;
    this.txtCreditAmount = txtCreditAmount;
    this.txtDate = txtDate;
    this.txtDebitAmount = txtDebitAmount;
    this.txtParticulars = txtParticulars;
    this.valueHolder = valueHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubLedgerEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container; the
    // three-argument overload passes a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubLedgerEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters can be created for it, but the inflater never
    // attaches the view here; addView below does that instead. When attachToParent is true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.sub_ledger_entry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubLedgerEntryItemBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below; reaching the
    // return means all ten children were found.
    missingId: {
      id = R.id.ivDelete;
      // findChildViewById searches below rootView, not the root itself. Its generic result is cast
      // to the declared type, so a view of another class under this id throws ClassCastException
      // instead of taking the missing-id path.
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.leftBoundary;
      View leftBoundary = ViewBindings.findChildViewById(rootView, id);
      if (leftBoundary == null) {
        break missingId;
      }

      id = R.id.payment;
      ImageView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.rightBoundary;
      View rightBoundary = ViewBindings.findChildViewById(rootView, id);
      if (rightBoundary == null) {
        break missingId;
      }

      id = R.id.rightBoundaryC;
      View rightBoundaryC = ViewBindings.findChildViewById(rootView, id);
      if (rightBoundaryC == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtCreditAmount;
      TextView txtCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditAmount == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDebitAmount;
      TextView txtDebitAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtDebitAmount == null) {
        break missingId;
      }

      id = R.id.txtParticulars;
      TextView txtParticulars = ViewBindings.findChildViewById(rootView, id);
      if (txtParticulars == null) {
        break missingId;
      }

      // The root itself serves as valueHolder, so no lookup is done. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout valueHolder = (LinearLayout) rootView;

      return new SubLedgerEntryItemBinding((LinearLayout) rootView, ivDelete, leftBoundary,
          payment, rightBoundary, rightBoundaryC, txtBalance, txtCreditAmount, txtDate,
          txtDebitAmount, txtParticulars, valueHolder);
    }
    // Turns the failing int id into its resource name, for example package:id/txtDate when the
    // date view is absent, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
