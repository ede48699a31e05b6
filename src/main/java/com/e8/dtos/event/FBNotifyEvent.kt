/*
 * Mode and payload are set at construction; body and metadata start empty.
 */
package com.e8.dtos.event

class FBNotifyEvent(
    var mode: String,
    var payload: String
) {
    var body: String = ""
    var metadata: String = ""
}
