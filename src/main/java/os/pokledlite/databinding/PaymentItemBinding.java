/*
 * Binds the payment_item layout, a ConstraintLayout row, to an image, five text views and a plain
 * View. inflate builds the tree and bind resolves each id under it. The binding is constructed
 * only when all seven views are present; otherwise bind throws with the name of the first missing
 * id.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class PaymentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final TextView piAmount;

  @NonNull
  public final TextView piDate;

  @NonNull
  public final TextView piDetails;

  @NonNull
  public final TextView piName;

  @NonNull
  public final TextView piType;

  /**
   * Declared as a plain View, so any view class under R.id.view3 is accepted without a cast
   * failure.
   */
  @NonNull
  public final View view3;

  private PaymentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull TextView piAmount, @NonNull TextView piDate,
      @NonNull TextView piDetails, @NonNull TextView piName, @NonNull TextView piType,
      @NonNull View view3) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.piAmount = piAmount;
    this.piDate = piDate;
    this.piDetails = piDetails;
    this.piName = piName;
    this.piType = piType;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row root is returned rather than the parent. A given parent only supplies layout
    // parameters, unless attachToParent adds the row below.
    View root = inflater.inflate(R.layout.payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is iv_delete while the field is ivDelete. PaymentinfoItemBinding looks up the same
      // id, which works because each bind searches only under its own root.
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.piAmount;
      TextView piAmount = ViewBindings.findChildViewById(rootView, id);
      if (piAmount == null) {
        break missingId;
      }

      id = R.id.piDate;
      TextView piDate = ViewBindings.findChildViewById(rootView, id);
      if (piDate == null) {
        break missingId;
      }

      id = R.id.piDetails;
      TextView piDetails = ViewBindings.findChildViewById(rootView, id);
      if (piDetails == null) {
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

      // Checked last, so if view3 and piAmount are both absent the message names piAmount.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new PaymentItemBinding((ConstraintLayout) rootView, ivDelete, piAmount, piDate,
          piDetails, piName, piType, view3);
    }
    // A missing piDate, for example, yields "Missing required view with ID:
    // os.pokledlite:id/piDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
