package com.e8.common.enums

/**
 * States for reminder mode- default is none
 * Reminder 95% of the time will have share and delete only
 */
enum class ReminderMode {

    // Delete reminder
    Delete,

    // Reminder can be share
    Share,

    // Reminder has nothing
    None

}
