/*
 * Binds the scrubber_secondary_pill layout, whose root must be a DLSCard and which has one
 * required TextView. With a single lookup, bind checks it directly instead of tracking the last id
 * in a labeled block.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import controls.DLSCard;

import os.pokledlite.R;

public final class ScrubberSecondaryPillBinding implements ViewBinding {
  @NonNull
  private final DLSCard rootView;

  @NonNull
  public final TextView secondaryPill;

  private ScrubberSecondaryPillBinding(@NonNull DLSCard rootView,
      @NonNull TextView secondaryPill) {
    this.rootView = rootView;
    this.secondaryPill = secondaryPill;
  }

  @Override
  @NonNull
  public DLSCard getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrubberSecondaryPillBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrubberSecondaryPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root comes back rather than the parent. parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.scrubber_secondary_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrubberSecondaryPillBinding bind(@NonNull View rootView) {
    TextView secondaryPill = ViewBindings.findChildViewById(rootView, R.id.secondaryPill);
    if (secondaryPill == null) {
      // The message names secondaryPill through its full resource name.
      String missingId = rootView.getResources().getResourceName(R.id.secondaryPill);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a DLSCard throws ClassCastException here, after the child is found.
    return new ScrubberSecondaryPillBinding((DLSCard) rootView, secondaryPill);
  }
}
