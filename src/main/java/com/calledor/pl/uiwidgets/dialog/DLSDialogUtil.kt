/*
 * Shows a dialog at once with the given custom view and a single CTA button, under the model's
 * dialogName tag. The model travels to the fragment through its arguments. The caller dismisses
 * the returned fragment.
 */
package com.calledor.pl.uiwidgets.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import java.util.ArrayList

/**
 * Show a modal dialog with progress indicator & CTA button, returns [DLSDialogFragment] to close programmatically, use .dismiss()
 */
fun showProgressModalWithCTA(
    view: View,
    fragmentManager: FragmentManager,
    initialDLSDialogModel: DLSDialogModel,
    ctaButton: DLSButtonModel,
    onCTAClicked: () -> Unit,
): DLSDialogFragment {
    val dialog = DLSDialogFragment()
    // Replaces any onDismissed the caller set with a callback that does nothing.
    initialDLSDialogModel.onDismissed = {

    }
    // Changes the caller's button in place: onPress is overwritten and the model's existing
    // buttons are discarded.
    val myButtons = ArrayList<DLSButtonModel>().apply {
        ctaButton.onPress = {
            onCTAClicked()
        }
        add(ctaButton)
    }
    initialDLSDialogModel.buttons = myButtons

    val bundle = Bundle().apply {
        putSerializable(ARG_DLS_DIALOG_MODEL, initialDLSDialogModel)
    }
    dialog.addCustomView(view)
    dialog.arguments = bundle
    dialog.show(fragmentManager, initialDLSDialogModel.dialogName)
    return dialog
}
