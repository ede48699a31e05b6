/*
 * Mutable holder for a GST string plus optional type and logo.
 */
package com.e8.dtos.business

class BusinessData(var gst: String) {
    var businessType: String? = null
    var logo: String? = null
}
