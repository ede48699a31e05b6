/*
 * Binds the contacts_dialog layout: a FrameLayout root containing a LinearLayout, a RecyclerView
 * and an EditText. inflate builds the tree and calls bind, which resolves the three children in
 * declaration order. bind stops at the first id that is absent and throws a NullPointerException
 * carrying that resource's name. The fields stay fixed for the life of the binding.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class ContactsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dlsDialogContainer;

  @NonNull
  public final RecyclerView lvcontacts;

  @NonNull
  public final EditText searchcontacts;

  private ContactsDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dlsDialogContainer, @NonNull RecyclerView lvcontacts,
      @NonNull EditText searchcontacts) {
    this.rootView = rootView;
    this.dlsDialogContainer = dlsDialogContainer;
    this.lvcontacts = lvcontacts;
    this.searchcontacts = searchcontacts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; attaching, if requested, happens through addView so
    // that bind always receives the layout's root.
    View root = inflater.inflate(R.layout.contacts_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order: dls_dialog_container, then lvcontacts, then searchcontacts.
    // When several views are missing, only the first in that order is reported.
    missingId: {
      id = R.id.dls_dialog_container;
      LinearLayout dlsDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dlsDialogContainer == null) {
        break missingId;
      }

      id = R.id.lvcontacts;
      RecyclerView lvcontacts = ViewBindings.findChildViewById(rootView, id);
      if (lvcontacts == null) {
        break missingId;
      }

      id = R.id.searchcontacts;
      EditText searchcontacts = ViewBindings.findChildViewById(rootView, id);
      if (searchcontacts == null) {
        break missingId;
      }

      // All three children were found, so the root only has to be a FrameLayout for this cast to
      // succeed.
      return new ContactsDialogBinding((FrameLayout) rootView, dlsDialogContainer, lvcontacts,
          searchcontacts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
