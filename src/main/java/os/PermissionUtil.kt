/*
 * Answers whether a feature, given by its integer id, may be shown; each check logs the id.
 */
package os

import android.util.Log

class PermissionUtil {

    companion object {
        private const val TAG: String = "PermissionUtil"

        // Every feature is currently permitted.
        fun isViewPermitted(featureId: Int): Boolean {
            Log.d(TAG, "isViewPermitted: $featureId")
            return true
        }

    }

}
