/*
 * Holds typed references to the views of the receipt_list layout, whose root must be a
 * FrameLayout. Both inflate methods end in bind, and callers that already have an inflated root
 * can call bind directly. bind checks each required child id, then returns a binding whose fields
 * stay the same for its lifetime. The header field and the root are the same FrameLayout.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import os.pokledlite.R;

public final class ReceiptListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root instead of searching for it by id.
   */
  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ImageView receiptImage;

  @NonNull
  public final MaterialCardView roundCardView;

  private ReceiptListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout header,
      @NonNull ImageView imgDelete, @NonNull ProgressBar loadingSpinner,
      @NonNull ImageView receiptImage, @NonNull MaterialCardView roundCardView) {
    this.rootView = rootView;
    this.header = header;
    this.imgDelete = imgDelete;
    this.loadingSpinner = loadingSpinner;
    this.receiptImage = receiptImage;
    this.roundCardView = roundCardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build LayoutParams of the parent's type for the root.
    // attachToRoot is false so that the root itself is returned rather than the parent. Attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.receipt_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a FrameLayout fails with ClassCastException
      // before any id is checked.
      FrameLayout header = (FrameLayout) rootView;

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.receiptImage;
      ImageView receiptImage = ViewBindings.findChildViewById(rootView, id);
      if (receiptImage == null) {
        break missingId;
      }

      id = R.id.roundCardView;
      MaterialCardView roundCardView = ViewBindings.findChildViewById(rootView, id);
      if (roundCardView == null) {
        break missingId;
      }

      return new ReceiptListBinding((FrameLayout) rootView, header, imgDelete, loadingSpinner,
          receiptImage, roundCardView);
    }
    // Only reached through a break, so id holds the first missing view in lookup order. If both
    // imgDelete and roundCardView are absent, the message names imgDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
