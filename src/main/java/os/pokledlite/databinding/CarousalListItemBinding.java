/*
 * Holds direct references to the views of the carousal_list_item layout, whose root is a
 * MaterialCardView holding a ZoomageView, a loader and several text views. inflate builds the tree
 * from that layout and passes its root to bind. bind resolves each child by ID and calls the
 * private constructor once all are found, or throws naming the first missing one. roundCardView
 * and the root are the same object.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jsibbold.zoomage.ZoomageView;

import os.pokledlite.R;

/**
 * A view binding is a class that holds references to a layout's views and creates those objects (
 * called "binding objects") for you. The layout's root becomes an accessor called "getRoot()". The
 * binding class also includes accessors for views with IDs.
 */
public final class CarousalListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ZoomageView carouselImageView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ProgressBar indeterminateRing;

  @NonNull
  public final LinearLayout loaderContainer;

  @NonNull
  public final TextView notfound;

  @NonNull
  public final TextView page;

  @NonNull
  public final TextView recieptShare;

  @NonNull
  public final TextView rotate;

  /**
   * Same object as rootView, because bind casts the root into both.
   */
  @NonNull
  public final MaterialCardView roundCardView;

  @NonNull
  public final LinearLayout zoomHolder;

  /**
   * Argument order must match the call in bind; several parameters share the TextView type, so a
   * swap would compile yet bind the wrong views.
   */
  private CarousalListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ZoomageView carouselImageView, @NonNull TextView delete,
      @NonNull ProgressBar indeterminateRing, @NonNull LinearLayout loaderContainer,
      @NonNull TextView notfound, @NonNull TextView page, @NonNull TextView recieptShare,
      @NonNull TextView rotate, @NonNull MaterialCardView roundCardView,
      @NonNull LinearLayout zoomHolder) {
    this.rootView = rootView;
    this.carouselImageView = carouselImageView;
    this.delete = delete;
    this.indeterminateRing = indeterminateRing;
    this.loaderContainer = loaderContainer;
    this.notfound = notfound;
    this.page = page;
    this.recieptShare = recieptShare;
    this.rotate = rotate;
    this.roundCardView = roundCardView;
    this.zoomHolder = zoomHolder;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarousalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarousalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root layout parameters for that container
    // while still returning the inflated root for bind. A true attachToParent with a null parent
    // throws in addView.
    View root = inflater.inflate(R.layout.carousal_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarousalListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID of the first view that was
    // not found, and the later lookups are skipped.
    missingId: {
      id = R.id.carousel_image_view;
      ZoomageView carouselImageView = ViewBindings.findChildViewById(rootView, id);
      if (carouselImageView == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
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

      id = R.id.page;
      TextView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.recieptShare;
      TextView recieptShare = ViewBindings.findChildViewById(rootView, id);
      if (recieptShare == null) {
        break missingId;
      }

      id = R.id.rotate;
      TextView rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      // The root is used here by cast; a root that is not a MaterialCardView throws
      // ClassCastException before zoomHolder is looked up.
      MaterialCardView roundCardView = (MaterialCardView) rootView;

      id = R.id.zoomHolder;
      LinearLayout zoomHolder = ViewBindings.findChildViewById(rootView, id);
      if (zoomHolder == null) {
        break missingId;
      }

      return new CarousalListItemBinding((MaterialCardView) rootView, carouselImageView, delete,
          indeterminateRing, loaderContainer, notfound, page, recieptShare, rotate, roundCardView, 
          zoomHolder);
    }
    // Converts the recorded ID into its resource name for the exception message, so a missing
    // delete view is reported by that entry's full name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
