/*
 * Gives typed access to the views of the ledger_entry_item layout. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated root straight to bind. bind looks up each child view by id in a fixed order and stops
 * at the first one it cannot find by throwing, so a returned binding has a non-null reference in
 * every field. The root must be a LinearLayout, and the parent field refers to that same root
 * object.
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

public final class LedgerEntryItemBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the incoming root to LinearLayout, so
   * a layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceCA;

  @NonNull
  public final TextView balanceDA;

  @NonNull
  public final TextView balanceTA;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View categorySeparator;

  @NonNull
  public final ImageView chkSelect;

  @NonNull
  public final LinearLayout dailyBalanceContainer;

  @NonNull
  public final TextView entryCategory;

  @NonNull
  public final LinearLayout iconpanel;

  @NonNull
  public final ImageView imgRecieptEntry;

  @NonNull
  public final ImageView imgiob;

  @NonNull
  public final View leftBoundary;

  @NonNull
  public final TextView leftBoundary1;

  @NonNull
  public final ImageView mergedIcon;

  /**
   * Not found by a child lookup: bind stores the root view here after casting it, so parent and
   * getRoot() are the same object.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TextView receiptCount;

  @NonNull
  public final ImageView reminder;

  @NonNull
  public final View rightBoundary;

  @NonNull
  public final View rightBoundary1;

  @NonNull
  public final View rightBoundaryC;

  @NonNull
  public final View rightBoundaryC1;

  @NonNull
  public final TextView seCount;

  @NonNull
  public final LinearLayout subentry;

  @NonNull
  public final ImageView syncStatus;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtCreditAmount;

  @NonNull
  public final TextView txtDebitAmount;

  @NonNull
  public final TextView txtParticulars;

  @NonNull
  public final LinearLayout valueHolder;

  /**
   * Private, so instances only come from bind, which has already checked each view for null before
   * calling it. The arguments are stored as given.
   */
  private LedgerEntryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceCA,
      @NonNull TextView balanceDA, @NonNull TextView balanceTA, @NonNull View bottomLine,
      @NonNull View categorySeparator, @NonNull ImageView chkSelect,
      @NonNull LinearLayout dailyBalanceContainer, @NonNull TextView entryCategory,
      @NonNull LinearLayout iconpanel, @NonNull ImageView imgRecieptEntry,
      @NonNull ImageView imgiob, @NonNull View leftBoundary, @NonNull TextView leftBoundary1,
      @NonNull ImageView mergedIcon, @NonNull LinearLayout parent, @NonNull ImageView paymentIcon,
      @NonNull TextView receiptCount, @NonNull ImageView reminder, @NonNull View rightBoundary,
      @NonNull View rightBoundary1, @NonNull View rightBoundaryC, @NonNull View rightBoundaryC1,
      @NonNull TextView seCount, @NonNull LinearLayout subentry, @NonNull ImageView syncStatus,
      @NonNull TextView txtBalance, @NonNull TextView txtCreditAmount,
      @NonNull TextView txtDebitAmount, @NonNull TextView txtParticulars,
      @NonNull LinearLayout valueHolder) {
    this.rootView = rootView;
    this.balanceCA = balanceCA;
    this.balanceDA = balanceDA;
    this.balanceTA = balanceTA;
    this.bottomLine = bottomLine;
    this.categorySeparator = categorySeparator;
    this.chkSelect = chkSelect;
    this.dailyBalanceContainer = dailyBalanceContainer;
    this.entryCategory = entryCategory;
    this.iconpanel = iconpanel;
    this.imgRecieptEntry = imgRecieptEntry;
    this.imgiob = imgiob;
    this.leftBoundary = leftBoundary;
    this.leftBoundary1 = leftBoundary1;
    this.mergedIcon = mergedIcon;
    this.parent = parent;
    this.paymentIcon = paymentIcon;
    this.receiptCount = receiptCount;
    this.reminder = reminder;
    this.rightBoundary = rightBoundary;
    this.rightBoundary1 = rightBoundary1;
    this.rightBoundaryC = rightBoundaryC;
    this.rightBoundaryC1 = rightBoundaryC1;
    this.seCount = seCount;
    this.subentry = subentry;
    this.syncStatus = syncStatus;
    this.txtBalance = txtBalance;
    this.txtCreditAmount = txtCreditAmount;
    this.txtDebitAmount = txtDebitAmount;
    this.txtParticulars = txtParticulars;
    this.valueHolder = valueHolder;
  }

  /**
   * Returns the same root object that was passed to bind, keeping its LinearLayout type for
   * callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes get no layout
   * parameters from a container. Use the three-argument form when a parent is at hand.
   */
  @NonNull
  public static LedgerEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LedgerEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root from it.
    // Attach is always false here, and attaching, when asked for, is done by the addView call
    // below.
    View root = inflater.inflate(R.layout.ledger_entry_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over a root that was inflated elsewhere. Every child checked below must be
   * present under that root.
   */
  @NonNull
  public static LedgerEntryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before searching, so a break leaves id naming the view that was not
    // found. Checks run in field order, so if both balanceDA and txtBalance are missing, only
    // balanceDA is reported.
    missingId: {
      id = R.id.balanceCA;
      // findChildViewById returns null when no view below rootView has this id. A view with the id
      // but of a different class fails with a ClassCastException at this assignment instead.
      TextView balanceCA = ViewBindings.findChildViewById(rootView, id);
      if (balanceCA == null) {
        break missingId;
      }

      id = R.id.balanceDA;
      TextView balanceDA = ViewBindings.findChildViewById(rootView, id);
      if (balanceDA == null) {
        break missingId;
      }

      id = R.id.balanceTA;
      TextView balanceTA = ViewBindings.findChildViewById(rootView, id);
      if (balanceTA == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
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

      id = R.id.dailyBalanceContainer;
      LinearLayout dailyBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (dailyBalanceContainer == null) {
        break missingId;
      }

      id = R.id.entryCategory;
      TextView entryCategory = ViewBindings.findChildViewById(rootView, id);
      if (entryCategory == null) {
        break missingId;
      }

      id = R.id.iconpanel;
      LinearLayout iconpanel = ViewBindings.findChildViewById(rootView, id);
      if (iconpanel == null) {
        break missingId;
      }

      id = R.id.imgRecieptEntry;
      ImageView imgRecieptEntry = ViewBindings.findChildViewById(rootView, id);
      if (imgRecieptEntry == null) {
        break missingId;
      }

      id = R.id.imgiob;
      ImageView imgiob = ViewBindings.findChildViewById(rootView, id);
      if (imgiob == null) {
        break missingId;
      }

      id = R.id.leftBoundary;
      View leftBoundary = ViewBindings.findChildViewById(rootView, id);
      if (leftBoundary == null) {
        break missingId;
      }

      id = R.id.leftBoundary1;
      TextView leftBoundary1 = ViewBindings.findChildViewById(rootView, id);
      if (leftBoundary1 == null) {
        break missingId;
      }

      id = R.id.mergedIcon;
      ImageView mergedIcon = ViewBindings.findChildViewById(rootView, id);
      if (mergedIcon == null) {
        break missingId;
      }

      // There is no id lookup for parent: it is the root itself, cast to LinearLayout, so it can
      // never be the view reported as missing.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.paymentIcon;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.receiptCount;
      TextView receiptCount = ViewBindings.findChildViewById(rootView, id);
      if (receiptCount == null) {
        break missingId;
      }

      id = R.id.reminder;
      ImageView reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.rightBoundary;
      View rightBoundary = ViewBindings.findChildViewById(rootView, id);
      if (rightBoundary == null) {
        break missingId;
      }

      id = R.id.rightBoundary1;
      View rightBoundary1 = ViewBindings.findChildViewById(rootView, id);
      if (rightBoundary1 == null) {
        break missingId;
      }

      id = R.id.rightBoundaryC;
      View rightBoundaryC = ViewBindings.findChildViewById(rootView, id);
      if (rightBoundaryC == null) {
        break missingId;
      }

      id = R.id.rightBoundaryC1;
      View rightBoundaryC1 = ViewBindings.findChildViewById(rootView, id);
      if (rightBoundaryC1 == null) {
        break missingId;
      }

      id = R.id.seCount;
      TextView seCount = ViewBindings.findChildViewById(rootView, id);
      if (seCount == null) {
        break missingId;
      }

      id = R.id.subentry;
      LinearLayout subentry = ViewBindings.findChildViewById(rootView, id);
      if (subentry == null) {
        break missingId;
      }

      id = R.id.syncStatus;
      ImageView syncStatus = ViewBindings.findChildViewById(rootView, id);
      if (syncStatus == null) {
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

      id = R.id.valueHolder;
      LinearLayout valueHolder = ViewBindings.findChildViewById(rootView, id);
      if (valueHolder == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is cast again for the
      // rootView field, giving the same object as parent.
      return new LedgerEntryItemBinding((LinearLayout) rootView, balanceCA, balanceDA, balanceTA,
          bottomLine, categorySeparator, chkSelect, dailyBalanceContainer, entryCategory, iconpanel,
          imgRecieptEntry, imgiob, leftBoundary, leftBoundary1, mergedIcon, parent, paymentIcon,
          receiptCount, reminder, rightBoundary, rightBoundary1, rightBoundaryC, rightBoundaryC1,
          seCount, subentry, syncStatus, txtBalance, txtCreditAmount, txtDebitAmount, txtParticulars,
          valueHolder);
    }
    // getResourceName turns the numeric id into a readable name. For example, a missing
    // txtParticulars gives a name of the form package:id/txtParticulars, so the message names the
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with the name appended and nothing returned, so callers never get a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
