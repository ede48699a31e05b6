package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView appLogo;

  @NonNull
  public final LinearLayout copyright;

  @NonNull
  public final TextView did;

  @NonNull
  public final LinearLayout loginError;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MaterialButton support;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView uid;

  /**
   * Private, so every instance comes from bind with eight checked, non-null children and the root.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView appLogo, @NonNull LinearLayout copyright, @NonNull TextView did,
      @NonNull LinearLayout loginError, @NonNull TextView statusText, @NonNull MaterialButton support,
      @NonNull TextView title, @NonNull TextView uid) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.copyright = copyright;
    this.did = did;
    this.loginError = loginError;
    this.statusText = statusText;
    this.support = support;
    this.title = title;
    this.uid = uid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding below keeps attachment under the caller's flag; a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so leaving the block early leaves id naming the child that
    // was not found.
    missingId: {
      id = R.id.appLogo;
      // The view under this ID must be assignable to AppCompatImageView; a view of another type
      // fails when assigned here rather than being reported as missing.
      AppCompatImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.copyright;
      LinearLayout copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.did;
      TextView did = ViewBindings.findChildViewById(rootView, id);
      if (did == null) {
        break missingId;
      }

      id = R.id.loginError;
      LinearLayout loginError = ViewBindings.findChildViewById(rootView, id);
      if (loginError == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.support;
      // Must be a MaterialButton; the null check only catches an absent ID, not a wrong view type.
      MaterialButton support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uid;
      TextView uid = ViewBindings.findChildViewById(rootView, id);
      if (uid == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is cast to RelativeLayout here.
      return new ActivitySplashBinding((RelativeLayout) rootView, appLogo, copyright, did,
          loginError, statusText, support, title, uid);
    }
    // Example: if only uid is missing, every earlier lookup passes, id ends as R.id.uid, and the
    // message ends with a name such as os.pokledlite:id/uid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
