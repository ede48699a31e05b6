/*
 * Binds the welcome_fragment layout, whose root is kept as a plain View. It has two required
 * views, existinguser and newuser, and five views that may be null: features, an onboarding
 * ViewPager2, a TabLayout, a welcome image and a welcome title. bind requires only the two
 * required lookups to succeed; the others are read without checks and stored as found. Callers
 * must test the nullable fields before use, since the binding is still built when those views are
 * missing.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import os.pokledlite.R;

public final class WelcomeFragmentBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so bind stores the root without any cast and accepts
   * any root type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View existinguser;

  @Nullable
  public final LinearLayout features;

  @NonNull
  public final View newuser;

  @Nullable
  public final ViewPager2 onboardingViewPager;

  @Nullable
  public final TabLayout tabLayout;

  @Nullable
  public final AppCompatImageView welcomeImage;

  @Nullable
  public final AppCompatTextView welcomeTitle;

  private WelcomeFragmentBinding(@NonNull View rootView, @NonNull View existinguser,
      @Nullable LinearLayout features, @NonNull View newuser,
      @Nullable ViewPager2 onboardingViewPager, @Nullable TabLayout tabLayout,
      @Nullable AppCompatImageView welcomeImage, @Nullable AppCompatTextView welcomeTitle) {
    this.rootView = rootView;
    this.existinguser = existinguser;
    this.features = features;
    this.newuser = newuser;
    this.onboardingViewPager = onboardingViewPager;
    this.tabLayout = tabLayout;
    this.welcomeImage = welcomeImage;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welcome_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the two required lookups assign id before searching. The optional lookups pass their
    // IDs directly, so a break can only name existinguser or newuser.
    missingId: {
      id = R.id.existinguser;
      View existinguser = ViewBindings.findChildViewById(rootView, id);
      if (existinguser == null) {
        break missingId;
      }

      // Optional view: not present in every layout configuration.
      LinearLayout features = ViewBindings.findChildViewById(rootView, R.id.features);

      id = R.id.newuser;
      View newuser = ViewBindings.findChildViewById(rootView, id);
      if (newuser == null) {
        break missingId;
      }

      // A null result here is kept as is; it neither leaves the block nor throws.
      ViewPager2 onboardingViewPager = ViewBindings.findChildViewById(rootView, R.id.onboardingViewPager);

      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);

      AppCompatImageView welcomeImage = ViewBindings.findChildViewById(rootView, R.id.welcome_image);

      AppCompatTextView welcomeTitle = ViewBindings.findChildViewById(rootView, R.id.welcome_title);

      // For example, if only tabLayout is absent, this still returns, with tabLayout null and
      // every other found view set.
      return new WelcomeFragmentBinding(rootView, existinguser, features, newuser,
          onboardingViewPager, tabLayout, welcomeImage, welcomeTitle);
    }
    // Only a missing existinguser or newuser reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
