package com.e8.common.enums

// This enum holds the different action for the fragment which can be triggered from activity
enum class FragmentMessageType {

    // Party group view on main screen
    OPENGROUPVIEW,

    // Party group view on main screen
    CLOSEGROUPVIEW
}
