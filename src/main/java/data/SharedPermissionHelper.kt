/*
 * Answers UI permission checks. Owners, whose metadata has no parentUserId, are allowed
 * everything. Shared users are checked against a permission map read once when the object is
 * built. Each value is a string read by character position: index 0 is view, index 1 is edit (also
 * used for bottom-sheet items), and index 2 is delete. Keys missing from the map count as allowed
 * in the per-key checks. Because the state is captured in init, later metadata changes are not
 * seen by this instance.
 */
package data

import com.e8.data.LedgerDb
import javax.inject.Singleton
import os.AppSettingsHelper

@Singleton
class SharedPermissionHelper(
    val ledgerDb: LedgerDb,
    val appSettingsHelper: AppSettingsHelper
) {

    private var currentPermissions: HashMap<String, String> = hashMapOf()
    private var isSharedUSer: Boolean = false

    init {
        try {
            // A failure here leaves the map empty, so per-key checks allow everything for a shared
            // user.
            currentPermissions =
                appSettingsHelper.GetMetadata()?.user?.permissions ?: hashMapOf()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        isSharedUSer =
            appSettingsHelper.GetMetadata()?.user?.parentUserId != null
    }

    fun isMenuAllowed(menuId: String): Boolean {
        if (!isSharedUSer)
            return true

        // These three menus allow a shared user only when the key is present and its value does
        // not start with "0". For example, "110" allows and "011" denies. A missing key denies
        // here, unlike the per-key checks below.
        if (menuId == "202")
            return currentPermissions["managebusiness"]?.startsWith("0") == false

        if (menuId == "212")
            return currentPermissions["manageusers"]?.startsWith("0") == false

        if (menuId == "222")
            return currentPermissions["account"]?.startsWith("0") == false

        return true
    }

    fun isBottomSheetMenuAllowed(permissionKey: String): Boolean {
        return if (!isSharedUSer) {
            true
        } else {
            // Uses index 1, the same position as isEditAllowed. For example, "101" gives false.
            currentPermissions.get(permissionKey)?.toCharArray()?.get(1)?.equals('1') ?: true
        }
    }

    fun isViewAllowed(permissionKey: String): Boolean {
        return if (!isSharedUSer) {
            true
        } else {
            currentPermissions.get(permissionKey)?.toCharArray()?.get(0)?.equals('1') ?: true
        }
    }

    fun isEditAllowed(permissionKey: String): Boolean {
        return if (!isSharedUSer) {
            true
        } else {
            currentPermissions.get(permissionKey)?.toCharArray()?.get(1)?.equals('1') ?: true
        }
    }

    fun isDeleteAllowed(permissionKey: String): Boolean {
        return if (!isSharedUSer) {
            true
        } else {
            // For example, "110" denies delete and "111" allows it.
            currentPermissions.get(permissionKey)?.toCharArray()?.get(2)?.equals('1') ?: true
        }
    }
}
