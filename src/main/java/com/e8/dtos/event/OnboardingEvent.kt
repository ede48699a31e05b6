/*
 * Names a page and mode; the dismissal flag and user id have defaults.
 */
package com.e8.dtos.event

import com.e8.common.enums.OnboardingMode

data class OnboardingEvent(
    val page: String,
    val mode: OnboardingMode,
    val isDismissed:Boolean = false,
    val userid:String=""
)
