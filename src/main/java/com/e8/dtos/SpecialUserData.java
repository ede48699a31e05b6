/*
 * Holds isActive, startdate, enddate, partitionKey, timestamp and eTag as private fields, with no
 * accessors.
 */
package com.e8.dtos;

public class SpecialUserData {
    private boolean isActive;
    private long enddate;
    private long startdate;
    private String partitionKey;
    private String timestamp;
    private String eTag;
}
