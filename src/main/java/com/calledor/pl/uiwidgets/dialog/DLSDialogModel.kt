package com.calledor.pl.uiwidgets.dialog

import java.io.Serializable
import java.util.ArrayList

/**
 * To show dialog, visible=true
 * To hide dialog, visible=false
 *
 */
data class DLSDialogModel(
    var visible: Boolean = true,
    var headerText: String? = null,
    var bodyText: String? = null,
    var progress: Int? = null,
    var indeterminateProgress: Boolean = false,
    var progressText: String? = null,
    var onRequestDismiss: (() -> Unit)? = null,
    var onDismissed: (() -> Unit)? = null,
    var buttons: ArrayList<DLSButtonModel> = ArrayList(),
    var dialogName: String = "DefaultDLSDialog",
    var pageName: String? = null,
) : Serializable
