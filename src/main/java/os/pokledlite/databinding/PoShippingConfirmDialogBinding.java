/*
 * Binds the po_shipping_confirm_dialog layout and exposes two MaterialButtons, two text views, a
 * LinearLayout and a nested GrabberHandleBinding as non-null fields. inflate builds the tree and
 * forwards to bind. bind finds each child by id in a fixed order, hands the included grabber view
 * to GrabberHandleBinding.bind, and builds the object only after every lookup succeeds.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

public final class PoShippingConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addNew;

  @NonNull
  public final TextView currentAddress;

  @NonNull
  public final LinearLayout discountHolder;

  /**
   * Holds the nested binding for the included grabber view rather than the raw view, so the views
   * inside it are reached through this field.
   */
  @NonNull
  public final GrabberHandleBinding grabber;

  @NonNull
  public final TextView titleDialog;

  @NonNull
  public final MaterialButton yes;

  private PoShippingConfirmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addNew, @NonNull TextView currentAddress,
      @NonNull LinearLayout discountHolder, @NonNull GrabberHandleBinding grabber,
      @NonNull TextView titleDialog, @NonNull MaterialButton yes) {
    this.rootView = rootView;
    this.addNew = addNew;
    this.currentAddress = currentAddress;
    this.discountHolder = discountHolder;
    this.grabber = grabber;
    this.titleDialog = titleDialog;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoShippingConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoShippingConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The manual addView below attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.po_shipping_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoShippingConfirmDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing child breaks out of this labeled block with id set to that child's id, so only the
    // first absent view in this order is named.
    missingId: {
      id = R.id.addNew;
      MaterialButton addNew = rootView.findViewById(id);
      if (addNew == null) {
        break missingId;
      }

      id = R.id.currentAddress;
      TextView currentAddress = rootView.findViewById(id);
      if (currentAddress == null) {
        break missingId;
      }

      id = R.id.discountHolder;
      LinearLayout discountHolder = rootView.findViewById(id);
      if (discountHolder == null) {
        break missingId;
      }

      id = R.id.grabber;
      View grabber = rootView.findViewById(id);
      if (grabber == null) {
        break missingId;
      }
      // The grabber view is passed to the nested binding only after its own id was found. The
      // nested binding, not this class, resolves the views inside it, and this happens before
      // titleDialog and yes are looked up.
      GrabberHandleBinding binding_grabber = GrabberHandleBinding.bind(grabber);

      id = R.id.titleDialog;
      TextView titleDialog = rootView.findViewById(id);
      if (titleDialog == null) {
        break missingId;
      }

      id = R.id.yes;
      MaterialButton yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here.
      return new PoShippingConfirmDialogBinding((LinearLayout) rootView, addNew, currentAddress,
          discountHolder, binding_grabber, titleDialog, yes);
    }
    // Reached only through a break. getResourceName turns the saved id into package:type/name text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
