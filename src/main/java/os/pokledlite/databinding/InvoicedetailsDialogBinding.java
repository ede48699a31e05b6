/*
 * Binds the invoicedetails_dialog layout, a RelativeLayout root holding two MaterialButtons, a
 * Chip, a SignaturePad from the gcacace library, two TextViews and several containers. bind looks
 * up each required child in a fixed order and uses the root itself as mainViewPager. When an id is
 * not found, it stops and throws a NullPointerException carrying that id's resource name.
 * Successful binds pass all ten views and the root to the private constructor, which stores them
 * as final fields.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import os.pokledlite.R;

public final class InvoicedetailsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonHolder;

  @NonNull
  public final MaterialButton done;

  @NonNull
  public final MaterialButton editAccount;

  /**
   * Declared as the AndroidX LinearLayoutCompat, not the framework LinearLayout, so the view with
   * this id must be of that class.
   */
  @NonNull
  public final LinearLayoutCompat editBusineeContainer;

  @NonNull
  public final LinearLayout llcurr;

  /**
   * Same object as rootView, because bind takes the root itself instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout mainViewPager;

  @NonNull
  public final Chip selectPaymentinfo;

  /**
   * A third-party drawing view. Its id in the layout is signature_pad, which differs in spelling
   * from this field's name.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView signatureplaceholder;

  @NonNull
  public final TextView title;

  private InvoicedetailsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonHolder, @NonNull MaterialButton done,
      @NonNull MaterialButton editAccount, @NonNull LinearLayoutCompat editBusineeContainer,
      @NonNull LinearLayout llcurr, @NonNull RelativeLayout mainViewPager,
      @NonNull Chip selectPaymentinfo, @NonNull SignaturePad signaturePad,
      @NonNull TextView signatureplaceholder, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonHolder = buttonHolder;
    this.done = done;
    this.editAccount = editAccount;
    this.editBusineeContainer = editBusineeContainer;
    this.llcurr = llcurr;
    this.mainViewPager = mainViewPager;
    this.selectPaymentinfo = selectPaymentinfo;
    this.signaturePad = signaturePad;
    this.signatureplaceholder = signatureplaceholder;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoicedetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicedetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. attachToParent set to true requires parent
    // to be non-null, or the addView call fails.
    View root = inflater.inflate(R.layout.invoicedetails_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoicedetailsDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.buttonHolder;
      LinearLayout buttonHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.done;
      MaterialButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.editAccount;
      MaterialButton editAccount = ViewBindings.findChildViewById(rootView, id);
      if (editAccount == null) {
        break missingId;
      }

      id = R.id.editBusineeContainer;
      LinearLayoutCompat editBusineeContainer = ViewBindings.findChildViewById(rootView, id);
      if (editBusineeContainer == null) {
        break missingId;
      }

      id = R.id.llcurr;
      LinearLayout llcurr = ViewBindings.findChildViewById(rootView, id);
      if (llcurr == null) {
        break missingId;
      }

      // The root is cast after llcurr is found. A root that is not a RelativeLayout throws
      // ClassCastException here, before selectPaymentinfo and the later ids are checked.
      RelativeLayout mainViewPager = (RelativeLayout) rootView;

      id = R.id.selectPaymentinfo;
      Chip selectPaymentinfo = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentinfo == null) {
        break missingId;
      }

      // A missing pad is reported by its resource name, signature_pad, not by the field name
      // signaturePad.
      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.signatureplaceholder;
      TextView signatureplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (signatureplaceholder == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root appears twice: once cast for rootView and once as mainViewPager. Arguments of the
      // same type, such as done and editAccount, must keep constructor order.
      return new InvoicedetailsDialogBinding((RelativeLayout) rootView, buttonHolder, done,
          editAccount, editBusineeContainer, llcurr, mainViewPager, selectPaymentinfo, signaturePad,
          signatureplaceholder, title);
    }
    // id names the first lookup that returned null, checked in the order buttonHolder through
    // title. Later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
