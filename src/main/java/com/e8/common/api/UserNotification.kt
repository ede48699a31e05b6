/*
 * Holds one notification record; every field is a var with a default, so it can be built empty and
 * filled in later.
 */
package com.e8.common.api

data class UserNotification(
    var typeid: Int = 0,
    var isIsread: Boolean = false,
    var imageurl: String? = null,
    var title: String = "",
    var body: String = "",
    var date: Long = 0L,
    var ts: Long = 0L,
    var id: Long = 0L,
    var msgid: String = ""
)
