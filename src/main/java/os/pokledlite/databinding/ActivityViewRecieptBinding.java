/*
 * Binds the receipt-viewing layout: a RelativeLayout root with five required children, a
 * ZoomageView, a ProgressBar, a LinearLayout, a TextView and a RecyclerView, each exposed as a
 * public final field. inflate builds the tree from R.layout.activity_view_reciept and passes its
 * root to bind; bind resolves each child by ID and either returns an instance with every field set
 * or throws naming the first missing ID.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jsibbold.zoomage.ZoomageView;

import os.pokledlite.R;

public final class ActivityViewRecieptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZoomageView fullReciept;

  @NonNull
  public final ProgressBar indeterminateRing;

  @NonNull
  public final LinearLayout loaderContainer;

  @NonNull
  public final TextView notfound;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private: only bind, after all five lookups have succeeded, constructs an instance.
   */
  private ActivityViewRecieptBinding(@NonNull RelativeLayout rootView,
      @NonNull ZoomageView fullReciept, @NonNull ProgressBar indeterminateRing,
      @NonNull LinearLayout loaderContainer, @NonNull TextView notfound,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.fullReciept = fullReciept;
    this.indeterminateRing = indeterminateRing;
    this.loaderContainer = loaderContainer;
    this.notfound = notfound;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewRecieptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called
   * unchecked; the inflater call itself never attaches, so root is always the layout's own root.
   */
  @NonNull
  public static ActivityViewRecieptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_reciept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewRecieptBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Order is alphabetical by field, so if fullReciept and recycler are both absent only
      // fullReciept is reported.
      id = R.id.fullReciept;
      ZoomageView fullReciept = ViewBindings.findChildViewById(rootView, id);
      if (fullReciept == null) {
        break missingId;
      }

      id = R.id.indeterminateRing;
      ProgressBar indeterminateRing = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateRing == null) {
        break missingId;
      }

      id = R.id.loaderContainer;
      LinearLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.notfound;
      TextView notfound = ViewBindings.findChildViewById(rootView, id);
      if (notfound == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a tree whose root is another type fails here with
      // ClassCastException even though every child was found.
      return new ActivityViewRecieptBinding((RelativeLayout) rootView, fullReciept,
          indeterminateRing, loaderContainer, notfound, recycler);
    }
    // id still holds the ID of the failed lookup, so getResourceName renders it in
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
