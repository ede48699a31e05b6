/*
 * Wraps the view tree of the fragment_summary_party layout and gives typed, non-null references to
 * its seven child views. Callers either inflate the layout through one of the two inflate methods
 * or bind a view they already hold. Both routes end in bind, which looks up every child by id and
 * builds the object only when all of them are present. The constructor is private, so every public
 * field of a returned instance refers to a view that was actually found.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import os.pokledlite.R;

public final class FragmentSummaryPartyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyElement;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView lstallParties;

  @NonNull
  public final View topline;

  @NonNull
  public final TextView txtBalanceWithInterest;

  @NonNull
  public final TextView txtCustomersEmpty;

  @NonNull
  public final TextView txtPartyname;

  private FragmentSummaryPartyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyElement, @NonNull LinearLayout header,
      @NonNull RecyclerView lstallParties, @NonNull View topline,
      @NonNull TextView txtBalanceWithInterest, @NonNull TextView txtCustomersEmpty,
      @NonNull TextView txtPartyname) {
    this.rootView = rootView;
    this.emptyElement = emptyElement;
    this.header = header;
    this.lstallParties = lstallParties;
    this.topline = topline;
    this.txtBalanceWithInterest = txtBalanceWithInterest;
    this.txtCustomersEmpty = txtCustomersEmpty;
    this.txtPartyname = txtPartyname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryPartyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_summary_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryPartyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed.
    // Lookups run in a fixed order, so if both header and topline are missing, header is the one
    // reported.
    missingId: {
      id = R.id.emptyElement;
      LinearLayout emptyElement = rootView.findViewById(id);
      if (emptyElement == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lstallParties;
      RecyclerView lstallParties = rootView.findViewById(id);
      if (lstallParties == null) {
        break missingId;
      }

      id = R.id.topline;
      View topline = rootView.findViewById(id);
      if (topline == null) {
        break missingId;
      }

      id = R.id.txtBalanceWithInterest;
      TextView txtBalanceWithInterest = rootView.findViewById(id);
      if (txtBalanceWithInterest == null) {
        break missingId;
      }

      id = R.id.txtCustomersEmpty;
      TextView txtCustomersEmpty = rootView.findViewById(id);
      if (txtCustomersEmpty == null) {
        break missingId;
      }

      id = R.id.txtPartyname;
      TextView txtPartyname = rootView.findViewById(id);
      if (txtPartyname == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout, even when
      // every child was found.
      return new FragmentSummaryPartyBinding((RelativeLayout) rootView, emptyElement, header,
          lstallParties, topline, txtBalanceWithInterest, txtCustomersEmpty, txtPartyname);
    }
    // This is reached only through a break. getResourceName turns the saved numeric id into its
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
