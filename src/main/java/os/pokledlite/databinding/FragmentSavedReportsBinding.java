/*
 * Holds typed references to the three views of the fragment_saved_reports layout on a FrameLayout
 * root: an empty-state text, a RecyclerView and a SwipeRefreshLayout. The inflate overloads create
 * the tree and delegate to bind. bind looks each view up by id in order and returns an instance
 * only when all three are found; otherwise it throws for the first missing id.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class FragmentSavedReportsBinding implements ViewBinding {
  /**
   * Same object bind received, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyElement;

  @NonNull
  public final RecyclerView lstSavedReports;

  /**
   * Bound from the layout id srl_sr_list, which is the name shown if it is missing.
   */
  @NonNull
  public final SwipeRefreshLayout srlSrList;

  private FragmentSavedReportsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyElement, @NonNull RecyclerView lstSavedReports,
      @NonNull SwipeRefreshLayout srlSrList) {
    this.rootView = rootView;
    this.emptyElement = emptyElement;
    this.lstSavedReports = lstSavedReports;
    this.srlSrList = srlSrList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment keeps the return value as the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_saved_reports, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedReportsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // If lstSavedReports is missing, emptyElement has been found, id holds R.id.lstSavedReports,
    // and srl_sr_list is not searched.
    missingId: {
      id = R.id.emptyElement;
      TextView emptyElement = ViewBindings.findChildViewById(rootView, id);
      if (emptyElement == null) {
        break missingId;
      }

      id = R.id.lstSavedReports;
      RecyclerView lstSavedReports = ViewBindings.findChildViewById(rootView, id);
      if (lstSavedReports == null) {
        break missingId;
      }

      id = R.id.srl_sr_list;
      SwipeRefreshLayout srlSrList = ViewBindings.findChildViewById(rootView, id);
      if (srlSrList == null) {
        break missingId;
      }

      // All three views are non-null here; a non-FrameLayout root fails on this cast.
      return new FragmentSavedReportsBinding((FrameLayout) rootView, emptyElement, lstSavedReports,
          srlSrList);
    }
    // The message carries the resource name, not the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
