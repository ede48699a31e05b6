/*
 * An empty common superclass that Party, AdvanceReport and AppSettings extend.
 */
package com.daltavo.models;

public class BaseEntity {

    public BaseEntity() {

    }

}
