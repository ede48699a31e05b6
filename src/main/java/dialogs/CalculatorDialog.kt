/*
 * Presents a calculator keypad in an expanded bottom sheet and passes its result back to a caller.
 * Each key press becomes a named command on a CalculatorImpl, which gets this fragment as its
 * ICalculator callback. setValue records the value it receives as the current result and shows it.
 * A memory key switches between storing and recalling that result. The copy, add and send keys
 * hand the result on through the clipboard or the registered IDialogDataListener and then close
 * the sheet. Invoice mode hides those keys and shows only a cancel key.
 */
package dialogs

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import calculator.CalculatorImpl
import calculator.Formatter
import calculator.ICalculator
import com.e8.common.enums.ToastType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import fragments.BottomSheetBaseFragment
import os.pokledlite.IDialogDataListener
import os.pokledlite.R
import os.pokledlite.databinding.CalculatorDialogBinding

class CalculatorDialog : BottomSheetBaseFragment(), ICalculator {


  lateinit var vibrator: Vibrator
  lateinit var calculator: CalculatorImpl
  lateinit var binding: CalculatorDialogBinding
  /**
   * Value saved by the memory key; it stays null until the key has been pressed once in store
   * mode.
   */
  private var memoryValue: String? = null
  /**
   * Last value passed to setValue; the send key delivers this value, not the displayed text, and
   * the memory key stores it.
   */
  private var currentResult: String? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
    binding = CalculatorDialogBinding.inflate(requireActivity().layoutInflater)

    val view = binding.root
    dialog.setContentView(view)
    // The content view's parent is the sheet container, so the behavior is taken from it;
    // expanding and fitting to contents opens the sheet at full layout height rather than peeking.
    mBehavior = BottomSheetBehavior.from(view.parent as View)
    mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    mBehavior.isFitToContents = true
    (view.parent as View).run {
      // Clearing the container's tint and background leaves only the layout's own background
      // visible around the keypad.
      backgroundTintMode = PorterDuff.Mode.CLEAR
      backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
      setBackgroundColor(Color.TRANSPARENT)
    }

    return dialog
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = CalculatorDialogBinding.inflate(requireActivity().layoutInflater)
    val args = arguments
    // Invoice mode is read from the fragment arguments; with no arguments or no flag, getBoolean
    // yields false and all result keys stay visible.
    if (args != null && args.getBoolean("invoicemode")) {
      binding.btnCopy.visibility = View.INVISIBLE
      binding.btnAddresult.visibility = View.INVISIBLE
      binding.btnSendresult.visibility = View.INVISIBLE
      binding.cancel.visibility = View.VISIBLE
    }
    // The vibrator has to exist before CalculatorImpl is built, because it is passed into its
    // constructor.
    vibrator = plAppContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    calculator = CalculatorImpl(this, plAppContext, vibrator, numberFormatHelper)
    binding.btn1.setOnClickListener { calculator.numpadClicked("one") }
    binding.btn2.setOnClickListener { calculator.numpadClicked("two") }
    binding.btn3.setOnClickListener { calculator.numpadClicked("three") }
    binding.btn4.setOnClickListener { calculator.numpadClicked("four") }
    binding.btn5.setOnClickListener { calculator.numpadClicked("five") }
    binding.btn6.setOnClickListener { calculator.numpadClicked("six") }
    binding.btn7.setOnClickListener { calculator.numpadClicked("seven") }
    binding.btn8.setOnClickListener { calculator.numpadClicked("eight") }
    binding.btn9.setOnClickListener { calculator.numpadClicked("nine") }
    binding.btn0.setOnClickListener { calculator.numpadClicked("zero") }
    binding.btnDecimal.setOnClickListener { calculator.numpadClicked("decimal") }
    binding.btnEquals.setOnClickListener { calculator.handleEquals() }
    binding.btnClear.setOnClickListener { calculator.handleClear() }
    binding.btnPlus.setOnClickListener { calculator.handleOperation("plus") }
    binding.btnMinus.setOnClickListener { calculator.handleOperation("minus") }
    binding.btnMultiply.setOnClickListener { calculator.handleOperation("multiply") }
    binding.btnDivide.setOnClickListener { calculator.handleOperation("divide") }
    // The power key resets the calculator; the root key toggles memory store/recall
    binding.btnPower.setOnClickListener { calculator.handleReset() }
    binding.btnRoot.setOnClickListener { storeinMemory() }
    binding.btnCopy.setOnClickListener {
      val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      // Copies the displayed text as shown, which may differ from currentResult.
      val clip = ClipData.newPlainText("cvalue", binding.result.text.toString())
      clipboard.setPrimaryClip(clip)
      helper.ShowAppToast(R.string.resultcopied, ToastType.Success, requireActivity())
      dismiss()
    }
    binding.btnAddresult.setOnClickListener {
      // Sends the displayed text with a leading plus, so a display of "12.50" is delivered as
      // "+12.50"; with no listener registered nothing is delivered, but the sheet still closes.
      listerner?.SetDialogData("+" + binding.result.text)
      dismiss()
    }
    binding.btnSendresult.setOnClickListener {
      //pass result back
      listerner?.SetDialogData(currentResult)
      dismiss()
    }
    binding.cancel.setOnClickListener { dismiss() }
    return binding.root
  }

  /**
   * The button's own label holds the mode. With any label other than "MR", a press stores
   * currentResult and sets the label to "MR". The next press sees "MR", shows the stored value
   * formatted with its symbol and sets the label back to "M". Storing at a result of 7 and later
   * recalling therefore shows 7 again, whatever was computed in between.
   */
  private fun storeinMemory() {
    when {
      binding.btnRoot.text.toString().equals("MR", ignoreCase = true) -> {
        binding.btnRoot.text = "M"
        // toFloat needs memoryValue to be a plain numeric string; a null memoryValue passes null
        // to the formatter.
        binding.result.text = numberFormatHelper.getFormattedAmountWithSymbol(memoryValue?.toFloat())
      }

      else -> {
        memoryValue = currentResult
        binding.btnRoot.text = "MR"
      }
    }
  }

  var listerner: IDialogDataListener<String>? = null
  /**
   * Must be called before a result key is pressed for the result to reach the caller; a later call
   * replaces the earlier handler.
   */
  fun setOnDialogDataRecieved(handler: IDialogDataListener<String>) {
    listerner = handler

  }

  override fun setValue(value: String, plAppContext: Context) {
    currentResult = value
    binding.result.text = value
  }

  override fun setFormula(value: String, plAppContext: Context) {

  }

  override fun setValueDouble(value: Double) {
    // Loads a number from outside the keypad into the calculator as a string built by the shared
    // Formatter, setting lastKey to "digit" along with it.
    calculator.value = (Formatter.INSTANCE.doubleToString(value))
    calculator.lastKey = ("digit")
  }


}
