/*
 * A phone contact with its names, email, phone numbers and photo.
 */
package com.daltavo.models;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.List;

public class ContactsModel {
    public Long id;
    public String fname;
    public String lname;
    public String mname;
    public String email;
    /**
     * A list because a contact may have several numbers; neither constructor sets it, so it starts
     * null.
     */
    public List<String> mobileNumber;
    public Bitmap photo;
    public Uri photoURI;

    public ContactsModel() { }

    public ContactsModel(Long id,String fname) {
        this.id = id;
        this.fname = fname;
    }
}
