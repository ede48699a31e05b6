package com.e8.common.enums

/**
 * FULLPIN and OVERFLOW sit between other constants, so moving either one shifts the ordinals of
 * the constants after it.
 */
enum class PinType {

    // Key pad numbers clicked
    NUMBER,

    // Reset
    UNDORESETMODE,

    FULLPIN,

    // RESET KEY
    RESET,

    // Back space
    BACKSPACE,

    OVERFLOW,


    // None
    NONE

}
