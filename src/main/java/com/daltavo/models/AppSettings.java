/*
 * A setting stored as an integer key with a string value.
 */
package com.daltavo.models;

public class AppSettings extends BaseEntity {

    public int keyid;
    public String value;

    public AppSettings() {
    }

    public AppSettings(int Keyid, String Val) {
        this.keyid = Keyid;
        this.value = Val;
    }
}
