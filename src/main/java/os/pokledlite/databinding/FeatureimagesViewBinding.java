/*
 * Gives typed access to the views of the featureimages_view layout: a RelativeLayout root holding
 * an ImageView and a ProgressBar. Both inflate overloads end in bind, and bind can also take a
 * view inflated elsewhere. bind resolves the two children by id and throws before construction if
 * either is absent, so a built binding never holds a null view.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class FeatureimagesViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView feature;

  @NonNull
  public final ProgressBar progress;

  /**
   * Reached only from bind, after both lookups have succeeded.
   */
  private FeatureimagesViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView feature, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.feature = feature;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureimagesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params are generated for the root here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureimagesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand below; parent, when given, only supplies
    // layout params here. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.featureimages_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureimagesViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves id on the child just tried: if feature is found but progress is not, the
    // message names R.id.progress.
    missingId: {
      id = R.id.feature;
      ImageView feature = ViewBindings.findChildViewById(rootView, id);
      if (feature == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new FeatureimagesViewBinding((RelativeLayout) rootView, feature, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
