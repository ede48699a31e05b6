package com.calledor.pl.uiwidgets.dialog

import android.content.Context
import android.view.View

/**
 * A hidden placeholder view that holds a dialog model and its fragment.
 */
class DLSDialogRNView(context: Context) : View(context) {
    var dlsDialogModel : DLSDialogModel = DLSDialogModel()
    var dlsDialogFragment: DLSDialogFragment? = null
    init {
        // GONE, so the placeholder takes no layout space and draws nothing.
        visibility = GONE
    }
}
