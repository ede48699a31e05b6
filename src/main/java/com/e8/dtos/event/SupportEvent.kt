/*
 * Event holding a privately set message and a public payload string; both setters return the same
 * instance so they can be chained.
 */
package com.e8.dtos.event

class SupportEvent  {

    private var message: String? = null
    var payload: String? = null
    fun getMessage(): String? {
        return message
    }

    fun setMessage(message: String?)
            : SupportEvent
    {return this.apply {this.message = message}}

    fun setPayload(payload: String?)
            : SupportEvent
    {return this.apply {this.payload = payload}}


}
