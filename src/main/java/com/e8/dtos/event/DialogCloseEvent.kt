/*
 * Empty marker class with no state; only its type carries meaning.
 */
package com.e8.dtos.event

class DialogCloseEvent
