package com.e8.common.enums

/**
 * Only HEADER and DEFAULT change with settings, as their comments state; the six constants after
 * them are fixed fonts.
 */
enum class FontStyle {

    // Text style used in text which is kind of headline or for header
    // Header and normal font will keep changing as per the values
    HEADER,

    // Default font used in general all over App, could be used when we do not have other fonts or do not require change
    // Header, button and normal text will change as per the values
    //Button is not changing
    DEFAULT,

    // Basic fonts having fixed value
    OPENSANSBOLD,
    OPENSANSREGULAR,
    /**
     * LIGHT through EXTRABOLD follow OPENSANSREGULAR as further fixed fonts, listed in rising
     * weight.
     */
    LIGHT,
    MEDIUM,
    BOLD,
    EXTRABOLD

}
