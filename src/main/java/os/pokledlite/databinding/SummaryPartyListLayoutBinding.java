/*
 * Holds the five text views of the summary_party_list_layout row together with its LinearLayout
 * root. Either inflate overload inflates the layout and forwards the root to bind. bind resolves
 * the children in field order and builds the holder only when all of them exist. Otherwise it
 * throws with the absent id's resource name.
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

public final class SummaryPartyListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView txtBalanceTotal;

  @NonNull
  public final TextView txtBalanceWithInterest;

  /**
   * Bound to the id txt_iobentyrcount. Here the underscore is dropped and the next letter
   * capitalised in the field name, while the other ids in this layout already match their fields.
   */
  @NonNull
  public final TextView txtIobentyrcount;

  @NonNull
  public final TextView txtiobEntries;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private SummaryPartyListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textName, @NonNull TextView txtBalanceTotal,
      @NonNull TextView txtBalanceWithInterest, @NonNull TextView txtIobentyrcount,
      @NonNull TextView txtiobEntries) {
    this.rootView = rootView;
    this.textName = textName;
    this.txtBalanceTotal = txtBalanceTotal;
    this.txtBalanceWithInterest = txtBalanceWithInterest;
    this.txtIobentyrcount = txtIobentyrcount;
    this.txtiobEntries = txtiobEntries;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the same root that bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static SummaryPartyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryPartyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When attachToParent is true, addView runs on
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.summary_party_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryPartyListLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the throw below can name the one that failed.
    int id;
    missingId: {
      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.txtBalanceTotal;
      TextView txtBalanceTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceTotal == null) {
        break missingId;
      }

      id = R.id.txtBalanceWithInterest;
      TextView txtBalanceWithInterest = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceWithInterest == null) {
        break missingId;
      }

      // The id keeps its underscore while the local and field names are camel case, so renaming
      // the id in the layout needs this line changed to match.
      id = R.id.txt_iobentyrcount;
      TextView txtIobentyrcount = ViewBindings.findChildViewById(rootView, id);
      if (txtIobentyrcount == null) {
        break missingId;
      }

      id = R.id.txtiobEntries;
      TextView txtiobEntries = ViewBindings.findChildViewById(rootView, id);
      if (txtiobEntries == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all five children are found.
      return new SummaryPartyListLayoutBinding((LinearLayout) rootView, textName, txtBalanceTotal,
          txtBalanceWithInterest, txtIobentyrcount, txtiobEntries);
    }
    // Yields a name such as package:id/textName when the first lookup fails, instead of the bare
    // int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
