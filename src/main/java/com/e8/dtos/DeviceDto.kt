/*
 * Holds a device's id, name, last-access value and sync status string.
 */
package com.e8.dtos

class DeviceDto {
    var id: String = ""
    var name: String = ""
    var lastaccess: Long = 0L
    var syncstatus: String = ""

}
