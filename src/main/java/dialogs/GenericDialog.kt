/*
 * Configurable bottom-sheet dialog with a title, an HTML message and up to three buttons, built by
 * chaining setters on the instance that builder() returns. The setters only store values.
 * onCreateView reads them once to fill in default labels, choose button visibility and colour, and
 * wire each button to run its optional action and then dismiss. All configuration therefore has to
 * happen before the view is created.
 */
package dialogs

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import data.IActivityCallBack
import fragments.BottomSheetBaseFragment
import os.pokledlite.R
import os.pokledlite.databinding.GenericdialogBinding

class GenericDialog : BottomSheetBaseFragment() {
 private lateinit var binding: GenericdialogBinding
    var title: String? = null
        private set
    var message: String? = null
        private set
    var okmessage: String? = null
        private set
    var cancelmessage: String? = null
        private set
    var thirdmessage: String? = null
        private set

    /**
     * okRunnable and cancelRunnable can be set directly or through the with* methods; each runs
     * from a button click.
     */
    var okRunnable: Runnable? = null
    var cancelRunnable: Runnable? = null
    var thirdRunnable: Runnable? = null
        private set
    var isHidecancel = false
        private set
    var isOkButtonRed = false
        private set
    var onAction: IActivityCallBack<Boolean>? = null
        private set
    var currentActivity: Activity? = null
    var includeCheckbox: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GenericdialogBinding.inflate(inflater)


        binding.cancel.setOnClickListener {
            dismiss()
        }
        // A null or empty label falls back to the localized OK string, and the Cancel label below
        // does the same.
        if (TextUtils.isEmpty(okmessage)) {
            okmessage = plAppContext.getString(R.string.btn_Ok)
        }

        if (TextUtils.isEmpty(cancelmessage)) {
            cancelmessage = plAppContext.getString(R.string.btn_cancel)
        }
        // The third button has no default label, so it is shown only when a label was given.
        if (TextUtils.isEmpty(
                thirdmessage
            )
        ) {
            binding.thirButton.visibility = View.GONE
        } else {
            binding.thirButton.visibility = View.VISIBLE
        }
        if (!TextUtils.isEmpty(message)) {
            // The message is parsed as HTML, so tags such as <b> are rendered. An empty message
            // leaves the layout's own text in place.
            binding.txtMsg.text = Html.fromHtml(message)
        }

        // The red option changes only the look: a red tint with white text on the OK button.
        if (isOkButtonRed) {
            binding.ok.backgroundTintList =
                ContextCompat.getColorStateList(
                    plAppContext,
                    R.color.red)
            binding.ok.setTextColor(
                ContextCompat.getColorStateList(
                    plAppContext,
                    R.color.white))
        }
        binding.title.text = title
        binding.ok.text = okmessage
        binding.cancel.text = cancelmessage
        binding.thirButton.text = thirdmessage

        // The optional action runs before dismiss, so it executes while the dialog is still
        // showing.
        binding.ok.setOnClickListener { v ->
            if (okRunnable != null) {
                okRunnable!!.run()
            }
            dismiss()
        }
        // This listener replaces the one set at the start of the method, so Cancel runs
        // cancelRunnable and then dismisses.
        binding.cancel.setOnClickListener { v ->
            if (cancelRunnable != null) {
                cancelRunnable!!.run()
            }
            dismiss()
        }
        binding.thirButton.setOnClickListener { v ->
            if (thirdRunnable != null) {
                thirdRunnable!!.run()
            }
            dismiss()
        }
        // Cancel is only hidden; its label and listener are still set.
        if (isHidecancel) {
            binding.cancel.visibility = View.GONE
        }
        return binding.root
    }

    /**
     * Each setter stores its value and returns the same dialog, so calls can be chained.
     */
    fun withCurrentActivity(currentActivity: Activity?): GenericDialog {
        this.currentActivity = currentActivity
        return this
    }

    fun setTitle(title: String?): GenericDialog {
        this.title = title
        return this
    }

    fun setMessage(message: String?): GenericDialog {
        this.message = message
        return this
    }

    fun setOkmessage(okmessage: String?): GenericDialog {
        this.okmessage = okmessage
        return this
    }


    fun setCancelmessage(cancelmessage: String?): GenericDialog {
        this.cancelmessage = cancelmessage
        return this
    }


    fun setThirdmessage(thirdmessage: String?): GenericDialog {
        this.thirdmessage = thirdmessage
        return this
    }
    fun withOkRunnable(okRunnable: Runnable?): GenericDialog {
        this.okRunnable = okRunnable
        return this
    }

    fun withCancelRunnable(cancelRunnable: Runnable?): GenericDialog {
        this.cancelRunnable = cancelRunnable
        return this
    }


    fun setThirdRunnable(thirdRunnable: Runnable?): GenericDialog {
        this.thirdRunnable = thirdRunnable
        return this
    }

    fun setOkButtonRed(okButtonRed: Boolean): GenericDialog {
        isOkButtonRed = okButtonRed
        return this
    }
  companion object{
      /**
       * Returns a new dialog rather than a separate builder object, so the chained calls configure
       * the fragment itself.
       */
      fun builder(): GenericDialog {
          return GenericDialog()
      }
  }

}
