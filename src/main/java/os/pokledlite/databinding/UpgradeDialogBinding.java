/*
 * Binds the upgrade_dialog layout, a LinearLayout root whose required children are six TextViews,
 * two MaterialButtons, an inner LinearLayout, two plain Views and a grabber view wrapped in
 * GrabberHandleBinding. Both inflate overloads funnel into bind, which looks up the children in a
 * fixed order and constructs the binding only when none is missing. The object keeps no state
 * beyond these final references, set once in the private constructor.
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

public final class UpgradeDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actual;

  @NonNull
  public final TextView actualAccounts;

  @NonNull
  public final TextView allowed;

  @NonNull
  public final TextView allowedAccounts;

  @NonNull
  public final GrabberHandleBinding grabber;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView titleDialog;

  /**
   * view2 and vw1 are typed as plain View, so bind accepts a view of any class under these IDs.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View vw1;

  private UpgradeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView actual,
      @NonNull TextView actualAccounts, @NonNull TextView allowed,
      @NonNull TextView allowedAccounts, @NonNull GrabberHandleBinding grabber,
      @NonNull LinearLayout linearLayout8, @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton positiveButton, @NonNull TextView textView16,
      @NonNull TextView titleDialog, @NonNull View view2, @NonNull View vw1) {
    this.rootView = rootView;
    this.actual = actual;
    this.actualAccounts = actualAccounts;
    this.allowed = allowed;
    this.allowedAccounts = allowedAccounts;
    this.grabber = grabber;
    this.linearLayout8 = linearLayout8;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.textView16 = textView16;
    this.titleDialog = titleDialog;
    this.view2 = view2;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the inflated root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only shapes the root's layout params,
    // and attaching is done below, where attachToParent true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.upgrade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Twelve lookups run in this order and the first null one breaks out with id naming it; if
    // both textView16 and vw1 were missing, textView16 is reported.
    missingId: {
      id = R.id.actual;
      TextView actual = rootView.findViewById(id);
      if (actual == null) {
        break missingId;
      }

      id = R.id.actualAccounts;
      TextView actualAccounts = rootView.findViewById(id);
      if (actualAccounts == null) {
        break missingId;
      }

      id = R.id.allowed;
      TextView allowed = rootView.findViewById(id);
      if (allowed == null) {
        break missingId;
      }

      id = R.id.allowedAccounts;
      TextView allowedAccounts = rootView.findViewById(id);
      if (allowedAccounts == null) {
        break missingId;
      }

      id = R.id.grabber;
      // Fetched as a plain View; only after the null check is it passed to
      // GrabberHandleBinding.bind, whose result fills the grabber field.
      View grabber = rootView.findViewById(id);
      if (grabber == null) {
        break missingId;
      }
      GrabberHandleBinding binding_grabber = GrabberHandleBinding.bind(grabber);

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = rootView.findViewById(id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.titleDialog;
      TextView titleDialog = rootView.findViewById(id);
      if (titleDialog == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.vw1;
      View vw1 = rootView.findViewById(id);
      if (vw1 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new UpgradeDialogBinding((LinearLayout) rootView, actual, actualAccounts, allowed,
          allowedAccounts, binding_grabber, linearLayout8, negativeButton, positiveButton,
          textView16, titleDialog, view2, vw1);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
