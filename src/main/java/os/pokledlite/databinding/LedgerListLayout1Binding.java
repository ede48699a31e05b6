/*
 * Gives typed, non-null access to the fifteen child views of the ledger_list_layout_1 layout,
 * whose root is an EntryListItemView. Instances come only from bind, reached either directly with
 * an existing view or through inflate, which first builds the tree from the layout. bind checks
 * each child in a fixed order and stops at the first one that is absent, so a returned binding
 * never holds a null field. The cast in bind requires the layout's root element to be an
 * EntryListItemView.
 */
package os.pokledlite.databinding;

import adapters.EntryListItemView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import os.pokledlite.R;

public final class LedgerListLayout1Binding implements ViewBinding {
  @NonNull
  private final EntryListItemView rootView;

  @NonNull
  public final TextView entryCategory;

  @NonNull
  public final TextView entryId;

  @NonNull
  public final LinearLayout iconpanel;

  @NonNull
  public final AppCompatImageView imgRecieptEntry;

  @NonNull
  public final AppCompatImageView imgiob;

  @NonNull
  public final View leftBoundary;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView receiptCount;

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
   * Private so that bind is the only way to build an instance. The arguments follow the same order
   * as the fields, and bind passes the views in that order.
   */
  private LedgerListLayout1Binding(@NonNull EntryListItemView rootView,
      @NonNull TextView entryCategory, @NonNull TextView entryId, @NonNull LinearLayout iconpanel,
      @NonNull AppCompatImageView imgRecieptEntry, @NonNull AppCompatImageView imgiob,
      @NonNull View leftBoundary, @NonNull LinearLayout linearLayout4,
      @NonNull TextView receiptCount, @NonNull View rightBoundary, @NonNull View rightBoundaryC,
      @NonNull TextView txtBalance, @NonNull TextView txtCreditAmount, @NonNull TextView txtDate,
      @NonNull TextView txtDebitAmount, @NonNull TextView txtParticulars) {
    this.rootView = rootView;
    this.entryCategory = entryCategory;
    this.entryId = entryId;
    this.iconpanel = iconpanel;
    this.imgRecieptEntry = imgRecieptEntry;
    this.imgiob = imgiob;
    this.leftBoundary = leftBoundary;
    this.linearLayout4 = linearLayout4;
    this.receiptCount = receiptCount;
    this.rightBoundary = rightBoundary;
    this.rightBoundaryC = rightBoundaryC;
    this.txtBalance = txtBalance;
    this.txtCreditAmount = txtCreditAmount;
    this.txtDate = txtDate;
    this.txtDebitAmount = txtDebitAmount;
    this.txtParticulars = txtParticulars;
  }

  @Override
  @NonNull
  public EntryListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static LedgerListLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LedgerListLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent only lends its layout
    // params. The manual addView below then attaches the root, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ledger_list_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LedgerListLayout1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing child breaks out of this labeled block, skipping the return, with id left at that
    // child's id. The order below decides which id is named when several are missing: if both
    // txtDate and txtParticulars are absent, the message names txtDate.
    missingId: {
      id = R.id.entryCategory;
      TextView entryCategory = rootView.findViewById(id);
      if (entryCategory == null) {
        break missingId;
      }

      id = R.id.entryId;
      TextView entryId = rootView.findViewById(id);
      if (entryId == null) {
        break missingId;
      }

      id = R.id.iconpanel;
      LinearLayout iconpanel = rootView.findViewById(id);
      if (iconpanel == null) {
        break missingId;
      }

      id = R.id.imgRecieptEntry;
      AppCompatImageView imgRecieptEntry = rootView.findViewById(id);
      if (imgRecieptEntry == null) {
        break missingId;
      }

      id = R.id.imgiob;
      AppCompatImageView imgiob = rootView.findViewById(id);
      if (imgiob == null) {
        break missingId;
      }

      id = R.id.leftBoundary;
      View leftBoundary = rootView.findViewById(id);
      if (leftBoundary == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.receiptCount;
      TextView receiptCount = rootView.findViewById(id);
      if (receiptCount == null) {
        break missingId;
      }

      id = R.id.rightBoundary;
      View rightBoundary = rootView.findViewById(id);
      if (rightBoundary == null) {
        break missingId;
      }

      id = R.id.rightBoundaryC;
      View rightBoundaryC = rootView.findViewById(id);
      if (rightBoundaryC == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = rootView.findViewById(id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtCreditAmount;
      TextView txtCreditAmount = rootView.findViewById(id);
      if (txtCreditAmount == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDebitAmount;
      TextView txtDebitAmount = rootView.findViewById(id);
      if (txtDebitAmount == null) {
        break missingId;
      }

      id = R.id.txtParticulars;
      TextView txtParticulars = rootView.findViewById(id);
      if (txtParticulars == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the view passed to bind is not an
      // EntryListItemView, even when every child lookup succeeded.
      return new LedgerListLayout1Binding((EntryListItemView) rootView, entryCategory, entryId,
          iconpanel, imgRecieptEntry, imgiob, leftBoundary, linearLayout4, receiptCount,
          rightBoundary, rightBoundaryC, txtBalance, txtCreditAmount, txtDate, txtDebitAmount,
          txtParticulars);
    }
    // Only reached through a break. getResourceName converts the saved numeric id into its
    // package:type/name form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
