/*
 * Event payload holding only a flag that says whether progress should be shown.
 */
package com.e8.dtos.event

class ProgressMessage (
  val ShowProgress: Boolean
)
