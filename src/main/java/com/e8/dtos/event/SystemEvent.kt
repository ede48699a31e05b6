/*
 * Event type with no fields; its arrival alone is the signal.
 */
package com.e8.dtos.event

class SystemEvent {

}
