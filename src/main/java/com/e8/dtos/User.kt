/*
 * Models a user account as Gson reads it. Each annotated field maps to a capitalised JSON key,
 * while the three unannotated fields use Gson's default naming. Metadata and Permissions arrive as
 * string-to-string maps, and UserMetaData parses devicecount and purchaseexpiry out of metadata.
 */
package com.e8.dtos

import com.google.gson.annotations.SerializedName
import java.util.HashMap

class User {
    @SerializedName("Id") var id: String? = null
    @SerializedName("ParentUserId") var parentUserId: String? = null
    @SerializedName("CreatedDate") var createdDate: String? = null
    @SerializedName("DisplayName") var displayName: String? = null
    @SerializedName("UserId") var userId: String? = null
    @SerializedName("Pin") var pin: String? = null
    @SerializedName("ThumbnailUrl") var thumbnailUrl: String? = null
    @SerializedName("Metadata") var metadata: HashMap<String, String>? = null
    @SerializedName("Permissions") var permissions: HashMap<String, String>? = null
    var devicebackups: List<BackUpLog> = listOf()
    var RecentBackupTimestamp: Long = 0
    var RecentLoginTimestamp: Long = 0


}
