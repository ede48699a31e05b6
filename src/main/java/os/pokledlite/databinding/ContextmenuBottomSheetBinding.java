/*
 * Holds typed references to the views of the contextmenu_bottom_sheet layout, so callers can reach
 * them without looking them up. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each required child by ID, wraps the grabber view in a GrabberHandleBinding
 * and builds the instance through the private constructor. It throws a NullPointerException naming
 * the first ID it cannot find, so an instance exists only when every field is set. The root must
 * be a RelativeLayout, and that same object also serves as bottomSheetBody.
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
import androidx.viewbinding.ViewBinding;

import os.pokledlite.R;

public final class ContextmenuBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomSheetBody;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final LinearLayout entryContext;

  /**
   * Holds the result of GrabberHandleBinding.bind on the view with ID grabber, not that view
   * itself.
   */
  @NonNull
  public final GrabberHandleBinding grabber;

  @NonNull
  public final TextView intrapartyTransfer;

  @NonNull
  public final TextView iob;

  @NonNull
  public final LinearLayout partyContext;

  @NonNull
  public final TextView partyExport;

  @NonNull
  public final TextView partydelete;

  @NonNull
  public final TextView partyedit;

  @NonNull
  public final TextView print;

  @NonNull
  public final TextView receipt;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView showallentry;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so each
   * argument is non-null.
   */
  private ContextmenuBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheetBody, @NonNull TextView delete, @NonNull TextView edit,
      @NonNull LinearLayout entryContext, @NonNull GrabberHandleBinding grabber,
      @NonNull TextView intrapartyTransfer, @NonNull TextView iob,
      @NonNull LinearLayout partyContext, @NonNull TextView partyExport,
      @NonNull TextView partydelete, @NonNull TextView partyedit, @NonNull TextView print,
      @NonNull TextView receipt, @NonNull TextView share, @NonNull TextView showallentry) {
    this.rootView = rootView;
    this.bottomSheetBody = bottomSheetBody;
    this.delete = delete;
    this.edit = edit;
    this.entryContext = entryContext;
    this.grabber = grabber;
    this.intrapartyTransfer = intrapartyTransfer;
    this.iob = iob;
    this.partyContext = partyContext;
    this.partyExport = partyExport;
    this.partydelete = partydelete;
    this.partyedit = partyedit;
    this.print = print;
    this.receipt = receipt;
    this.share = share;
    this.showallentry = showallentry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContextmenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContextmenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the attach happens below with addView. A true
    // attachToParent therefore needs a non-null parent, or the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.contextmenu_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object refers to the same views that now sit
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static ContextmenuBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so when a lookup fails and the labelled block is
    // left, id names the missing view for the exception below.
    int id;
    missingId: {
      // The root itself is used as bottomSheetBody, so it needs no lookup or null check. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout bottomSheetBody = (RelativeLayout) rootView;

      id = R.id.delete;
      // findViewById searches the root and its descendants. Because the lookups run in this fixed
      // order, the first missing ID in the sequence is the one reported. Assigning to TextView
      // throws ClassCastException if the view with this ID has another type.
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.entryContext;
      LinearLayout entryContext = rootView.findViewById(id);
      if (entryContext == null) {
        break missingId;
      }

      id = R.id.grabber;
      View grabber = rootView.findViewById(id);
      if (grabber == null) {
        break missingId;
      }
      // Only the binding returned here is kept. If GrabberHandleBinding.bind throws, that
      // exception propagates and no ContextmenuBottomSheetBinding is built.
      GrabberHandleBinding binding_grabber = GrabberHandleBinding.bind(grabber);

      id = R.id.intrapartyTransfer;
      TextView intrapartyTransfer = rootView.findViewById(id);
      if (intrapartyTransfer == null) {
        break missingId;
      }

      id = R.id.iob;
      TextView iob = rootView.findViewById(id);
      if (iob == null) {
        break missingId;
      }

      id = R.id.partyContext;
      LinearLayout partyContext = rootView.findViewById(id);
      if (partyContext == null) {
        break missingId;
      }

      id = R.id.partyExport;
      TextView partyExport = rootView.findViewById(id);
      if (partyExport == null) {
        break missingId;
      }

      id = R.id.partydelete;
      TextView partydelete = rootView.findViewById(id);
      if (partydelete == null) {
        break missingId;
      }

      id = R.id.partyedit;
      TextView partyedit = rootView.findViewById(id);
      if (partyedit == null) {
        break missingId;
      }

      id = R.id.print;
      TextView print = rootView.findViewById(id);
      if (print == null) {
        break missingId;
      }

      id = R.id.receipt;
      TextView receipt = rootView.findViewById(id);
      if (receipt == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.showallentry;
      TextView showallentry = rootView.findViewById(id);
      if (showallentry == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The root is cast again for the
      // private rootView field, so rootView and bottomSheetBody are the same object.
      return new ContextmenuBottomSheetBinding((RelativeLayout) rootView, bottomSheetBody, delete,
          edit, entryContext, binding_grabber, intrapartyTransfer, iob, partyContext, partyExport,
          partydelete, partyedit, print, receipt, share, showallentry);
    }
    // getResourceName turns the numeric ID into its full name. For example, a missing share view
    // gives a message ending in a name of the form package:id/share.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so neither bind nor the inflate overloads
    // declare it, and callers meet it only at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
