/*
 * Binds the contextmenu_poinvoice_sheet layout, a RelativeLayout root with twenty public view
 * fields. Nineteen of them are looked up beneath the root. They include text actions, an amount
 * EditText, a payment card and holder, a Chip, save and cancel MaterialButtons and an included
 * grabber section. inflate creates the tree unattached, adds it to a parent on request and always
 * finishes in bind. bind resolves the children one id at a time in the order the fields are
 * declared, wraps the grabber view in its own GrabberHandleBinding and reuses the root itself as
 * mainViewPager. The first id not found ends the walk and is thrown by resource name; only a fully
 * resolved tree reaches the constructor.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import os.pokledlite.R;

public final class ContextmenuPoinvoiceSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addInvpayment;

  @NonNull
  public final TextView addreceipt;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final TextView copyInvoice;

  @NonNull
  public final EditText edtxtamount;

  /**
   * Holds the result of GrabberHandleBinding.bind on the view found under id grabber, not the
   * found view itself.
   */
  @NonNull
  public final GrabberHandleBinding grabber;

  @NonNull
  public final LinearLayout invoiceContext;

  /**
   * Kept as a plain View: bind checks only that a view with this id exists, not its class.
   */
  @NonNull
  public final View invoiceSaperator;

  /**
   * Same object as the private root returned by getRoot. bind never looks it up by id, so it can
   * never be the cause of the missing-view exception.
   */
  @NonNull
  public final RelativeLayout mainViewPager;

  @NonNull
  public final TextView newInvoice;

  @NonNull
  public final CardView paymentContainer;

  @NonNull
  public final TextView paymentDetails;

  @NonNull
  public final ConstraintLayout paymentHolder;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final Chip paymentType;

  @NonNull
  public final TextView reminder;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final TextView shareInvoice;

  @NonNull
  public final TextView txtPaymentDetails;

  @NonNull
  public final TextView viewInvoicePdf;

  /**
   * Takes the root twice, once as rootView and once as mainViewPager. bind passes the same
   * reference for both.
   */
  private ContextmenuPoinvoiceSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addInvpayment, @NonNull TextView addreceipt,
      @NonNull MaterialButton cancel, @NonNull TextView copyInvoice, @NonNull EditText edtxtamount,
      @NonNull GrabberHandleBinding grabber, @NonNull LinearLayout invoiceContext,
      @NonNull View invoiceSaperator, @NonNull RelativeLayout mainViewPager,
      @NonNull TextView newInvoice, @NonNull CardView paymentContainer,
      @NonNull TextView paymentDetails, @NonNull ConstraintLayout paymentHolder,
      @NonNull TextView paymentTitle, @NonNull Chip paymentType, @NonNull TextView reminder,
      @NonNull MaterialButton save, @NonNull TextView shareInvoice,
      @NonNull TextView txtPaymentDetails, @NonNull TextView viewInvoicePdf) {
    this.rootView = rootView;
    this.addInvpayment = addInvpayment;
    this.addreceipt = addreceipt;
    this.cancel = cancel;
    this.copyInvoice = copyInvoice;
    this.edtxtamount = edtxtamount;
    this.grabber = grabber;
    this.invoiceContext = invoiceContext;
    this.invoiceSaperator = invoiceSaperator;
    this.mainViewPager = mainViewPager;
    this.newInvoice = newInvoice;
    this.paymentContainer = paymentContainer;
    this.paymentDetails = paymentDetails;
    this.paymentHolder = paymentHolder;
    this.paymentTitle = paymentTitle;
    this.paymentType = paymentType;
    this.reminder = reminder;
    this.save = save;
    this.shareInvoice = shareInvoice;
    this.txtPaymentDetails = txtPaymentDetails;
    this.viewInvoicePdf = viewInvoicePdf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContextmenuPoinvoiceSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContextmenuPoinvoiceSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is always passed here, the view is attached only through addView below, and
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.contextmenu_poinvoice_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are absent the exception names the earliest
   * one. For example, with both cancel and save absent it reports cancel, and any views found
   * before the failure are discarded.
   */
  @NonNull
  public static ContextmenuPoinvoiceSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addInvpayment;
      TextView addInvpayment = ViewBindings.findChildViewById(rootView, id);
      if (addInvpayment == null) {
        break missingId;
      }

      id = R.id.addreceipt;
      TextView addreceipt = ViewBindings.findChildViewById(rootView, id);
      if (addreceipt == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.copyInvoice;
      TextView copyInvoice = ViewBindings.findChildViewById(rootView, id);
      if (copyInvoice == null) {
        break missingId;
      }

      id = R.id.edtxtamount;
      EditText edtxtamount = ViewBindings.findChildViewById(rootView, id);
      if (edtxtamount == null) {
        break missingId;
      }

      // The grabber section is fetched as a plain View and only then bound, so a missing grabber
      // id is reported here before GrabberHandleBinding is called.
      id = R.id.grabber;
      View grabber = ViewBindings.findChildViewById(rootView, id);
      if (grabber == null) {
        break missingId;
      }
      GrabberHandleBinding binding_grabber = GrabberHandleBinding.bind(grabber);

      id = R.id.invoiceContext;
      LinearLayout invoiceContext = ViewBindings.findChildViewById(rootView, id);
      if (invoiceContext == null) {
        break missingId;
      }

      id = R.id.invoiceSaperator;
      View invoiceSaperator = ViewBindings.findChildViewById(rootView, id);
      if (invoiceSaperator == null) {
        break missingId;
      }

      // No lookup happens and id is not changed here: the root doubles as mainViewPager. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainViewPager = (RelativeLayout) rootView;

      id = R.id.newInvoice;
      TextView newInvoice = ViewBindings.findChildViewById(rootView, id);
      if (newInvoice == null) {
        break missingId;
      }

      id = R.id.paymentContainer;
      CardView paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      id = R.id.paymentDetails;
      TextView paymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetails == null) {
        break missingId;
      }

      id = R.id.paymentHolder;
      ConstraintLayout paymentHolder = ViewBindings.findChildViewById(rootView, id);
      if (paymentHolder == null) {
        break missingId;
      }

      id = R.id.paymentTitle;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.paymentType;
      Chip paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.reminder;
      TextView reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.shareInvoice;
      TextView shareInvoice = ViewBindings.findChildViewById(rootView, id);
      if (shareInvoice == null) {
        break missingId;
      }

      id = R.id.txtPaymentDetails;
      TextView txtPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentDetails == null) {
        break missingId;
      }

      id = R.id.viewInvoicePdf;
      TextView viewInvoicePdf = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoicePdf == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; mainViewPager from above is the
      // same reference.
      return new ContextmenuPoinvoiceSheetBinding((RelativeLayout) rootView, addInvpayment,
          addreceipt, cancel, copyInvoice, edtxtamount, binding_grabber, invoiceContext,
          invoiceSaperator, mainViewPager, newInvoice, paymentContainer, paymentDetails,
          paymentHolder, paymentTitle, paymentType, reminder, save, shareInvoice,
          txtPaymentDetails, viewInvoicePdf);
    }
    // Only a break reaches here, and id still holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
