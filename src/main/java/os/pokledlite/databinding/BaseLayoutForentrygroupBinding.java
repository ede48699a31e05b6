/*
 * Holds typed references to the base_layout_forentrygroup layout, a RelativeLayout root with one
 * required FrameLayout child, eframe. Both inflate overloads pass the inflated root to bind, which
 * looks up eframe by id and throws if it is absent.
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
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class BaseLayoutForentrygroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout eframe;

  private BaseLayoutForentrygroupBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout eframe) {
    this.rootView = rootView;
    this.eframe = eframe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutForentrygroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutForentrygroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.base_layout_forentrygroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutForentrygroupBinding bind(@NonNull View rootView) {
    // With a single required child no labeled block is needed; the check and the throw sit
    // directly after the one lookup.
    int id = R.id.eframe;
    FrameLayout eframe = ViewBindings.findChildViewById(rootView, id);
    if (eframe == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a RelativeLayout, so any other root view throws
    // ClassCastException here.
    return new BaseLayoutForentrygroupBinding((RelativeLayout) rootView, eframe);
  }
}
