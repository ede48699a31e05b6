/*
 * Event carrying an integer resource id, zero until a caller sets it.
 */
package com.e8.dtos.event

class ShowToastEvent() {
    var resID = 0
}
