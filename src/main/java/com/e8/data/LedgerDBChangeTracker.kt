/*
 * Runs one replaceable callback whenever Room reports a change to any table this observer was
 * built with; until addCallBack is called, a change does nothing.
 */
package com.e8.data

import androidx.room.InvalidationTracker

class LedgerDBChangeTracker(tables: Array<String>) : InvalidationTracker.Observer(tables) {

    private var callback:(() -> Unit) = {
        
    }
    
    override fun onInvalidated(tables: Set<String>) {        
        callback()
    }

    fun addCallBack(callback: () -> Unit) {
        this.callback = callback
    }

    companion object {
        private const val TAG = "NotificationDBChangeTracker"
    }
}
