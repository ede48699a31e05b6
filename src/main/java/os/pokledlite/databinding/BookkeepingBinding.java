/*
 * Binds a layout with a RelativeLayout root that holds one FrameLayout, summaryFragmentContainer.
 * inflate produces the root and passes it to bind, which finds that FrameLayout by id or throws a
 * NullPointerException naming the missing id.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import os.pokledlite.R;

public final class BookkeepingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout summaryFragmentContainer;

  private BookkeepingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout summaryFragmentContainer) {
    this.rootView = rootView;
    this.summaryFragmentContainer = summaryFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookkeepingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookkeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookkeeping, parent, false);
    // The attach happens manually after inflation; attachToParent true with a null parent makes
    // addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookkeepingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so the labeled block has a single exit and a failure message can
      // only ever name summary_fragment_container.
      id = R.id.summary_fragment_container;
      FrameLayout summaryFragmentContainer = rootView.findViewById(id);
      if (summaryFragmentContainer == null) {
        break missingId;
      }

      // The resource id summary_fragment_container is held in the camel-case field
      // summaryFragmentContainer. The root must be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new BookkeepingBinding((RelativeLayout) rootView, summaryFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
