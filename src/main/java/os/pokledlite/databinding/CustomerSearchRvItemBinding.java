/*
 * Binds one row of the customer search list, a LinearLayout holding a name TextView and a
 * CircleImageView. bind finds both children by id and throws, naming the first missing one, if
 * either is absent.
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
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import os.pokledlite.R;

public final class CustomerSearchRvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final CircleImageView profilepic;

  private CustomerSearchRvItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerName, @NonNull CircleImageView profilepic) {
    this.rootView = rootView;
    this.customerName = customerName;
    this.profilepic = profilepic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerSearchRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attach, giving a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSearchRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached by the inflater itself, and is added by hand only when
    // attachToParent is true. In that case parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.customer_search_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerSearchRvItemBinding bind(@NonNull View rootView) {
    int id;
    // customerName is checked before profilepic, so if both are missing the message names
    // customerName.
    missingId: {
      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.profilepic;
      CircleImageView profilepic = ViewBindings.findChildViewById(rootView, id);
      if (profilepic == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new CustomerSearchRvItemBinding((LinearLayout) rootView, customerName, profilepic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
