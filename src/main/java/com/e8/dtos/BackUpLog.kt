/*
 * Holds two string identifiers and a backup timestamp for one backup record.
 */
package com.e8.dtos

class BackUpLog {
    var bid: String = ""
    var did: String = ""
    var backupts: Long = 0
}
