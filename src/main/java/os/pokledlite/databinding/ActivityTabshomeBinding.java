/*
 * Binds the activity_tabshome layout, exposing a ViewPager2 called mainViewPager and a TabLayout
 * called tabs under a LinearLayout root. inflate builds the layout and passes its root to bind.
 * bind finds both children by ID, pager first, and builds the binding only when both exist.
 * Otherwise it throws, naming the missing ID.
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

public final class ActivityTabshomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here mainViewPager is a ViewPager2 found among the root's children, unlike
   * ActivityReportFilterBinding, where that name refers to the RelativeLayout root itself.
   */
  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final TabLayout tabs;

  private ActivityTabshomeBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 mainViewPager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.mainViewPager = mainViewPager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabshomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabshomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only if asked; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tabshome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabshomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the view that was not found, the
    // pager's ID taking precedence.
    missingId: {
      id = R.id.mainViewPager;
      ViewPager2 mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new ActivityTabshomeBinding((LinearLayout) rootView, mainViewPager, tabs);
    }
    // Example: with tabs missing, id is R.id.tabs and the message ends with a name such as
    // os.pokledlite:id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
