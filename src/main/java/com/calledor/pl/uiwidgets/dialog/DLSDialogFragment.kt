/*
 * Shows a modal dialog whose content is a DLSDialogView built from a DLSDialogModel. The model
 * comes from the fragment arguments until the view exists and from the view after that. A custom
 * view is only attached if it was added before the content view is built. Dismiss requests go to
 * the model's callback when one is set, and dismissal fires onDismissed. Delayed shows are posted
 * to a main-looper handler that onDestroyView cancels.
 */
package com.calledor.pl.uiwidgets.dialog

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentManager
import com.calledor.pl.uiwidgets.overlay.DLSOverlayFragment
import dialogs.modaldialog.DLSDialogView

const val ARG_DLS_DIALOG_MODEL = "dlsDialogModel"

class DLSDialogFragment: DLSOverlayFragment() {
    private var customView: View? = null
    private var dlsDialogView: DLSDialogView? = null
    private var showOnDelayHandler: Handler? = null

    override fun getDLSOverlayContentView(): View? {
        context?.let {
            dlsDialogView = DLSDialogView(it, getDLSDialogModel())
        }
        customView?.let { view ->
            dlsDialogView?.addCustomView(view)
        }
        return dlsDialogView
    }

    /**
     * Returns true right after invoking the model's callback, which skips the base handling.
     * Without a callback, the base class decides.
     */
    override fun onRequestDismiss(): Boolean {
        getDLSDialogModel().onRequestDismiss?.let {
            it.invoke()
            return true
        }
        return super.onRequestDismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        getDLSDialogModel().onDismissed?.invoke()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        cancelShowOnDelay()
        dlsDialogView = null
        super.onDestroyView()
    }

    /**
     * Does nothing until the view exists. After it runs, getDLSDialogModel returns this model
     * rather than the one in the arguments.
     */
    fun update(dlsDialogmodel: DLSDialogModel) {
        dlsDialogView?.dlsDialogModel = dlsDialogmodel
        dlsDialogView?.update()
    }

    fun addCustomView(view: View?) {
        view?.let {
            customView = it
        }
    }

    /**
     * Delay is in milliseconds. A repeated call replaces the pending show until cancelShowOnDelay runs.
     */
    fun showOnDelay(fragmentManager: FragmentManager, fragmentTag: String, delay: Long = 500) {
        getHandler().removeCallbacksAndMessages(null)
        getHandler().postDelayed({
            // Skips the show if the fragment is already added or the manager has saved its state,
            // since committing a show after state is saved throws.
            if (!isAdded && !fragmentManager.isStateSaved) {
                show(fragmentManager, fragmentTag)
            }
        }, delay)
    }

    fun cancelShowOnDelay() {
        showOnDelayHandler?.removeCallbacksAndMessages(null)
        showOnDelayHandler = null
    }

    /**
     * Falls back to an empty default model when no arguments were set.
     */
    private fun getDLSDialogModel(): DLSDialogModel {
        return dlsDialogView?.dlsDialogModel
            ?: ((arguments?.getSerializable(ARG_DLS_DIALOG_MODEL) as DLSDialogModel?) ?: DLSDialogModel())
    }

    private fun getHandler() : Handler {
        if(showOnDelayHandler == null) {
            showOnDelayHandler = Handler(Looper.getMainLooper())
        }
        return showOnDelayHandler!!
    }
}
