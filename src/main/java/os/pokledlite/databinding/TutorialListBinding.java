/*
 * Binds the tutorial_list layout, whose LinearLayout root holds an AppCompatImageView and a
 * TextView. Both inflate overloads inflate the layout and call bind, which checks both child views
 * before building the binding through the private constructor.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import os.pokledlite.R;

public final class TutorialListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnyoutube;

  /**
   * Refers to the same LinearLayout object as rootView.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView lessonName;

  private TutorialListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnyoutube, @NonNull LinearLayout header,
      @NonNull TextView lessonName) {
    this.rootView = rootView;
    this.btnyoutube = btnyoutube;
    this.header = header;
    this.lessonName = lessonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tutorial_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnyoutube;
      AppCompatImageView btnyoutube = rootView.findViewById(id);
      if (btnyoutube == null) {
        break missingId;
      }

      // header needs no lookup because it is the root itself; this cast runs before lessonName is
      // checked, so a root that is not a LinearLayout fails with ClassCastException even when
      // lessonName is missing.
      LinearLayout header = (LinearLayout) rootView;

      id = R.id.lessonName;
      TextView lessonName = rootView.findViewById(id);
      if (lessonName == null) {
        break missingId;
      }

      return new TutorialListBinding((LinearLayout) rootView, btnyoutube, header, lessonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
