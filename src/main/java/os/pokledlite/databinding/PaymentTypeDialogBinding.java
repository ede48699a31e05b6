/*
 * Binds the payment_type_dialog layout, rooted in a FrameLayout, to the btCancel button, a title,
 * a FlexboxLayout and six chips. Callers either inflate a new tree or bind an existing one. bind
 * resolves the ids in order and constructs the instance only after all nine views are found;
 * otherwise it throws naming the first one missing.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import os.pokledlite.R;

public final class PaymentTypeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btCancel;

  /**
   * These chip ids (caccount, cash, ccard, dcard, saccount, wallet) also exist in payment_info.
   * Lookups stay within this root, so the two layouts do not interfere.
   */
  @NonNull
  public final Chip caccount;

  @NonNull
  public final Chip cash;

  @NonNull
  public final Chip ccard;

  /**
   * Despite its name this is a FlexboxLayout, not a Material ChipGroup, so ChipGroup selection
   * methods are not available on it.
   */
  @NonNull
  public final FlexboxLayout chipGroup;

  @NonNull
  public final Chip dcard;

  @NonNull
  public final Chip saccount;

  @NonNull
  public final TextView title;

  @NonNull
  public final Chip wallet;

  private PaymentTypeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btCancel, @NonNull Chip caccount, @NonNull Chip cash,
      @NonNull Chip ccard, @NonNull FlexboxLayout chipGroup, @NonNull Chip dcard,
      @NonNull Chip saccount, @NonNull TextView title, @NonNull Chip wallet) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.caccount = caccount;
    this.cash = cash;
    this.ccard = ccard;
    this.chipGroup = chipGroup;
    this.dcard = dcard;
    this.saccount = saccount;
    this.title = title;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the FrameLayout root. attachToParent adds
    // it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentTypeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first. A null result breaks out with that id kept for the error
    // message, and later views are not searched.
    missingId: {
      id = R.id.bt_cancel;
      MaterialButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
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

      id = R.id.chipGroup;
      // findChildViewById searches the whole subtree below the root, so chips nested inside this
      // FlexboxLayout are still found by the lookups on either side of it.
      FlexboxLayout chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.dcard;
      Chip dcard = ViewBindings.findChildViewById(rootView, id);
      if (dcard == null) {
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

      id = R.id.wallet;
      Chip wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      return new PaymentTypeDialogBinding((FrameLayout) rootView, btCancel, caccount, cash,
          ccard, chipGroup, dcard, saccount, title, wallet);
    }
    // If bt_cancel is absent, for instance, the message reads "Missing required view with ID:
    // os.pokledlite:id/bt_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
