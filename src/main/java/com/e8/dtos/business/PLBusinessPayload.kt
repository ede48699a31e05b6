/*
 * Gathers a business's name and id with optional address, tax, contact, custom-field, financial
 * and formatting sections, any of which may stay null.
 */
package com.e8.dtos.business

import com.e8.entities.dbEntities.CustomFieldComposite

class PLBusinessPayload(
    val name: String,
    var id: String
) {
    var createdDate: Long = 0
    var address: BusinessAddress? = null
    var businessData: BusinessData? = null
    var contactDetails: ContactDetails? = null
    var customFieldData: List<CustomFieldComposite>? = null
    var selectionMode = 0
    var financialData: List<FinancialData>? = null
    var currencyFormat: String? = null
    var currencySymbol: String? = null
    var dateFormat: String? = null


    /**
     * Joins name and id with a hyphen, e.g. "Shop-7".
     */
    override fun toString(): String {
        return "$name-$id"
    }

}
