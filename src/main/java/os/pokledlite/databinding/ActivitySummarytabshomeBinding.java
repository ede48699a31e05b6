/*
 * Binds the activity_summarytabshome layout, exposing a ViewPager2 called summaryViewPager and a
 * TabLayout called tabsSummary under a LinearLayout root. inflate builds the layout and passes its
 * root to bind. bind finds both children by ID, checking the pager first, and constructs the
 * binding only if both exist. Otherwise it throws, naming the missing ID.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import os.pokledlite.R;

public final class ActivitySummarytabshomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 summaryViewPager;

  @NonNull
  public final TabLayout tabsSummary;

  private ActivitySummarytabshomeBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 summaryViewPager, @NonNull TabLayout tabsSummary) {
    this.rootView = rootView;
    this.summaryViewPager = summaryViewPager;
    this.tabsSummary = tabsSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummarytabshomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummarytabshomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; a true attachToParent then needs
    // it non-null for addView.
    View root = inflater.inflate(R.layout.activity_summarytabshome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummarytabshomeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so when both children are absent, the pager's ID is the one
    // reported.
    missingId: {
      id = R.id.summaryViewPager;
      ViewPager2 summaryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (summaryViewPager == null) {
        break missingId;
      }

      id = R.id.tabsSummary;
      TabLayout tabsSummary = ViewBindings.findChildViewById(rootView, id);
      if (tabsSummary == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; it is applied only after both lookups pass.
      return new ActivitySummarytabshomeBinding((LinearLayout) rootView, summaryViewPager,
          tabsSummary);
    }
    // Example: if tabsSummary is missing, id is R.id.tabsSummary and the message ends with a name
    // like os.pokledlite:id/tabsSummary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
