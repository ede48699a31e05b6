/*
 * Hosts a dialog view inside a non-dismissable overlay fragment, building the view from a model
 * taken from the live view, the fragment arguments or a default. When the model has an
 * onRequestDismiss callback, dismiss requests go to it; otherwise they go to the parent's
 * handling. showOnDelay posts show() on a lazily created main-looper handler, and onDestroyView
 * cancels pending posts and drops the view reference.
 */
package com.calledor.pl.uiwidgets.dialog

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentManager
import com.calledor.pl.uiwidgets.overlay.DLSNonDissmissableOverlayFragment
import dialogs.modaldialog.DLSDialogView

class DLSNonDismissableDialogFragment : DLSNonDissmissableOverlayFragment() {

    private var dlsDialogView: DLSDialogView? = null
    private var customView: View? = null

    private var showOnDelayHandler: Handler? = null

    override fun getDLSOverlayContentView(): View? {
        // The view is only rebuilt while a context is attached; otherwise the previous
        // dlsDialogView is returned.
        context?.let {
            dlsDialogView = DLSDialogView(requireContext(), getDLSDialogModel())
        }
        // A custom view is attached only if addCustomView ran before this method.
        customView?.let { dlsDialogView?.addCustomView(it) }
        return dlsDialogView
    }

    override fun onRequestDismiss(): Boolean {
        // Returns true without calling the parent's handling.
        if (getDLSDialogModel().onRequestDismiss != null) {
            getDLSDialogModel().onRequestDismiss?.invoke()
            return true
        }
        return super.onRequestDismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The model's callback runs before the parent's onDismiss.
        getDLSDialogModel().onDismissed?.invoke()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        // Keeps a pending delayed show from firing after the view is gone.
        cancelShowOnDelay()
        dlsDialogView = null
        super.onDestroyView()
    }

    // Prefers the live view's model, then the one passed in the arguments, then a default one
    private fun getDLSDialogModel(): DLSDialogModel {
        return dlsDialogView?.dlsDialogModel
            ?: arguments?.getSerializable("dlsDialogModel") as DLSDialogModel?
            ?: DLSDialogModel()
    }

    /**
     * Has no effect before the view exists, and the arguments keep the old model.
     */
    fun update(dlsDialogmodel: DLSDialogModel) {
        dlsDialogView?.dlsDialogModel = dlsDialogmodel
        dlsDialogView?.update()
    }

    /**
     * A null view is ignored, so the earlier custom view is kept.
     */
    fun addCustomView(view: View?) {
        view?.let { customView = view }

    }

    fun showOnDelay(fragmentManager: FragmentManager, fragmentTag: String, delay: Long = 500) {
        getHandler().postDelayed({
            // The state is checked when the post fires, not when it is scheduled; a destroyed or
            // saved manager makes the show a silent no-op.
            if (!fragmentManager.isDestroyed && !fragmentManager.isStateSaved) {
                this.show(fragmentManager, fragmentTag)
            }
        }, delay)
    }

    fun cancelShowOnDelay() {
        showOnDelayHandler?.removeCallbacksAndMessages(null)
        showOnDelayHandler = null
    }

    /**
     * A single handler is reused across calls, so one cancelShowOnDelay removes every pending
     * show.
     */
    private fun getHandler(): Handler {
        var currentHandler = showOnDelayHandler
        if (currentHandler == null) {
            currentHandler = Handler(Looper.getMainLooper())
            showOnDelayHandler = currentHandler
        }

        return currentHandler
    }
}
