/*
 * Holds a login and pin as strings and ts as a long, all private, with no accessors or
 * constructors.
 */
package com.e8.dtos;

public class LoginData {
    private String login;
    private String pin;
    private long ts;
}
