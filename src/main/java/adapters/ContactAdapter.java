/*
 * Shows Contact rows as ContactView items in a RecyclerView and filters them by display name.
 * allContacts keeps the full list given to setContacts, while contacts holds what is on screen.
 * The Filter searches allContacts and replaces contacts with the matches. Row clicks go to an
 * optional Callback.
 */
package adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import ir.mirrajabi.rxcontacts.Contact;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> implements Filterable {

    private final Context context;

    /**
     * Rows currently displayed; filter results replace this list, and getContacts creates it as an
     * empty list on first access.
     */
    private List<Contact> contacts;
    /**
     * Unfiltered source list that the filter always searches; setContacts must be called before a
     * filter runs, because it is read directly.
     */
    private List<Contact> allContacts;
    private Callback callback;

    public ContactAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ContactAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContactView view = new ContactView(context).inflate(parent, false);
        // Reads the contact from the view at click time, so a recycled row reports the contact it
        // was last bound to. callback is also checked then, so setCallback can be called after
        // rows exist.
        view.setOnClickListener(v -> {
            if (callback != null) {

                Contact contact = ((ContactView) v).getContact();
                callback.onClick(contact);
            }
        });
        return new ContactAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactAdapter.ViewHolder holder, int position) {
        Contact contact = getContact(position);
        holder.getContactView().bind(contact);
    }

    @Override
    public long getItemId(int position) {
        return getContact(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return getContacts().size();
    }

    public Contact getContact(int position) {
        return getContacts().get(position);
    }

    public List<Contact> getContacts() {
        // Creating an empty list here makes getItemCount return 0 before setContacts is called.
        if (contacts == null) {
            contacts = new ArrayList<>(0);
        }
        return contacts;
    }

    public void setContacts(List<Contact> contacts) {
        // Both fields point to the same list, which also drops any active filter until the next
        // filter run.
        this.contacts = contacts;
        this.allContacts = contacts;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {

        void onClick(Contact contact);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ContactView contactView;

        public ViewHolder(ContactView itemView) {
            super(itemView);
            contactView = itemView;
        }

        public ContactView getContactView() {
            return contactView;
        }
    }

    @Override
    public Filter getFilter() {
        return new ContactsFilter();
    }

    private class ContactsFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            // A null or empty query yields the whole list. Otherwise matching is a
            // case-insensitive substring test, e.g. query "AN" keeps "Dana" because "an" occurs in
            // "dana".
            if (charSequence != null && charSequence.length() > 0) {

                List<Contact> filteredList = new ArrayList<>();
                for (Contact c : ContactAdapter.this.allContacts) {
                    if (c.getDisplayName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(c);
                    }
                }

                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
            } else {
                filterResults.count = ContactAdapter.this.allContacts.size();
                filterResults.values = ContactAdapter.this.allContacts;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Swaps in the result list and redraws every row.
            ContactAdapter.this.contacts = (ArrayList<Contact>) filterResults.values;
            notifyDataSetChanged();
        }
    }

}
