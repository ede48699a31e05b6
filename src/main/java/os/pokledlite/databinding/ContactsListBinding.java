/*
 * Binds the contacts_list layout: a LinearLayout root that doubles as header, plus an image and a
 * name text inside it. bind takes header straight from the root and looks up the other two by id.
 * It throws a NullPointerException naming the first of them that is missing.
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
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class ContactsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since the header id is on the root element.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final AppCompatImageView imgContact;

  @NonNull
  public final TextView name;

  private ContactsListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull AppCompatImageView imgContact, @NonNull TextView name) {
    this.rootView = rootView;
    this.header = header;
    this.imgContact = imgContact;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contacts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Cast first, with no lookup, because the root is the header. A root of another type throws
      // ClassCastException before any child is searched.
      LinearLayout header = (LinearLayout) rootView;

      id = R.id.imgContact;
      AppCompatImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.name;
      // Reached only if imgContact was found. With both missing, the error names imgContact.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ContactsListBinding((LinearLayout) rootView, header, imgContact, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
