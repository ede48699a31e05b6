/*
 * Connects the switch_business layout to typed fields. inflate builds the view tree, adds it to a
 * parent if asked, and hands the root to bind. bind looks up the addAccount button and returns a
 * holder of the root and that button. Callers keep the returned object and read addAccount or
 * getRoot from it. A layout without the button makes bind throw instead of returning.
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

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

public final class SwitchBusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addAccount;

  private SwitchBusinessBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addAccount) {
    this.rootView = rootView;
    this.addAccount = addAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are taken from it. Attaching is done by hand
    // below, so with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.switch_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchBusinessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.addAccount;
      MaterialButton addAccount = ViewBindings.findChildViewById(rootView, id);
      if (addAccount == null) {
        break missingId;
      }

      return new SwitchBusinessBinding((LinearLayout) rootView, addAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
