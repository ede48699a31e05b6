/*
 * Binds the group header row of the party expandable list, a LinearLayout holding the
 * lblListHeader text view. bind looks that view up once and throws a NullPointerException with the
 * resource name if it is missing, otherwise it wraps both views.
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

public final class PartyExpanderlistgroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblListHeader;

  private PartyExpanderlistgroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblListHeader) {
    this.rootView = rootView;
    this.lblListHeader = lblListHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyExpanderlistgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyExpanderlistgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that addView below is the only place the row joins
    // parent.
    View root = inflater.inflate(R.layout.party_expanderlistgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyExpanderlistgroupBinding bind(@NonNull View rootView) {
    TextView lblListHeader = ViewBindings.findChildViewById(rootView, R.id.lblListHeader);
    if (lblListHeader == null) {
      String missingId = rootView.getResources().getResourceName(R.id.lblListHeader);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root of any type other than LinearLayout makes this cast throw ClassCastException.
    return new PartyExpanderlistgroupBinding((LinearLayout) rootView, lblListHeader);
  }
}
