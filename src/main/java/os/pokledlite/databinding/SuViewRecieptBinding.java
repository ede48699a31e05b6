/*
 * Gives typed access to the su_view_reciept layout: a RelativeLayout root holding a ZoomageView, a
 * ProgressBar, two LinearLayout containers and four TextView children. The inflate overloads
 * inflate the layout and always finish in bind, which can also wrap a view inflated elsewhere.
 * bind checks all eight children in a fixed order and calls the private constructor only when
 * every one was found, so no field of a returned binding is null. The binding only stores
 * references and sets no listeners or state on the views.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jsibbold.zoomage.ZoomageView;

import os.pokledlite.R;

public final class SuViewRecieptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZoomageView fullReciept;

  @NonNull
  public final ProgressBar indeterminateRing;

  @NonNull
  public final LinearLayout loaderContainer;

  @NonNull
  public final TextView notfound;

  @NonNull
  public final TextView recieptPictureDelete;

  @NonNull
  public final TextView recieptShare;

  @NonNull
  public final TextView rotate;

  @NonNull
  public final LinearLayout zoomHolder;

  private SuViewRecieptBinding(@NonNull RelativeLayout rootView, @NonNull ZoomageView fullReciept,
      @NonNull ProgressBar indeterminateRing, @NonNull LinearLayout loaderContainer,
      @NonNull TextView notfound, @NonNull TextView recieptPictureDelete,
      @NonNull TextView recieptShare, @NonNull TextView rotate, @NonNull LinearLayout zoomHolder) {
    this.rootView = rootView;
    this.fullReciept = fullReciept;
    this.indeterminateRing = indeterminateRing;
    this.loaderContainer = loaderContainer;
    this.notfound = notfound;
    this.recieptPictureDelete = recieptPictureDelete;
    this.recieptShare = recieptShare;
    this.rotate = rotate;
    this.zoomHolder = zoomHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuViewRecieptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuViewRecieptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params to the inflater but is not attached there; attaching happens
    // through addView only when asked, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.su_view_reciept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuViewRecieptBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.fullReciept;
      // ZoomageView comes from the com.jsibbold.zoomage library and is looked up like any platform
      // view; a view with this ID but another class throws ClassCastException on this assignment.
      ZoomageView fullReciept = ViewBindings.findChildViewById(rootView, id);
      if (fullReciept == null) {
        break missingId;
      }

      id = R.id.indeterminateRing;
      ProgressBar indeterminateRing = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateRing == null) {
        break missingId;
      }

      id = R.id.loaderContainer;
      LinearLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.notfound;
      TextView notfound = ViewBindings.findChildViewById(rootView, id);
      if (notfound == null) {
        break missingId;
      }

      id = R.id.recieptPictureDelete;
      TextView recieptPictureDelete = ViewBindings.findChildViewById(rootView, id);
      if (recieptPictureDelete == null) {
        break missingId;
      }

      id = R.id.recieptShare;
      TextView recieptShare = ViewBindings.findChildViewById(rootView, id);
      if (recieptShare == null) {
        break missingId;
      }

      id = R.id.rotate;
      TextView rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.zoomHolder;
      LinearLayout zoomHolder = ViewBindings.findChildViewById(rootView, id);
      if (zoomHolder == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout. loaderContainer and zoomHolder share a type, as do
      // the four TextViews, so arguments must follow constructor order to land in the right
      // fields.
      return new SuViewRecieptBinding((RelativeLayout) rootView, fullReciept, indeterminateRing,
          loaderContainer, notfound, recieptPictureDelete, recieptShare, rotate, zoomHolder);
    }
    // id still holds the last value assigned before the break; for example, if only zoomHolder is
    // missing, seven lookups succeed and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
