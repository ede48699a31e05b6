/*
 * Gives typed access to the onboarding layout, whose only required child is the page pager.
 * inflate creates the layout and passes its root to bind. bind finds the pager by id and throws,
 * naming the id, when it is absent. The constructor is private, so every instance comes from these
 * factories.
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

import os.pokledlite.R;

/**
 * Binding for activity_onboarding: the pager that shows the onboarding pages.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 onboardingPager;

  private ActivityOnboardingBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 onboardingPager) {
    this.rootView = rootView;
    this.onboardingPager = onboardingPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; it is attached separately so that bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // With one child there is one check. Failing it leaves id set to the pager's id for the error
    // below.
    missingId: {
      id = R.id.onboardingPager;
      ViewPager2 onboardingPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must use one as its top element.
      return new ActivityOnboardingBinding((LinearLayout) rootView, onboardingPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
