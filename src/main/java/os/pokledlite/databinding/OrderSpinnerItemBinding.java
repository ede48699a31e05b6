/*
 * Binds the spinner item layout, whose only tracked child is the orderSpinnerItem text view inside
 * a LinearLayout root. inflate creates the view and passes it to bind, which fails with a
 * NullPointerException naming the ID if that child is absent.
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

import os.pokledlite.R;

public final class OrderSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderSpinnerItem;

  private OrderSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderSpinnerItem) {
    this.rootView = rootView;
    this.orderSpinnerItem = orderSpinnerItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSpinnerItemBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block; the ID is used directly both for the lookup
    // and for the error message.
    TextView orderSpinnerItem = ViewBindings.findChildViewById(rootView, R.id.orderSpinnerItem);
    if (orderSpinnerItem == null) {
      String missingId = rootView.getResources().getResourceName(R.id.orderSpinnerItem);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
    return new OrderSpinnerItemBinding((LinearLayout) rootView, orderSpinnerItem);
  }
}
