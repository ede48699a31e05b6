/*
 * Holds mutable registration fields; the two timestamps default to zero and every other field to
 * null.
 */
package models

import java.util.Dictionary

class RegistrationResponse {
    var CreatedDate: Long = 0
    var Pin: String? = null
    var RecentLoginTimestamp: Long = 0
    var ThumbnailUrl: String? = null
    var UserId: String? = null
    var Roles: Dictionary<String, String>? = null
    var Id: String? = null
}
