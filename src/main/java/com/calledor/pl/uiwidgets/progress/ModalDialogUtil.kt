/*
 * Builds DLSDialogModel objects from a ModalDialogType receiver in three forms: one with text read
 * from string resources, one with text passed in directly, and a one-button notification. In the
 * two-button forms the negative action gets the SECONDARY style and comes first, and the positive
 * action gets the PRIMARY style and comes second. Every button press first calls
 * dismissDialogFragment with the receiver's fragmentTag and only then runs the caller's optional
 * callback. A null callback means the press only dismisses.
 */
package com.calledor.pl.uiwidgets.progress

import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import com.calledor.pl.uiwidgets.button.DLSButtonStyle
import com.calledor.pl.uiwidgets.dialog.DLSButtonModel
import com.calledor.pl.uiwidgets.dialog.DLSDialogModel
import com.calledor.pl.uiwidgets.dismissDialogFragment

/**
 * Strings are looked up once, when the model is built, from the receiver's resource ids. An id
 * with no matching resource makes getString throw Resources.NotFoundException.
 */
fun ModalDialogType.dialogModel(
    resources: Resources,
    fragmentManager: FragmentManager,
    parentPageName: String,
    onNegativeButtonCallback: (() -> Unit)? = null,
    onPositiveButtonCallback: (() -> Unit)? = null,
    onRequestDismissCallback: (() -> Unit)? = null
) = DLSDialogModel().apply {
    headerText = resources.getString(headerTextRes)
    bodyText = resources.getString(bodyTextRes)
    // Inside each onPress the dismiss call comes before the callback, so the callback runs after
    // the dismissal has been asked for.
    buttons = arrayListOf(
        DLSButtonModel(
            style = DLSButtonStyle.SECONDARY,
            text = resources.getString(negativeButtonTextRes),
            onPress = {
                fragmentManager.dismissDialogFragment(fragmentTag)
                onNegativeButtonCallback?.invoke()
            }
        ),
        DLSButtonModel(
            style = DLSButtonStyle.PRIMARY,
            text = resources.getString(positiveButtonTextRes),
            onPress = {
                fragmentManager.dismissDialogFragment(fragmentTag)
                onPositiveButtonCallback?.invoke()
            }
        )
    )
    pageName = parentPageName
    // This is stored as given, so it stays null when the caller passes no callback.
    onRequestDismiss = onRequestDismissCallback
}

/**
 * Takes already-resolved strings, so it needs no Resources. From the receiver it uses only
 * fragmentTag.
 */
fun ModalDialogType.dialogModelCustom(
    headerTextResCustom: String,
    bodyTextResCustom: String,
    negativeButtonTextResCustom: String,
    positiveButtonTextResCustom: String,
    fragmentManager: FragmentManager,
    parentPageName: String,
    onNegativeButtonCallback: (() -> Unit)? = null,
    onPositiveButtonCallback: (() -> Unit)? = null,
    onRequestDismissCallback: (() -> Unit)? = null
) = DLSDialogModel().apply {
    headerText = headerTextResCustom
    bodyText = bodyTextResCustom
    buttons = arrayListOf(
        DLSButtonModel(
            style = DLSButtonStyle.SECONDARY,
            text = negativeButtonTextResCustom,
            onPress = {
                fragmentManager.dismissDialogFragment(fragmentTag)
                onNegativeButtonCallback?.invoke()
            }
        ),
        DLSButtonModel(
            style = DLSButtonStyle.PRIMARY,
            text = positiveButtonTextResCustom,
            onPress = {
                fragmentManager.dismissDialogFragment(fragmentTag)
                onPositiveButtonCallback?.invoke()
            }
        )
    )
    pageName = parentPageName
    onRequestDismiss = onRequestDismissCallback
}

/**
 * Sets only the header and one button. bodyText, pageName and onRequestDismiss keep whatever
 * DLSDialogModel gives them by default. The single button is styled SECONDARY but runs the
 * positive callback.
 */
fun ModalDialogType.dialogModelCustomNotification(
    fragmentManager: FragmentManager,
    ctaText : String,
    title : String,
    onPositiveButtonCallback: (() -> Unit)? = null
) = DLSDialogModel().apply {
    headerText = title
    buttons = arrayListOf(
        DLSButtonModel(
            style = DLSButtonStyle.SECONDARY,
            text = ctaText,
            onPress = {
                fragmentManager.dismissDialogFragment(fragmentTag)
                onPositiveButtonCallback?.invoke()
            }
        )
    )

}
