package com.e8.dtos.event

import com.e8.common.enums.ModuleType

/**
 * Search terms posted by the search dialog to the list of the module they name: the free text
 * for name searches, or particulars, amount and balance for the entry database search.
 */
class SearchEvent {
    var searchText: String? = null
    var particular: String? = null
    var amount: String? = null
    var balance: String? = null
    var moduleType: ModuleType? = null
}
