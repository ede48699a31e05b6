/*
 * Wraps the product-listing layout, exposing its ConstraintLayout root and seven child views
 * through typed final fields. Both inflate overloads create the view tree from
 * R.layout.fragment_product_listing and delegate to bind. bind resolves the children by id one at
 * a time and builds the instance only after all seven are found. It may also be used on a tree
 * inflated elsewhere, as long as that tree contains all seven ids.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import os.pokledlite.R;

public final class FragmentProductListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyElement;

  @NonNull
  public final FloatingActionButton fabCancel;

  @NonNull
  public final FloatingActionButton fabDelete;

  @NonNull
  public final SwipeRefreshLayout listRefresher;

  @NonNull
  public final RecyclerView rvProductListing;

  @NonNull
  public final TextView txtEmptyProduct;

  @NonNull
  public final TextView txtEmptyProductDesc;

  /**
   * Private so every instance comes from bind, which has already rejected null views.
   */
  private FragmentProductListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyElement, @NonNull FloatingActionButton fabCancel,
      @NonNull FloatingActionButton fabDelete, @NonNull SwipeRefreshLayout listRefresher,
      @NonNull RecyclerView rvProductListing, @NonNull TextView txtEmptyProduct,
      @NonNull TextView txtEmptyProductDesc) {
    this.rootView = rootView;
    this.emptyElement = emptyElement;
    this.fabCancel = fabCancel;
    this.fabDelete = fabDelete;
    this.listRefresher = listRefresher;
    this.rvProductListing = rvProductListing;
    this.txtEmptyProduct = txtEmptyProduct;
    this.txtEmptyProductDesc = txtEmptyProductDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach forced to false keeps the returned View the layout root rather than
    // the parent, which bind expects; attaching is then done by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_product_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListingBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its id can be reported.
    int id;
    missingId: {
      id = R.id.emptyElement;
      LinearLayout emptyElement = rootView.findViewById(id);
      if (emptyElement == null) {
        break missingId;
      }

      id = R.id.fabCancel;
      // Assigning to FloatingActionButton casts whatever view carries this id, so a view of
      // another class with the same id throws ClassCastException rather than breaking out.
      FloatingActionButton fabCancel = rootView.findViewById(id);
      if (fabCancel == null) {
        break missingId;
      }

      // Worked case: if only fabDelete is missing, emptyElement and fabCancel pass, id is left at
      // R.id.fabDelete, and the error names that view while the four later lookups are skipped.
      id = R.id.fabDelete;
      FloatingActionButton fabDelete = rootView.findViewById(id);
      if (fabDelete == null) {
        break missingId;
      }

      id = R.id.listRefresher;
      SwipeRefreshLayout listRefresher = rootView.findViewById(id);
      if (listRefresher == null) {
        break missingId;
      }

      id = R.id.rv_product_listing;
      RecyclerView rvProductListing = rootView.findViewById(id);
      if (rvProductListing == null) {
        break missingId;
      }

      id = R.id.txtEmptyProduct;
      TextView txtEmptyProduct = rootView.findViewById(id);
      if (txtEmptyProduct == null) {
        break missingId;
      }

      id = R.id.txtEmptyProductDesc;
      TextView txtEmptyProductDesc = rootView.findViewById(id);
      if (txtEmptyProductDesc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentProductListingBinding((ConstraintLayout) rootView, emptyElement, fabCancel,
          fabDelete, listRefresher, rvProductListing, txtEmptyProduct, txtEmptyProductDesc);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
