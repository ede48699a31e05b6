package adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ir.mirrajabi.rxcontacts.Contact;

import os.pokledlite.R;
import os.pokledlite.databinding.ListItemContactBinding;

/**
 * One row of the device contact list (list_item_contact): the bound contact's photo, display name
 * and first phone number. ContactAdapter reads the bound contact back when the row is tapped.
 */
public class ContactView extends LinearLayout {

    private Contact contact;
    private ListItemContactBinding binding;

    public ContactView(Context context) {
        super(context);
    }

    public ContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates a new row from list_item_contact; this instance only supplies the context.
     */
    public ContactView inflate(ViewGroup parent, boolean attachToParent) {
        ListItemContactBinding rowBinding = ListItemContactBinding.inflate(LayoutInflater.from(getContext()), parent, attachToParent);
        ContactView row = rowBinding.getRoot();
        row.binding = rowBinding;
        return row;
    }

    public Contact getContact() {
        return contact;
    }

    /**
     * Rows are reused, so every field is set again, the photo included.
     */
    public void bind(Contact contact) {
        this.contact = contact;
        binding.textViewDisplayName.setText(contact.getDisplayName());
        String phone = "";
        if (contact.getPhoneNumbers() != null && !contact.getPhoneNumbers().isEmpty()) {
            phone = contact.getPhoneNumbers().iterator().next();
        }
        binding.textViewPhoneNumber.setText(phone);
        if (contact.getThumbnail() != null) {
            binding.imageViewPhoto.setImageURI(contact.getThumbnail());
        } else {
            binding.imageViewPhoto.setImageResource(R.drawable.persondiabled);
        }
    }
}
