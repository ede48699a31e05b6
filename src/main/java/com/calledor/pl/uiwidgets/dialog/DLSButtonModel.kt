package com.calledor.pl.uiwidgets.dialog

import com.calledor.pl.uiwidgets.button.DLSButtonStyle
import java.io.Serializable

data class DLSButtonModel(
    /**
     * Button is disabled if it's false.
     */
    var enable: Boolean = true,
    /**
     * Button style.
     */
    var style: DLSButtonStyle? = null,
    /**
     * Button text
     */
    var text: String? = null,
    /**
     * Icon name to display on the button.
     */
    var iconName: String? = null,
    /**
     * Button click callback
     */
    var onPress: (() -> Unit)? = null
) : Serializable
