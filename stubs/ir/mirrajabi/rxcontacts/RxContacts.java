/*
 * Stand-in for rx-contacts, which no registry serves: reads the phone's contacts through the
 * ContentResolver (ContactsContract) and emits them one by one as an RxJava Observable. Only
 * fetch(context), which the party screens call once READ_CONTACTS is granted.
 */
package ir.mirrajabi.rxcontacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Runs three ContentResolver queries (contacts, then phone numbers, then emails) on the
 * subscribing thread and merges them by contact id. It emits the contacts in the order the first
 * query returned them, only after all three queries finish. Number and email rows whose contact id
 * is not in the first query are dropped.
 */
public final class RxContacts {
    private RxContacts() {
    }

    public static Observable<Contact> fetch(Context context) {
        ContentResolver resolver = context.getContentResolver();
        return Observable.create(emitter -> {
            Map<Long, Contact> contacts = new LinkedHashMap<>();
            try (Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, new String[]{
                    ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.IN_VISIBLE_GROUP,
                    ContactsContract.Contacts.PHOTO_THUMBNAIL_URI}, null, null, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    Contact contact = new Contact(cursor.getLong(0));
                    contact.setDisplayName(cursor.getString(1));
                    contact.setInVisibleGroup(cursor.getInt(2));
                    String thumbnail = cursor.getString(3);
                    if (thumbnail != null) contact.setThumbnail(Uri.parse(thumbnail));
                    contacts.put(contact.getId(), contact);
                }
            }
            try (Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    Contact contact = contacts.get(cursor.getLong(0));
                    if (contact != null && cursor.getString(1) != null) contact.getPhoneNumbers().add(cursor.getString(1));
                }
            }
            try (Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, new String[]{
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Email.ADDRESS}, null, null, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    Contact contact = contacts.get(cursor.getLong(0));
                    if (contact != null && cursor.getString(1) != null) contact.getEmails().add(cursor.getString(1));
                }
            }
            for (Contact contact : contacts.values()) {
                if (emitter.isDisposed()) return;
                emitter.onNext(contact);
            }
            emitter.onComplete();
        });
    }
}
