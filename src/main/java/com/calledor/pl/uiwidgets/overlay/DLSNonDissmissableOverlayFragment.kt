/*
 * Shows a dialog fragment whose content slides up from the bottom on a spring and, through
 * dismissWithAnimation, slides back down before the fragment is dismissed. onCreateView wraps the
 * subclass view from getDLSOverlayContentView in the inflated overlay frame and sets up the dialog
 * window. onStart sizes the window and runs the entry animation, and the inner dialog sends back
 * presses and overlay taps through onRequestDismiss. That hook returns true here, so neither a
 * back press nor an overlay tap closes the dialog unless a subclass overrides it.
 */
package com.calledor.pl.uiwidgets.overlay

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.fragment.app.DialogFragment
import controls.getWindowSize
import os.pokledlite.R

open class DLSNonDissmissableOverlayFragment : DialogFragment() {
    /**
     * Read only in onStart, so a change takes effect the next time the fragment starts; true gives
     * MATCH_PARENT and false gives WRAP_CONTENT, and the same holds for the height flag.
     */
    var isFullScreenWidth = true
    var isFullScreenHeight = true

    /**
     * Root frame of the overlay, held from onCreateView to onDestroyView and used by both
     * animations and by the dialog's click listener.
     */
    private var dlsOverlay: FrameLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        dlsOverlay = inflater.inflate(
            R.layout.dls_overlay,
            container
        ) as FrameLayout
        dlsOverlay?.addView(getDLSOverlayContentView())

        // requestFeature is only accepted before the window's content is added, so the window is
        // set up while the view is still being created. FLAG_NOT_TOUCH_MODAL lets touches outside
        // the window reach the windows behind it.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
        }
        return dlsOverlay
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The inner dialog routes back presses through onRequestDismiss.
        return DLSDialogWithDismiss(requireContext(), theme)
    }

    override fun onStart() {
        super.onStart()
        val width: Int = if (isFullScreenWidth) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val height: Int = if (isFullScreenHeight) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        dialog?.window?.setLayout(width, height)

        dlsOverlay?.let {
            // Springs translationY to 0 from the activity's window size y, so the overlay starts
            // one window height below its place. For example, 1920 starts it at 1920 px, and it
            // settles at 0 with a slight bounce. With no activity, the start is 0 and nothing
            // moves.
            val animation = SpringAnimation(it, DynamicAnimation.TRANSLATION_Y, 0f)
            val yVal = activity?.getWindowSize()?.y ?: 0
            animation.setStartValue(yVal.toFloat())
            animation.setStartVelocity(0f)
            animation.spring.dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
            animation.spring.stiffness = SpringForce.STIFFNESS_LOW
            animation.start()
        }
    }

    open fun getDLSOverlayContentView(): View? = null

    /**
     * Defaults to 0.7 from DIM_AMOUNT; subclasses may return another amount.
     */
    open fun getDLSOverlayDim(): Float = DIM_AMOUNT

    override fun onDestroyView() {
        // Cleared before super, so dismissWithAnimation does nothing once the view is gone.
        dlsOverlay = null
        super.onDestroyView()
    }

    open fun onRequestDismiss(): Boolean {
        // True makes DLSDialogWithDismiss.onBackPressed return early, so back presses and overlay
        // taps leave the dialog open.
        return true
    }

    fun dismissWithAnimation() {
        dlsOverlay?.let {
            // This reverses the entry spring: translationY goes from 0 to the window's y with no
            // bounce, and the fragment is dismissed only when the spring ends. If the view is
            // already gone, nothing runs and the dialog stays open.
            val animation = SpringAnimation(it, DynamicAnimation.TRANSLATION_Y)
            val yVal = activity?.getWindowSize()?.y ?: 0
            animation.setStartValue(0F)
            animation.setStartVelocity(0f)
            animation.spring = SpringForce(yVal.toFloat())
            animation.spring.dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
            animation.spring.stiffness = SpringForce.STIFFNESS_LOW
            // The canceled flag is ignored, so a cancelled spring also dismisses. Here super is
            // DialogFragment.dismiss.
            animation.addEndListener { _, _, _, _ ->
                super.dismiss()
            }
            animation.start()
        }
    }

    inner class DLSDialogWithDismiss(
        context: Context,
        themeResId: Int
    ) : Dialog(context, themeResId) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A tap on the overlay is treated as a back press and passes the same check. If
            // dlsOverlay is still null when the dialog is created, no listener is attached.
            dlsOverlay?.setOnClickListener { onBackPressed() }
        }

        override fun onBackPressed() {
            if (onRequestDismiss()) {
                return
            }
            // Dialog.onBackPressed cancels the dialog if it is cancelable.
            super.onBackPressed()
        }
    }

    companion object {
        private const val DIM_AMOUNT = 0.7f
    }
}
