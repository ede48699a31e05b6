/*
 * Gives typed access to the activity_payment layout. inflate builds the tree and passes its root
 * to bind, which finds four child views by id and wraps them, with the root cast to
 * ConstraintLayout, in a binding whose final fields never change. A missing id ends bind with a
 * NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final TextView emptylist;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final RecyclerView rvPayments;

  private ActivityPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton close, @NonNull TextView emptylist,
      @NonNull LinearLayout linearLayout6, @NonNull RecyclerView rvPayments) {
    this.rootView = rootView;
    this.close = close;
    this.emptylist = emptylist;
    this.linearLayout6 = linearLayout6;
    this.rvPayments = rvPayments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind receives the layout's own root and not the parent.
    // Attaching, if requested, happens on the next lines, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    // Looks up the ids in order: close, emptylist, linearLayout6, rvPayments. Only the first one
    // missing is reported.
    missingId: {
      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.emptylist;
      TextView emptylist = ViewBindings.findChildViewById(rootView, id);
      if (emptylist == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.rvPayments;
      RecyclerView rvPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvPayments == null) {
        break missingId;
      }

      // The root cast runs only after all four views are found, so a wrong root type shows up as
      // ClassCastException and not as a missing id.
      return new ActivityPaymentBinding((ConstraintLayout) rootView, close, emptylist,
          linearLayout6, rvPayments);
    }
    // The id is turned into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
