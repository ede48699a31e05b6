/*
 * Backup credentials for Gson; each field is @Expose-marked and maps to its lowercase JSON name.
 */
package com.daltavo.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataBackup {

    @Expose
    @SerializedName("email")
    public String Email;

    @Expose
    @SerializedName("deviceid")
    public String DeviceId;

    @Expose
    @SerializedName("pin")
    public String Pin;
}
