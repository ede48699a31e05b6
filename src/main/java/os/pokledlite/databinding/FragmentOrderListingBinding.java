/*
 * Wraps the order-listing layout so callers reach its FrameLayout root and five child views
 * through typed final fields. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id in a fixed order and only then calls the private constructor, so an
 * instance exists only once every lookup has succeeded and no field is ever null.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import os.pokledlite.R;

public final class FragmentOrderListingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyElement;

  @NonNull
  public final RecyclerView rvOrderListing;

  @NonNull
  public final SwipeRefreshLayout srlOrderList;

  @NonNull
  public final TextView txtEmptyOrders;

  @NonNull
  public final TextView txtEmptyOrdersDesc;

  private FragmentOrderListingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyElement, @NonNull RecyclerView rvOrderListing,
      @NonNull SwipeRefreshLayout srlOrderList, @NonNull TextView txtEmptyOrders,
      @NonNull TextView txtEmptyOrdersDesc) {
    this.rootView = rootView;
    this.emptyElement = emptyElement;
    this.rvOrderListing = rvOrderListing;
    this.srlOrderList = srlOrderList;
    this.txtEmptyOrders = txtEmptyOrders;
    this.txtEmptyOrdersDesc = txtEmptyOrdersDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the new tree detached, and its root gets no layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only shapes layout params; the real attach happens
    // below, and a true flag needs a non-null parent since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_order_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListingBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its id can be reported.
    int id;
    missingId: {
      id = R.id.emptyElement;
      LinearLayout emptyElement = rootView.findViewById(id);
      if (emptyElement == null) {
        break missingId;
      }

      id = R.id.rv_order_listing;
      RecyclerView rvOrderListing = rootView.findViewById(id);
      if (rvOrderListing == null) {
        break missingId;
      }

      id = R.id.srl_order_list;
      SwipeRefreshLayout srlOrderList = rootView.findViewById(id);
      if (srlOrderList == null) {
        break missingId;
      }

      id = R.id.txtEmptyOrders;
      TextView txtEmptyOrders = rootView.findViewById(id);
      if (txtEmptyOrders == null) {
        break missingId;
      }

      id = R.id.txtEmptyOrdersDesc;
      TextView txtEmptyOrdersDesc = rootView.findViewById(id);
      if (txtEmptyOrdersDesc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new FragmentOrderListingBinding((FrameLayout) rootView, emptyElement, rvOrderListing,
          srlOrderList, txtEmptyOrders, txtEmptyOrdersDesc);
    }
    // Reached only through a break, so id still holds the constant of the failed lookup; for
    // example, if srl_order_list is absent, the message names it and the two TextView lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
