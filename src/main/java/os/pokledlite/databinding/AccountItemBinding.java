/*
 * Binds the account_item layout to typed fields, a card root and nine child views. inflate builds
 * the view tree and hands it to bind, and bind can also wrap a tree inflated elsewhere. bind looks
 * up each child by ID in a fixed order. It builds the binding only when all nine are found, and
 * otherwise it throws with the first missing ID.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import os.pokledlite.R;

public final class AccountItemBinding implements ViewBinding {
  /**
   * bind casts the given view to MaterialCardView, so a layout whose root has another type fails
   * with ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CircleImageView businessLogo;

  @NonNull
  public final TextView createdDate;

  @NonNull
  public final MaterialButton current;

  @NonNull
  public final TextView email;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView txtName;

  /**
   * Called only from bind, after every child was checked non-null. The arguments are positional,
   * so swapping two of the same type, such as phone and email, would compile but bind the wrong
   * views.
   */
  private AccountItemBinding(@NonNull MaterialCardView rootView,
      @NonNull CircleImageView businessLogo, @NonNull TextView createdDate,
      @NonNull MaterialButton current, @NonNull TextView email,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivEdit,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView phone, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.businessLogo = businessLogo;
    this.createdDate = createdDate;
    this.current = current;
    this.email = email;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.mainContainer = mainContainer;
    this.phone = phone;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, while the
    // parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.account_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view. For
    // example, if the first three views are found but email is not, the message ends with a name
    // like package:id/email.
    missingId: {
      id = R.id.businessLogo;
      CircleImageView businessLogo = ViewBindings.findChildViewById(rootView, id);
      if (businessLogo == null) {
        break missingId;
      }

      id = R.id.createdDate;
      TextView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.current;
      MaterialButton current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new AccountItemBinding((MaterialCardView) rootView, businessLogo, createdDate, current,
          email, ivDelete, ivEdit, mainContainer, phone, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
