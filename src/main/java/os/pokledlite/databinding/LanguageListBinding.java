/*
 * Binds the language_list layout's header container, two text views and a plain view to final
 * fields on a LinearLayout root. inflate creates the root and passes it to bind, which checks four
 * IDs in order. bind throws naming the first absent ID, or builds a binding with every field
 * non-null.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class LanguageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView lanName;

  @NonNull
  public final TextView lanValue;

  /**
   * Typed as plain View, so any view carrying this ID satisfies the lookup; only its presence is
   * required.
   */
  @NonNull
  public final View topVw;

  private LanguageListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull TextView lanName, @NonNull TextView lanValue, @NonNull View topVw) {
    this.rootView = rootView;
    this.header = header;
    this.lanName = lanName;
    this.lanValue = lanValue;
    this.topVw = topVw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated root is what gets returned; with attachToParent
    // true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.language_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageListBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block, leaving id set to the ID that failed.
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lanName;
      TextView lanName = ViewBindings.findChildViewById(rootView, id);
      if (lanName == null) {
        break missingId;
      }

      id = R.id.lanValue;
      TextView lanValue = ViewBindings.findChildViewById(rootView, id);
      if (lanValue == null) {
        break missingId;
      }

      id = R.id.topVw;
      View topVw = ViewBindings.findChildViewById(rootView, id);
      if (topVw == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // lookup passed.
      return new LanguageListBinding((LinearLayout) rootView, header, lanName, lanValue, topVw);
    }
    // Example: if header and lanName are found but lanValue is not, id is R.id.lanValue, so the
    // message names it and topVw is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
