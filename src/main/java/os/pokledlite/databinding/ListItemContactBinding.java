/*
 * Gives typed access to the photo and two text views of the list_item_contact layout, whose root
 * is a ContactView. inflate builds the layout and passes it to bind. bind checks imageView_photo,
 * textView_displayName and textView_phoneNumber in that order and throws on the first one missing.
 * Field names drop the underscores of the layout ids, so textView_displayName becomes
 * textViewDisplayName.
 */
package os.pokledlite.databinding;

import adapters.ContactView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import os.pokledlite.R;

public final class ListItemContactBinding implements ViewBinding {
  /**
   * Root of the layout, typed as ContactView so getRoot gives callers that class without a further
   * cast. bind casts to it only after all three children were found.
   */
  @NonNull
  private final ContactView rootView;

  @NonNull
  public final CircleImageView imageViewPhoto;

  @NonNull
  public final TextView textViewDisplayName;

  @NonNull
  public final TextView textViewPhoneNumber;

  private ListItemContactBinding(@NonNull ContactView rootView,
      @NonNull CircleImageView imageViewPhoto, @NonNull TextView textViewDisplayName,
      @NonNull TextView textViewPhoneNumber) {
    this.rootView = rootView;
    this.imageViewPhoto = imageViewPhoto;
    this.textViewDisplayName = textViewDisplayName;
    this.textViewPhoneNumber = textViewPhoneNumber;
  }

  @Override
  @NonNull
  public ContactView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_contact, parent, false);
    // Attaching is kept out of the inflater call and done here, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView_photo;
      CircleImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      // If the photo was found but this text view is missing, id now holds textView_displayName
      // and the exception names it.
      id = R.id.textView_displayName;
      TextView textViewDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDisplayName == null) {
        break missingId;
      }

      id = R.id.textView_phoneNumber;
      TextView textViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumber == null) {
        break missingId;
      }

      return new ListItemContactBinding((ContactView) rootView, imageViewPhoto, textViewDisplayName,
          textViewPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
