/*
 * Binds the newfeature_item layout to typed view fields. Both inflate methods build the view tree
 * and pass its root to bind. bind looks up the three required children by id and calls the private
 * constructor only after all are found, so every binding it returns holds non-null views. A
 * missing child ends binding with a NullPointerException naming the first absent id.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class NewfeatureItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ctaUrl;

  @NonNull
  public final ImageView featureIcon;

  @NonNull
  public final TextView featureText;

  /**
   * Private, so bind is the only way to create an instance, and its null checks cover every field.
   */
  private NewfeatureItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ctaUrl,
      @NonNull ImageView featureIcon, @NonNull TextView featureText) {
    this.rootView = rootView;
    this.ctaUrl = ctaUrl;
    this.featureIcon = featureIcon;
    this.featureText = featureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewfeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewfeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // what bind needs. parent still supplies layout params. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.newfeature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewfeatureItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ctaUrl;
      TextView ctaUrl = ViewBindings.findChildViewById(rootView, id);
      if (ctaUrl == null) {
        break missingId;
      }

      id = R.id.featureIcon;
      ImageView featureIcon = ViewBindings.findChildViewById(rootView, id);
      if (featureIcon == null) {
        break missingId;
      }

      id = R.id.featureText;
      TextView featureText = ViewBindings.findChildViewById(rootView, id);
      if (featureText == null) {
        break missingId;
      }

      // The cast is not checked first, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new NewfeatureItemBinding((LinearLayout) rootView, ctaUrl, featureIcon, featureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
