/*
 * Describes a shared user with an email, PIN, last login time and a permission string for each
 * tag.
 */
package com.e8.common.models

data class SharedUser (val userId: String, val displayName: String)
{
    var email: String = ""
    var pin: String = ""
    var lastlogin: Long? = 0
    var permissions: HashMap<String, String> = hashMapOf()

    /**
     * Reads the character at position in the tag's permission string: "101" at position 1 gives
     * false, and a missing tag gives false.
     */
    fun isAuthorized(tag: String, position: Int): Boolean {
        var isAuth = false
        permissions[tag]?.let {perm ->
            isAuth = perm.toCharArray()[position] == '1'
        }
        return isAuth
    }
}
