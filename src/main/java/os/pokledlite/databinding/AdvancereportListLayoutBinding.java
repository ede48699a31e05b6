/*
 * Holds the views of one row layout: a RelativeLayout root and two text views, textName and
 * txtBalance. inflate creates the row and passes it to bind, which finds both text views and
 * throws a NullPointerException naming the first id it cannot find.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import os.pokledlite.R;

public final class AdvancereportListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView txtBalance;

  private AdvancereportListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textName, @NonNull TextView txtBalance) {
    this.rootView = rootView;
    this.textName = textName;
    this.txtBalance = txtBalance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancereportListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancereportListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row's own root rather than the parent; the
    // parent, when given, only provides layout params.
    View root = inflater.inflate(R.layout.advancereport_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancereportListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // textName is searched before txtBalance, so when both are absent the message names textName;
    // id always holds the id of the lookup that just ran.
    missingId: {
      id = R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = rootView.findViewById(id);
      if (txtBalance == null) {
        break missingId;
      }

      // The cast to RelativeLayout means bind accepts only a RelativeLayout root that contains
      // both ids; any other root class throws ClassCastException.
      return new AdvancereportListLayoutBinding((RelativeLayout) rootView, textName, txtBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
