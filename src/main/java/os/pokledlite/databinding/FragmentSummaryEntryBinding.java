/*
 * Holds typed references to the three views of the fragment_summary_entry layout on a
 * RelativeLayout root: an empty-state text, a RecyclerView and a SwipeRefreshLayout. Both inflate
 * overloads end in bind. bind finds each view by id in a fixed order and builds the instance only
 * when all three exist, throwing with the first missing id otherwise.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class FragmentSummaryEntryBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts the incoming view to RelativeLayout only at
   * construction time.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyElement;

  @NonNull
  public final RecyclerView lstallEntries;

  /**
   * A view with this id of another type makes the assignment in bind throw ClassCastException
   * rather than report a missing id.
   */
  @NonNull
  public final SwipeRefreshLayout srEntryReport;

  private FragmentSummaryEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyElement, @NonNull RecyclerView lstallEntries,
      @NonNull SwipeRefreshLayout srEntryReport) {
    this.rootView = rootView;
    this.emptyElement = emptyElement;
    this.lstallEntries = lstallEntries;
    this.srEntryReport = srEntryReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root; attaching is done afterwards by
    // hand.
    View root = inflater.inflate(R.layout.fragment_summary_entry, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryEntryBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // With emptyElement and lstallEntries present but srEntryReport missing, the last lookup
    // breaks with id set to R.id.srEntryReport.
    missingId: {
      id = R.id.emptyElement;
      TextView emptyElement = ViewBindings.findChildViewById(rootView, id);
      if (emptyElement == null) {
        break missingId;
      }

      id = R.id.lstallEntries;
      RecyclerView lstallEntries = ViewBindings.findChildViewById(rootView, id);
      if (lstallEntries == null) {
        break missingId;
      }

      id = R.id.srEntryReport;
      SwipeRefreshLayout srEntryReport = ViewBindings.findChildViewById(rootView, id);
      if (srEntryReport == null) {
        break missingId;
      }

      // Only reached after all three views were found.
      return new FragmentSummaryEntryBinding((RelativeLayout) rootView, emptyElement, lstallEntries,
          srEntryReport);
    }
    // Turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
