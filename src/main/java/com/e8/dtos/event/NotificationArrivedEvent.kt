/*
 * Holds a count, zero by default; setCount returns this for chaining.
 */
package com.e8.dtos.event

class NotificationArrivedEvent {
    private var count = 0
    fun getCount(): Int {
        return count
    }

    fun setCount(count: Int): NotificationArrivedEvent {
        this.count = count
        return this
    }
}
