/*
 * Pairs a nullable context-menu action with a nullable ledger entry; both setters return this for
 * chaining.
 */
package com.e8.dtos.event

import com.e8.common.enums.BottomsheetContextMenuEvent
import com.e8.dtos.LedgerEntryDataObject

class EntrySubject {
    /**
     * Both fields start null and stay null until set.
     */
    var actionType: BottomsheetContextMenuEvent? = null
    var entry: LedgerEntryDataObject? = null
    fun setEntry(entry: LedgerEntryDataObject?): EntrySubject {
        this.entry = entry
        return this
    }

    fun setActionType(actionType: BottomsheetContextMenuEvent?): EntrySubject {
        this.actionType = actionType
        return this
    }
}
