/*
 * Shows and removes modal dialogs chosen by a ModalDialogType. Each show method follows the same
 * order: ask the type for a dialog model, put it in a Bundle under "dlsDialogModel", set that
 * Bundle as the new fragment's arguments, then show the fragment under the type's fragmentTag. The
 * methods differ in which model builder they call, which fragment class they create and what extra
 * they pass. dismiss uses the same fragmentTag to find the dialog again, and the class keeps no
 * state between calls.
 */
package com.calledor.pl.uiwidgets.progress

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.calledor.pl.uiwidgets.dialog.DLSDialogFragment
import com.calledor.pl.uiwidgets.dialog.DLSNonDismissableDialogFragment
import com.calledor.pl.uiwidgets.dismissDialogFragment
import os.pokledlite.R

class ModalDialogManager {
    /**
     * Builds the model from the type using the given Resources, with a fixed parent page name of
     * "pageName". Both callbacks default to null and are passed through unchanged.
     */
    fun display(
        resources: Resources,
        fragmentManager: FragmentManager,
        type: ModalDialogType,
        onPosButtonCallback: (() -> Unit)? = null,
        onNegButtonCallback: (() -> Unit)? = null
    ) {
        val dialogModel = type.dialogModel(
            resources = resources,
            fragmentManager = fragmentManager,
            parentPageName = "pageName",
            onNegativeButtonCallback = onNegButtonCallback,
            onPositiveButtonCallback = onPosButtonCallback
        )
        val alertDialogFragment = DLSDialogFragment()
        val args = Bundle()
        // putSerializable takes a Serializable, so the model must be one; storing it in the
        // arguments lets Android restore it if the fragment is recreated.
        args.putSerializable("dlsDialogModel", dialogModel)
        alertDialogFragment.arguments = args
        // The arguments are set before show because a fragment's arguments can't be replaced once
        // its state is saved. The tag given here is the one dismiss later passes.
        alertDialogFragment.show(fragmentManager, type.fragmentTag)
    }


    /**
     * Takes ready text rather than resource ids, even though two parameter names end in Res, so it
     * needs no Resources. pageName defaults to "alert".
     */
    fun displayCustom(
        headerTextRes: String,
        bodyTextRes: String,
        positiveButtonText: String,
        negativeButtonText: String,
        fragmentManager: FragmentManager,
        type: ModalDialogType,
        onPosButtonCallback: (() -> Unit)? = null,
        onNegButtonCallback: (() -> Unit)? = null,
        pageName: String = "alert"
    ) {

       val dialogModel = type.dialogModelCustom(
            headerTextResCustom = headerTextRes,
            bodyTextResCustom = bodyTextRes,
            negativeButtonTextResCustom = negativeButtonText,
            positiveButtonTextResCustom = positiveButtonText,
            fragmentManager = fragmentManager,
            parentPageName = pageName,
            onNegativeButtonCallback = onNegButtonCallback,
            onPositiveButtonCallback = onPosButtonCallback
        )

        //Construct this modaldialog object as fragmennt and populate with given data
        val alertDialogFragment = DLSDialogFragment()
        val args = Bundle()
        args.putSerializable("dlsDialogModel", dialogModel)
        alertDialogFragment.arguments = args
        //Show the dialog immediately
        alertDialogFragment.show(fragmentManager, type.fragmentTag)
    }

    fun displayNonDismissable(
        resources: Resources,
        fragmentManager: FragmentManager,
        type: ModalDialogType,
        onPosButtonCallback: (() -> Unit)? = null,
        onNegButtonCallback: (() -> Unit)? = null
    ) {
        // Unlike display, this passes an empty onRequestDismissCallback, so invoking that callback
        // does nothing.
        val dialogModel = type.dialogModel(
            resources = resources,
            fragmentManager = fragmentManager,
            parentPageName = "pageName",
            onNegativeButtonCallback = onNegButtonCallback,
            onPositiveButtonCallback = onPosButtonCallback,
            onRequestDismissCallback = { }
        )
        val alertDialogFragment = DLSNonDismissableDialogFragment()
        val args = Bundle()
        args.putSerializable("dlsDialogModel", dialogModel)
        alertDialogFragment.arguments = args
        alertDialogFragment.show(fragmentManager, type.fragmentTag)
    }
    /**
     * The title comes from the caller and the only button label is the btn_Ok string. There is no
     * negative callback.
     */
    fun displayWithCustomView(
        resources: Resources,
        fragmentManager: FragmentManager,
        view: View?,
        type: ModalDialogType,
        title: String,
        onPosButtonCallback: (() -> Unit)? = null
    ) {
        val positiveButtonText = resources.getString(R.string.btn_Ok)
        val dialogModel = type.dialogModelCustomNotification(
            fragmentManager = fragmentManager,
            ctaText = positiveButtonText,
            title = title,
            onPositiveButtonCallback = onPosButtonCallback
        )
        val alertDialogFragment = DLSDialogFragment()
        val args = Bundle()
        args.putSerializable("dlsDialogModel", dialogModel)
        alertDialogFragment.arguments = args
        // With a null view the fragment shows only what the model holds. A non-null view is added
        // before show is called.
        if (view != null) {
            alertDialogFragment.addCustomView(view)
        }
        alertDialogFragment.show(fragmentManager, type.fragmentTag)
    }

    /**
     * Passes the type's fragmentTag, so the type given here must carry the same tag as the type
     * used to show the dialog.
     */
    fun dismiss(fragmentManager: FragmentManager, type: ModalDialogType) {
        fragmentManager.dismissDialogFragment(type.fragmentTag)
    }
}
