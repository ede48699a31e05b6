/*
 * Gives typed access to the views of the custom_field_list_container layout, whose root is a
 * MaterialCardView. Both inflate overloads end in bind. bind looks up each required child by id
 * and either builds an instance holding them all or throws, naming the first id it could not find.
 * Fields are final and set once in the private constructor, so a binding never changes after bind
 * returns it.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class CustomFieldListContainerBinding implements ViewBinding {
  @NonNull
  private final com.google.android.material.card.MaterialCardView rootView;

  @NonNull
  public final TextView addField;

  /**
   * This field holds the same object as rootView and getRoot(). bind casts the root itself into
   * this slot instead of searching for it among the children.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView cFContainer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView rvFields;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * The constructor is private, so instances only come from bind, which passes a view for every
   * parameter.
   */
  private CustomFieldListContainerBinding(
      @NonNull com.google.android.material.card.MaterialCardView rootView, @NonNull
      TextView addField, @NonNull com.google.android.material.card.MaterialCardView cFContainer,
      @NonNull LinearLayout header, @NonNull RecyclerView rvFields,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.addField = addField;
    this.cFContainer = cFContainer;
    this.header = header;
    this.rvFields = rvFields;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public com.google.android.material.card.MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFieldListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attach, so the returned root is detached and must be
    // added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFieldListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true; the attach is done
    // by hand below. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_field_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFieldListContainerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that failed. For example, a missing header leaves id equal to R.id.header.
    missingId: {
      id = R.id.addField;
      TextView addField = ViewBindings.findChildViewById(rootView, id);
      if (addField == null) {
        break missingId;
      }

      // This cast runs after addField is found. A root that is not a MaterialCardView therefore
      // throws ClassCastException before header, rvFields or titleContainer are checked.
      com.google.android.material.card.MaterialCardView cFContainer = (com.google.android.material.card.MaterialCardView) rootView;

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rvFields;
      RecyclerView rvFields = ViewBindings.findChildViewById(rootView, id);
      if (rvFields == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      return new CustomFieldListContainerBinding((com.google.android.material.card.MaterialCardView) rootView,
          addField, cFContainer, header, rvFields, titleContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the view. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
