/*
 * Binds the new_feature layout, whose root is a LinearLayout, to four typed child views. inflate
 * builds the layout, optionally attaches it, and passes the root to bind. bind looks up each child
 * in turn and builds the binding, or throws naming the first child not found.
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

/**
 * A view binding for the {@code new_feature.xml} layout.
 */
public final class NewFeatureBinding implements ViewBinding {
  /**
   * The layout root from bind, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /** The {@code close} view. */
  @NonNull
  public final MaterialButton close;

  /** The {@code features} view. */
  @NonNull
  public final ConstraintLayout features;

  /** The {@code rvFeatures} view. */
  @NonNull
  public final RecyclerView rvFeatures;

  /** The {@code title} view. */
  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after all four lookups have succeeded, so every field holds a non-null
   * view.
   */
  private NewFeatureBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton close,
      @NonNull ConstraintLayout features, @NonNull RecyclerView rvFeatures,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.features = features;
    this.rvFeatures = rvFeatures;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off makes the inflater return the layout's own root for bind. A
    // requested attach happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.new_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFeatureBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null result breaks to the error path with id set to that view; if close and title are both
    // missing, close is named.
    missingId: {
      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.features;
      ConstraintLayout features = ViewBindings.findChildViewById(rootView, id);
      if (features == null) {
        break missingId;
      }

      id = R.id.rvFeatures;
      RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatures == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root has another type, even
      // though every child was found.
      return new NewFeatureBinding((LinearLayout) rootView, close, features, rvFeatures, title);
    }
    // Reached only through a break; id is then the child whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
