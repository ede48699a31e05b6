/*
 * Holds typed references to the header title text, the header row and the expandable list of the
 * fragment_ledgerlist_grouped layout. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each child by id in a fixed order and either returns a fully filled
 * instance or throws on the first id it cannot find. An instance keeps no other state, so its
 * fields point into one particular inflated tree.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class FragmentLedgerlistGroupedBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to this type only after all three
   * lookups succeed, so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView groupHeadertitle;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ExpandableListView lstGroupedEntries;

  private FragmentLedgerlistGroupedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView groupHeadertitle, @NonNull LinearLayout header,
      @NonNull ExpandableListView lstGroupedEntries) {
    this.rootView = rootView;
    this.groupHeadertitle = groupHeadertitle;
    this.header = header;
    this.lstGroupedEntries = lstGroupedEntries;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLedgerlistGroupedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLedgerlistGroupedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching would make it return the parent
    // instead of the layout root; attaching by hand below keeps bind working on the layout root.
    View root = inflater.inflate(R.layout.fragment_ledgerlist_grouped, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLedgerlistGroupedBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.groupHeadertitle;
      TextView groupHeadertitle = ViewBindings.findChildViewById(rootView, id);
      if (groupHeadertitle == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lstGroupedEntries;
      ExpandableListView lstGroupedEntries = ViewBindings.findChildViewById(rootView, id);
      if (lstGroupedEntries == null) {
        break missingId;
      }

      return new FragmentLedgerlistGroupedBinding((RelativeLayout) rootView, groupHeadertitle,
          header, lstGroupedEntries);
    }
    // getResourceName gives a readable package:type/entry name, so a layout without the header row
    // yields a message ending in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
