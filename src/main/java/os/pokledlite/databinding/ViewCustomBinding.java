/*
 * Binds the view_custom layout, a LinearLayout holding one zoomable image view from the zoomage
 * library named fullReciept. inflate builds the tree and bind resolves that single child. bind
 * returns a holder for the root and the image, or throws when the image view is missing.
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

import com.jsibbold.zoomage.ZoomageView;

import os.pokledlite.R;

public final class ViewCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZoomageView fullReciept;

  private ViewCustomBinding(@NonNull LinearLayout rootView, @NonNull ZoomageView fullReciept) {
    this.rootView = rootView;
    this.fullReciept = fullReciept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards means bind always
    // receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.view_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fullReciept;
      ZoomageView fullReciept = ViewBindings.findChildViewById(rootView, id);
      if (fullReciept == null) {
        break missingId;
      }

      return new ViewCustomBinding((LinearLayout) rootView, fullReciept);
    }
    // The resource name turns the numeric ID of fullReciept into readable text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
