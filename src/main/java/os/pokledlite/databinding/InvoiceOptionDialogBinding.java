/*
 * Binds the invoice_option_dialog layout, a RelativeLayout root with two MaterialButtons, two
 * EditTexts, several LinearLayout containers, a title and an included grabber section. bind walks
 * the ids in a fixed order. The grabber view is handed to GrabberHandleBinding.bind and kept only
 * as that nested binding, while mainViewPager is the root itself. The first missing id ends the
 * walk with a NullPointerException naming it, and a returned binding holds every view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

public final class InvoiceOptionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final LinearLayout discountHolder;

  @NonNull
  public final MaterialButton done;

  @NonNull
  public final EditText edDiscount;

  @NonNull
  public final EditText edTax;

  /**
   * This is a nested binding rather than a View. Callers reach the grabber's own views, or its
   * root, through this object.
   */
  @NonNull
  public final GrabberHandleBinding grabber;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child with
   * this name.
   */
  @NonNull
  public final RelativeLayout mainViewPager;

  @NonNull
  public final LinearLayout qContainer;

  @NonNull
  public final LinearLayout tContainer;

  @NonNull
  public final LinearLayout taxHolder;

  @NonNull
  public final TextView titleDialog;

  private InvoiceOptionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton cancel, @NonNull LinearLayout discountHolder,
      @NonNull MaterialButton done, @NonNull EditText edDiscount, @NonNull EditText edTax,
      @NonNull GrabberHandleBinding grabber, @NonNull RelativeLayout mainViewPager,
      @NonNull LinearLayout qContainer, @NonNull LinearLayout tContainer,
      @NonNull LinearLayout taxHolder, @NonNull TextView titleDialog) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.discountHolder = discountHolder;
    this.done = done;
    this.edDiscount = edDiscount;
    this.edTax = edTax;
    this.grabber = grabber;
    this.mainViewPager = mainViewPager;
    this.qContainer = qContainer;
    this.tContainer = tContainer;
    this.taxHolder = taxHolder;
    this.titleDialog = titleDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached first. Passing true for attachToParent with a null parent makes the
    // addView call below fail.
    View root = inflater.inflate(R.layout.invoice_option_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceOptionDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.discountHolder;
      LinearLayout discountHolder = ViewBindings.findChildViewById(rootView, id);
      if (discountHolder == null) {
        break missingId;
      }

      id = R.id.done;
      MaterialButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.edDiscount;
      EditText edDiscount = ViewBindings.findChildViewById(rootView, id);
      if (edDiscount == null) {
        break missingId;
      }

      id = R.id.edTax;
      EditText edTax = ViewBindings.findChildViewById(rootView, id);
      if (edTax == null) {
        break missingId;
      }

      id = R.id.grabber;
      // This is looked up as a plain View because typing its children is left to
      // GrabberHandleBinding.bind on the next line.
      View grabber = ViewBindings.findChildViewById(rootView, id);
      if (grabber == null) {
        break missingId;
      }
      // Anything this nested bind throws propagates straight out of this method. It bypasses the
      // missing-id path here, and it happens before qContainer and the later ids are checked.
      GrabberHandleBinding binding_grabber = GrabberHandleBinding.bind(grabber);

      // The root cast sits between lookups. A root that is not a RelativeLayout therefore throws
      // ClassCastException before qContainer, tContainer, taxHolder and titleDialog are searched.
      RelativeLayout mainViewPager = (RelativeLayout) rootView;

      id = R.id.qContainer;
      LinearLayout qContainer = ViewBindings.findChildViewById(rootView, id);
      if (qContainer == null) {
        break missingId;
      }

      id = R.id.tContainer;
      LinearLayout tContainer = ViewBindings.findChildViewById(rootView, id);
      if (tContainer == null) {
        break missingId;
      }

      id = R.id.taxHolder;
      LinearLayout taxHolder = ViewBindings.findChildViewById(rootView, id);
      if (taxHolder == null) {
        break missingId;
      }

      id = R.id.titleDialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field. binding_grabber, not the raw grabber
      // view, fills the grabber parameter.
      return new InvoiceOptionDialogBinding((RelativeLayout) rootView, cancel, discountHolder, done,
          edDiscount, edTax, binding_grabber, mainViewPager, qContainer, tContainer, taxHolder,
          titleDialog);
    }
    // id holds the last value assigned before the break. The nested grabber binding and the root
    // cast never change it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
