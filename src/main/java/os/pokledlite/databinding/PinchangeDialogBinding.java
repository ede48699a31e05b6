/*
 * Gives typed access to the pinchange_dialog layout: a LinearLayout root with four text views and
 * one plain view. Instances come only from bind, which both inflate overloads call after building
 * the tree. bind returns a binding only when all five children are found.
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

import os.pokledlite.R;

public final class PinchangeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentEmail;

  @NonNull
  public final TextView currentPin;

  @NonNull
  public final TextView titleDialog;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final View view3;

  private PinchangeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView currentEmail,
      @NonNull TextView currentPin, @NonNull TextView titleDialog, @NonNull TextView txtMsg,
      @NonNull View view3) {
    this.rootView = rootView;
    this.currentEmail = currentEmail;
    this.currentPin = currentPin;
    this.titleDialog = titleDialog;
    this.txtMsg = txtMsg;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinchangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinchangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without attaching.
    // Attachment is done by hand next and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pinchange_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinchangeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this labeled block with id holding the failing id. If both
    // titleDialog and view3 are missing, titleDialog is reported because it is checked first.
    missingId: {
      id = R.id.currentEmail;
      TextView currentEmail = rootView.findViewById(id);
      if (currentEmail == null) {
        break missingId;
      }

      id = R.id.currentPin;
      TextView currentPin = rootView.findViewById(id);
      if (currentPin == null) {
        break missingId;
      }

      id = R.id.titleDialog;
      TextView titleDialog = rootView.findViewById(id);
      if (titleDialog == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new PinchangeDialogBinding((LinearLayout) rootView, currentEmail, currentPin,
          titleDialog, txtMsg, view3);
    }
    // Reached only after a break. getResourceName gives the package:type/name of the missing id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
