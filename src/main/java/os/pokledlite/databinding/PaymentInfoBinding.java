/*
 * Binds the views of the payment_info layout, whose root is a FrameLayout, to twenty-two typed
 * fields: buttons, chips, a ChipGroup, text inputs, labels and a RecyclerView. inflate creates the
 * tree and delegates to bind. bind resolves every field by id under the root and only then calls
 * the private constructor, so a binding either has all its views or is never created. Lookups run
 * in a fixed order and stop at the first absent id, which is reported by resource name in a
 * NullPointerException.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import os.pokledlite.R;

public final class PaymentInfoBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot() with its FrameLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * The seven Chip fields (caccount, cash, ccard, cheque, dcard, saccount, wallet) are separate
   * lookups. bind does not check that they sit inside payTypeChipGroup.
   */
  @NonNull
  public final Chip caccount;

  @NonNull
  public final Chip cash;

  @NonNull
  public final Chip ccard;

  @NonNull
  public final Chip cheque;

  @NonNull
  public final Chip dcard;

  @NonNull
  public final LinearLayout dlsDialogContainer;

  @NonNull
  public final LinearLayout emptyElement;

  @NonNull
  public final CardView newPaymentHolder;

  @NonNull
  public final MaterialButton newpayment;

  @NonNull
  public final ChipGroup payTypeChipGroup;

  @NonNull
  public final EditText paymentAccountnumber;

  @NonNull
  public final EditText paymentBranch;

  @NonNull
  public final EditText paymentInstName;

  @NonNull
  public final EditText paymentName;

  @NonNull
  public final TextView piTitle;

  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final Chip saccount;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtEntryNotFoundLabel;

  @NonNull
  public final Chip wallet;

  private PaymentInfoBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSave, @NonNull Chip caccount, @NonNull Chip cash,
      @NonNull Chip ccard, @NonNull Chip cheque, @NonNull Chip dcard,
      @NonNull LinearLayout dlsDialogContainer, @NonNull LinearLayout emptyElement,
      @NonNull CardView newPaymentHolder, @NonNull MaterialButton newpayment,
      @NonNull ChipGroup payTypeChipGroup, @NonNull EditText paymentAccountnumber,
      @NonNull EditText paymentBranch, @NonNull EditText paymentInstName,
      @NonNull EditText paymentName, @NonNull TextView piTitle, @NonNull RecyclerView rvPayments,
      @NonNull Chip saccount, @NonNull TextView title, @NonNull TextView txtEntryNotFoundLabel,
      @NonNull Chip wallet) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.caccount = caccount;
    this.cash = cash;
    this.ccard = ccard;
    this.cheque = cheque;
    this.dcard = dcard;
    this.dlsDialogContainer = dlsDialogContainer;
    this.emptyElement = emptyElement;
    this.newPaymentHolder = newPaymentHolder;
    this.newpayment = newpayment;
    this.payTypeChipGroup = payTypeChipGroup;
    this.paymentAccountnumber = paymentAccountnumber;
    this.paymentBranch = paymentBranch;
    this.paymentInstName = paymentInstName;
    this.paymentName = paymentName;
    this.piTitle = piTitle;
    this.rvPayments = rvPayments;
    this.saccount = saccount;
    this.title = title;
    this.txtEntryNotFoundLabel = txtEntryNotFoundLabel;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds getRoot() to a container if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root, and parent only supplies
    // layout parameters. addView below attaches when asked, which throws if parent is null and
    // attachToParent is true.
    View root = inflater.inflate(R.layout.payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before calling findChildViewById. A null result jumps past the return
    // to the code after the block, where id still identifies the missing view. For example, if
    // both cash and wallet are absent, cash is reported because it is checked first.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.caccount;
      Chip caccount = ViewBindings.findChildViewById(rootView, id);
      if (caccount == null) {
        break missingId;
      }

      id = R.id.cash;
      Chip cash = ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
        break missingId;
      }

      id = R.id.ccard;
      Chip ccard = ViewBindings.findChildViewById(rootView, id);
      if (ccard == null) {
        break missingId;
      }

      id = R.id.cheque;
      Chip cheque = ViewBindings.findChildViewById(rootView, id);
      if (cheque == null) {
        break missingId;
      }

      id = R.id.dcard;
      Chip dcard = ViewBindings.findChildViewById(rootView, id);
      if (dcard == null) {
        break missingId;
      }

      // The resource id dls_dialog_container is spelled differently from the field it fills;
      // rv_payments and rvPayments differ the same way.
      id = R.id.dls_dialog_container;
      LinearLayout dlsDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dlsDialogContainer == null) {
        break missingId;
      }

      id = R.id.emptyElement;
      LinearLayout emptyElement = ViewBindings.findChildViewById(rootView, id);
      if (emptyElement == null) {
        break missingId;
      }

      id = R.id.newPaymentHolder;
      CardView newPaymentHolder = ViewBindings.findChildViewById(rootView, id);
      if (newPaymentHolder == null) {
        break missingId;
      }

      id = R.id.newpayment;
      MaterialButton newpayment = ViewBindings.findChildViewById(rootView, id);
      if (newpayment == null) {
        break missingId;
      }

      // The lookup result is cast to the declared ChipGroup type, so a view of another class under
      // this id fails with ClassCastException.
      id = R.id.payTypeChipGroup;
      ChipGroup payTypeChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (payTypeChipGroup == null) {
        break missingId;
      }

      id = R.id.paymentAccountnumber;
      EditText paymentAccountnumber = ViewBindings.findChildViewById(rootView, id);
      if (paymentAccountnumber == null) {
        break missingId;
      }

      id = R.id.paymentBranch;
      EditText paymentBranch = ViewBindings.findChildViewById(rootView, id);
      if (paymentBranch == null) {
        break missingId;
      }

      id = R.id.paymentInstName;
      EditText paymentInstName = ViewBindings.findChildViewById(rootView, id);
      if (paymentInstName == null) {
        break missingId;
      }

      id = R.id.paymentName;
      EditText paymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      id = R.id.piTitle;
      TextView piTitle = ViewBindings.findChildViewById(rootView, id);
      if (piTitle == null) {
        break missingId;
      }

      id = R.id.rv_payments;
      RecyclerView rvPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvPayments == null) {
        break missingId;
      }

      id = R.id.saccount;
      Chip saccount = ViewBindings.findChildViewById(rootView, id);
      if (saccount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtEntryNotFoundLabel;
      TextView txtEntryNotFoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtEntryNotFoundLabel == null) {
        break missingId;
      }

      id = R.id.wallet;
      Chip wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; bind called on a tree with another
      // root type fails here after all lookups pass.
      return new PaymentInfoBinding((FrameLayout) rootView, btnCancel, btnSave, caccount, cash,
          ccard, cheque, dcard, dlsDialogContainer, emptyElement, newPaymentHolder, newpayment,
          payTypeChipGroup, paymentAccountnumber, paymentBranch, paymentInstName, paymentName,
          piTitle, rvPayments, saccount, title, txtEntryNotFoundLabel, wallet);
    }
    // getResourceName gives package, type and entry, so a missing wallet chip produces "Missing
    // required view with ID: os.pokledlite:id/wallet".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
