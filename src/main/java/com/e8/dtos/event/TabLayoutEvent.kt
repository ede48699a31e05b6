/*
 * Immutable event holding one integer named tab.
 */
package com.e8.dtos.event

class TabLayoutEvent(val tab: Int)
