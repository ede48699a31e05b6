/*
 * Stand-in for rx-contacts, which no registry serves: one contact of the phone's address book as
 * RxContacts reads it (name, visibility, thumbnail, phone numbers, emails). Only the members the
 * party screens and the contact list call. Contacts sort by display name.
 */
package ir.mirrajabi.rxcontacts;

import android.net.Uri;

import java.util.LinkedHashSet;
import java.util.Set;

public class Contact implements Comparable<Contact> {
    private final long id;
    private String displayName;
    private int inVisibleGroup;
    private Uri thumbnail;
    private final Set<String> phoneNumbers = new LinkedHashSet<>();
    private final Set<String> emails = new LinkedHashSet<>();

    Contact(long id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getInVisibleGroup() {
        return inVisibleGroup;
    }

    void setInVisibleGroup(int inVisibleGroup) {
        this.inVisibleGroup = inVisibleGroup;
    }

    public Uri getThumbnail() {
        return thumbnail;
    }

    void setThumbnail(Uri thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Set<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    public Set<String> getEmails() {
        return emails;
    }

    long getId() {
        return id;
    }

    @Override
    public int compareTo(Contact other) {
        String mine = displayName == null ? "" : displayName;
        String theirs = other.displayName == null ? "" : other.displayName;
        return mine.compareToIgnoreCase(theirs);
    }
}
