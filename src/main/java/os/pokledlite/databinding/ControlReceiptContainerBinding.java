/*
 * Binds the control_receipt_container layout, a LinearLayout root with a RecyclerView of id
 * rvReceipts. bind treats the root itself as header and looks up only the RecyclerView, throwing
 * with its resource name if it is absent. inflate creates the tree, attaches it on request and
 * then calls bind.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class ControlReceiptContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind casts rootView rather than finding a child, so header and
   * getRoot always return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView rvReceipts;

  private ControlReceiptContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout header, @NonNull RecyclerView rvReceipts) {
    this.rootView = rootView;
    this.header = header;
    this.rvReceipts = rvReceipts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlReceiptContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlReceiptContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.control_receipt_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlReceiptContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any id is assigned. A non-LinearLayout root throws
      // ClassCastException here, never the missing-view exception.
      LinearLayout header = (LinearLayout) rootView;

      id = R.id.rvReceipts;
      RecyclerView rvReceipts = ViewBindings.findChildViewById(rootView, id);
      if (rvReceipts == null) {
        break missingId;
      }

      return new ControlReceiptContainerBinding((LinearLayout) rootView, header, rvReceipts);
    }
    // Only the rvReceipts lookup can break out, so the message always names rvReceipts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
