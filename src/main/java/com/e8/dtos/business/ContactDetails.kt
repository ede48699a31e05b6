/*
 * Mutable email and secondary contact fields; all default to empty strings.
 */
package com.e8.dtos.business

class ContactDetails {
    var email: String = ""
    var secondaryPhone: String = ""
    var secondaryEmail: String = ""
}
