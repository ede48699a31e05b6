/*
 * Binds the paymentinfo_item layout, a LinearLayout row, to a delete image and four text views.
 * bind looks up the five ids under the root in order and constructs the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class PaymentinfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final TextView piAccount;

  @NonNull
  public final TextView piInstitute;

  @NonNull
  public final TextView piName;

  @NonNull
  public final TextView piType;

  /**
   * Private, and bind is the only caller, so each field is a view found under this root.
   */
  private PaymentinfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull TextView piAccount,
      @NonNull TextView piInstitute, @NonNull TextView piName, @NonNull TextView piType) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.piAccount = piAccount;
    this.piInstitute = piInstitute;
    this.piName = piName;
    this.piType = piType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentinfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentinfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row itself. Attaching, if requested, happens by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.paymentinfo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentinfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Shares the iv_delete id with payment_item. Since the search is limited to this root, the
      // two rows never pick up each other's view.
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.piAccount;
      TextView piAccount = ViewBindings.findChildViewById(rootView, id);
      if (piAccount == null) {
        break missingId;
      }

      id = R.id.piInstitute;
      TextView piInstitute = ViewBindings.findChildViewById(rootView, id);
      if (piInstitute == null) {
        break missingId;
      }

      id = R.id.piName;
      TextView piName = ViewBindings.findChildViewById(rootView, id);
      if (piName == null) {
        break missingId;
      }

      id = R.id.piType;
      TextView piType = ViewBindings.findChildViewById(rootView, id);
      if (piType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; binding a tree whose root is another type throws
      // ClassCastException after all lookups succeed.
      return new PaymentinfoItemBinding((LinearLayout) rootView, ivDelete, piAccount, piInstitute,
          piName, piType);
    }
    // A missing piInstitute, for instance, gives "Missing required view with ID:
    // os.pokledlite:id/piInstitute".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
