/*
 * Binds the shipping_info layout, a FrameLayout root, and exposes its children as non-null fields.
 * These are six EditText fields for address parts, two MaterialButtons, a title, two LinearLayout
 * containers, and a nested AccountDataBinding for the included accountData view. inflate builds
 * the tree and forwards to bind, which is the only caller of the private constructor. bind checks
 * the children in a fixed order, starting with the nested binding, and throws as soon as one is
 * missing, so callers receive either a complete binding or an exception.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

public final class ShippingInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A binding object for the included accountData view, not the view itself; the views inside that
   * include are reached through it.
   */
  @NonNull
  public final AccountDataBinding accountData;

  @NonNull
  public final EditText address1;

  @NonNull
  public final EditText address2;

  @NonNull
  public final LinearLayout addressHolder;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final EditText city;

  @NonNull
  public final EditText country;

  @NonNull
  public final LinearLayout dlsDialogContainer;

  @NonNull
  public final EditText pincode;

  @NonNull
  public final EditText state;

  @NonNull
  public final TextView title;

  private ShippingInfoBinding(@NonNull FrameLayout rootView,
      @NonNull AccountDataBinding accountData, @NonNull EditText address1,
      @NonNull EditText address2, @NonNull LinearLayout addressHolder,
      @NonNull MaterialButton btnSave, @NonNull MaterialButton cancel, @NonNull EditText city,
      @NonNull EditText country, @NonNull LinearLayout dlsDialogContainer,
      @NonNull EditText pincode, @NonNull EditText state, @NonNull TextView title) {
    this.rootView = rootView;
    this.accountData = accountData;
    this.address1 = address1;
    this.address2 = address2;
    this.addressHolder = addressHolder;
    this.btnSave = btnSave;
    this.cancel = cancel;
    this.city = city;
    this.country = country;
    this.dlsDialogContainer = dlsDialogContainer;
    this.pincode = pincode;
    this.state = state;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only lends layout params. The addView below does
    // the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.shipping_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id holding the failing id. If both
    // city and state were missing, city would be named because it is checked first.
    missingId: {
      id = R.id.accountData;
      View accountData = rootView.findViewById(id);
      if (accountData == null) {
        break missingId;
      }
      // The accountData view is handed to AccountDataBinding.bind right after its id is found,
      // before any later child of this layout is checked.
      AccountDataBinding binding_accountData = AccountDataBinding.bind(accountData);

      id = R.id.address1;
      EditText address1 = rootView.findViewById(id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2;
      EditText address2 = rootView.findViewById(id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.addressHolder;
      LinearLayout addressHolder = rootView.findViewById(id);
      if (addressHolder == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.country;
      EditText country = rootView.findViewById(id);
      if (country == null) {
        break missingId;
      }

      // The id dls_dialog_container maps to the camel case field dlsDialogContainer. A change to
      // the id in the layout must be matched here.
      id = R.id.dls_dialog_container;
      LinearLayout dlsDialogContainer = rootView.findViewById(id);
      if (dlsDialogContainer == null) {
        break missingId;
      }

      id = R.id.pincode;
      EditText pincode = rootView.findViewById(id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.state;
      EditText state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the root passed to bind is another
      // view type.
      return new ShippingInfoBinding((FrameLayout) rootView, binding_accountData, address1,
          address2, addressHolder, btnSave, cancel, city, country, dlsDialogContainer, pincode,
          state, title);
    }
    // Reached only after a break. getResourceName gives the package:type/name of the missing id so
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
