/*
 * Contract for an application-level holder of a rebuildable activity component and its database.
 */
package dagger.component

import com.e8.data.LedgerDb

interface IPLApplicationComponents {
    fun Refresh()
    fun getCurrentDb(): LedgerDb;
    val activityComponent: PLActivityComponent?
}
