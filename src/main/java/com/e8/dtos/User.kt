package com.e8.dtos

import java.util.HashMap

class User {
    var Id: String? = null
    var ParentUserId: String? = null
    var CreatedDate: String? = null
    var DisplayName: String? = null
    var UserId: String? = null
    var Pin: String? = null
    var ThumbnailUrl: String? = null
    /**
     * Values are strings; UserMetaData parses devicecount and purchaseexpiry from them.
     */
    var Metadata: HashMap<String, String>? = null
    var Permissions: HashMap<String, String>? = null
    var devicebackups: List<BackUpLog> = listOf()
    var RecentBackupTimestamp: Long = 0
    var RecentLoginTimestamp: Long = 0


}
