/*
 * A custom LinearLayout that inflates a five-digit PIN keypad, builds the entered digits into a
 * string and reports results through LiveData. Every key click goes through HandlePin, which first
 * lets processStack sort the key by its view tag and update the digits and the five indicator
 * circles, then acts on that kind. A completed five-digit entry is handled after a 100 ms timer on
 * the main thread. In plain mode it is posted to validatedPin at once; in sign-up mode the first
 * entry is stored and a second entry must match it before it is posted. Reset and backspace bring
 * the pad back to a starting state through resetPin or ClearPin.
 */
package controls

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.e8.common.enums.PinType
import com.google.android.material.button.MaterialButton
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import os.OneTimeEvent
import os.asEvent
import os.pokledlite.R

class PLPinpad(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val _validatedPin = MutableLiveData<OneTimeEvent<String>>()
    /**
     * Setting it replaces only what the getter returns. The pad keeps posting to its own
     * _validatedPin.
     */
    var validatedPin :LiveData<OneTimeEvent<String>> = _validatedPin
    /**
     * Posted true each time the reset key is handled, after the pad has been cleared and
     * re-enabled.
     */
    private val _resetValue = MutableLiveData<Boolean>()
    var resetValue :LiveData<Boolean> = _resetValue
    /**
     * Posted true after every key press that HandlePin does not skip because a sign-up PIN has
     * already matched.
     */
    private val _pinEntered = MutableLiveData<Boolean>()
    var pinEntered:LiveData<Boolean> = _pinEntered
    /**
     * Holds the first full entry in sign-up mode, or whatever setPinToValidate passed. resetPin
     * sets it to an empty string, which the sign-up check treats like null: a second entry then
     * neither matches nor fails.
     */
    private var _firstPin: String? = null
    private var pinMatched = false
    private var isSignUpMode = false
    /**
     * While true, the next full entry is stored as the first entry instead of being checked. In
     * sign-up mode, resetPin and the reset key set it back to true.
     */
    private var retypepin = false
    /**
     * Digits in the order pressed. processStack appends to it, and backspace drops its last
     * character.
     */
    private var fullpin: String = ""
    private lateinit var plAppcontext: Context
    private var inputPanelHideSignalled = false

    private lateinit var pincircles: View
    private lateinit var pin1: View
    private lateinit var pin2: View
    private lateinit var pin3: View
    private lateinit var pin4: View
    private lateinit var pin5: View
    private lateinit var label: TextView
    private lateinit var button0: MaterialButton
    private lateinit var button1: MaterialButton
    private lateinit var button2: MaterialButton
    private lateinit var button3: MaterialButton
    private lateinit var button4: MaterialButton
    private lateinit var button5: MaterialButton
    private lateinit var button6: MaterialButton
    private lateinit var button7: MaterialButton
    private lateinit var button8: MaterialButton
    private lateinit var button9: MaterialButton
    private lateinit var reset: MaterialButton
    private lateinit var backspace: MaterialButton

    private lateinit var userPin: TextView
    private lateinit var ctaShowPin: ImageView
    private var showPinMode = false
    init {
        // The retypePin attribute sets whether the first full entry is kept for a retype.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PLPinpad)
        retypepin = ta.getBoolean(R.styleable.PLPinpad_retypePin, false)
        ta.recycle()
        LayoutInflater.from(context).inflate(R.layout.pin_pad, this)
        pincircles = findViewById(R.id.pincircles)
        pin1 = findViewById(R.id.pinone)
        pin2 = findViewById(R.id.pintwo)
        pin3 = findViewById(R.id.pinthree)
        pin4 = findViewById(R.id.pinfour)
        pin5 = findViewById(R.id.pinfive)
        label = findViewById(R.id.pinLabel)
        button0 = findViewById(R.id.buton0)
        button1 = findViewById(R.id.butonOne)
        button2 = findViewById(R.id.butonTwo)
        button3 = findViewById(R.id.butonThree)
        button4 = findViewById(R.id.butonFour)
        button5 = findViewById(R.id.butonFive)
        button6 = findViewById(R.id.butonSix)
        button7 = findViewById(R.id.butonSeven)
        button8 = findViewById(R.id.butonEight)
        button9 = findViewById(R.id.butonNine)
        reset = findViewById(R.id.reset)
        backspace = findViewById(R.id.backspace)
        label = findViewById(R.id.pinLabel)
        userPin = findViewById(R.id.userPin)
        ctaShowPin = findViewById(R.id.ctaShowPin)
        button0.setOnClickListener { view -> HandlePin(view)    }
        button1.setOnClickListener { view -> HandlePin(view)   }
        button2.setOnClickListener { view -> HandlePin(view)   }
        button3.setOnClickListener { view -> HandlePin(view) }
        button4.setOnClickListener { view -> HandlePin(view) }
        button5.setOnClickListener { view -> HandlePin(view) }
        button6.setOnClickListener { view -> HandlePin(view) }
        button7.setOnClickListener { view -> HandlePin(view) }
        button8.setOnClickListener { view -> HandlePin(view) }
        button9.setOnClickListener { view -> HandlePin(view) }
        reset.setOnClickListener { view -> HandlePin(view) }
        backspace.setOnClickListener { view -> HandlePin(view) }

        // Each tap flips between showing the digits as text and showing the indicator circles;
        // exactly one of the two is visible.
        ctaShowPin.setOnClickListener {
            showPinMode = !showPinMode
            userPin.visibility = if (showPinMode) View.VISIBLE else View.GONE
            pincircles.visibility = if (showPinMode) View.GONE else View.VISIBLE
        }
        plAppcontext = context;
    }

    /**
     * true turns on the two-entry flow and restarts it through resetPin, which clears any stored
     * first entry and re-enables the keys. false only clears the digits and sets the login label
     * through ClearPin; it neither re-enables the keys nor clears _firstPin.
     */
    fun setSignupMode(value: Boolean) {
        retypepin = value
        isSignUpMode = value
        if (value) {
            resetPin()
        } else {
            ClearPin()
        }
    }

    /**
     * Replaces the stored first entry that the sign-up comparison checks a full entry against.
     */
    fun setPinToValidate(pin: String?) {
        _firstPin = pin
    }

    private fun HandlePin(view: View) {
        val pinType = processStack(view)
        // processStack has already cleared pinMatched for the reset key, so after a match only
        // reset gets past this return. Every other key is ignored, and _pinEntered is not posted.
        if (pinMatched == true) {
            return
        }
        when (pinType) {
            // Both timers wait 100 ms and then run on the main thread. Because processStack has
            // already lit the fifth circle, the full indicator stays visible for that delay before
            // the pad reacts.
            PinType.FULLPIN -> if (retypepin) {
                Observable.timer(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Retype step: the entry becomes the first PIN, the circles and digits are
                        // cleared, and retypepin is switched off. The next full entry therefore
                        // takes the comparison path below.
                        _firstPin = fullpin
                        label.setText(R.string.retype_pin)
                        syncPinIndicator(5, false)
                        fullpin = ""
                        retypepin = false
                    }, {  })
            } else {
                Observable.timer(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (isSignUpMode) {
                            if (_firstPin != null && _firstPin!!.length > 0) {
                                // Both entries must be exactly five characters long. The
                                // comparison ignores case.
                                if (_firstPin!!.length == 5 && fullpin.length == 5) {
                                    if (_firstPin.equals(fullpin, true)) {
                                        pinMatched=true
                                        label.setText(R.string.pinmatch)
                                        disable()
                                        reset.isEnabled = true
                                        Log.d(TAG, "HandlePin: pin matched")
                                        _validatedPin.postValue(fullpin.asEvent())

                                    } else {
                                        // _firstPin and retypepin are left unchanged, so the next
                                        // entry is compared with the same first entry. Nothing is
                                        // validated until two entries match.
                                        ClearPin()
                                        label.setText("Pin did not match")
                                        label.setTextColor(ColorStateList.valueOf(context.getColor(R.color.red)))
                                    }
                                }
                            }
                        } else {
                            // Plain mode posts each full entry with no comparison. The digit keys
                            // stay disabled until reset or enable() is called, and reset is left
                            // usable.
                            disable()
                            reset.isEnabled = true
                            _validatedPin.postValue(fullpin.asEvent())
                        }
                    }
            }
            PinType.NUMBER -> {}
            // Clears all five circles, then lights the first fullpin.length of them. For example,
            // "123" becomes "12", which leaves circles 1 and 2 lit.
            PinType.BACKSPACE -> if (fullpin.length > 0) {
                fullpin = fullpin.dropLast(1)
                showPinValue()
                syncPinIndicator(5, false)
                syncPinIndicator(fullpin.length, true)
            } else {
                // Backspace on an empty entry runs resetPin. In sign-up mode this discards the
                // stored first entry and turns retypepin back on, so the user has to enter the
                // first PIN again.
                resetPin()
            }
            // processStack has already run resetPin and set retypepin to isSignUpMode. Here
            // showPinValue empties the text view, and sign-up mode resets again while plain mode
            // restores the login label.
            PinType.RESET -> {
                showPinValue()
                if (retypepin) {
                    resetPin()
                } else {
                    ClearPin()
                }
                enable()
                _resetValue.postValue(true)
            }
            else -> {}
        }
        _pinEntered.postValue(true)

    }
    /**
     * Sorts a key by its tag and updates state. Digit keys, whose tag equals "tag" in any case,
     * append their button text and light circles up to the new length. "backspace" only reports
     * BACKSPACE. Any other tag is treated as reset.
     */
    private fun processStack(v: View): PinType {
        var pinType : PinType
       if (v.tag.toString().equals("tag", true)) {
            val digitButton = v as Button
            fullpin += digitButton.text.toString()
            showPinValue()
            syncPinIndicator(fullpin.length, true)
            // FULLPIN is reported only when the length reaches exactly five, so a sixth digit
            // reports NUMBER.
            pinType = if (fullpin.length == 5) {
                PinType.FULLPIN
            } else {
                PinType.NUMBER
            }
        } else if (v.tag.toString() == "backspace") {
            pinType = PinType.BACKSPACE
        } else {
            pinMatched = false
            retypepin = isSignUpMode
            resetPin()
            pinType = PinType.RESET
        }
        return pinType
    }

    /**
     * Rebuilds the text from fullpin with a space after each digit. For example, "12" is shown as
     * "1 2 ".
     */
    private fun showPinValue() {
        userPin.text =""
        for (i in 0 until fullpin.length) {
            userPin.append("${fullpin[i]} ")
        }
    }

    /**
     * Sets the enabled state of circles 1 through min(pos, 5) to show and leaves the rest
     * untouched. A pos of 0 or less changes nothing, which is why callers clear all five before
     * lighting a prefix.
     */
    private fun syncPinIndicator(pos: Int, show: Boolean) {
        if (pos >= 1) {
            pin1.isEnabled = show
        }
        if (pos >= 2) {
            pin2.isEnabled = show
        }
        if (pos >= 3) {
            pin3.isEnabled = show
        }
        if (pos >= 4) {
            pin4.isEnabled = show
        }
        if (pos >= 5) {
            pin5.isEnabled = show
        }
    }

    /**
     * Full restart: clears the digits and circles, sets the enter-PIN label in its normal color,
     * empties _firstPin and re-enables the keys. In sign-up mode it also re-arms the first-entry
     * step.
     */
    fun resetPin() {
        fullpin = ""
        label.setText(R.string.enter_pin)
        label.setTextColor(ColorStateList.valueOf(context.getColor(R.color.suttleblack)))
        pinMatched = false
        syncPinIndicator(5, false)
        _firstPin = ""
        inputPanelHideSignalled = false
        enable()
        if (isSignUpMode)
            retypepin = true
    }

    /**
     * Lighter clear for login use. It keeps _firstPin and retypepin and does not touch the enabled
     * state of the keys.
     */
    fun ClearPin() {
        fullpin = ""
        pinMatched = false
        syncPinIndicator(5, false)
        label.setText(R.string.ui_pin_to_login)
        label.setTextColor(ColorStateList.valueOf(context.getColor(R.color.suttleblack)))
        inputPanelHideSignalled = false
    }

    fun setLabelText(value: String) {
        label.setText(value)
    }

    /**
     * Backspace is not disabled, so it still reaches HandlePin while the digit keys are locked.
     */
    fun disable() {
        button0.isEnabled = false
        button1.isEnabled = false
        button2.isEnabled = false
        button3.isEnabled = false
        button4.isEnabled = false
        button5.isEnabled = false
        button6.isEnabled = false
        button7.isEnabled = false
        button8.isEnabled = false
        button9.isEnabled = false
        reset.isEnabled = false
        pincircles.alpha = 0.5f
    }

    /**
     * Also restores the reset button's alpha, which disable() leaves unchanged.
     */
    fun enable() {
        button0.isEnabled = true
        button1.isEnabled = true
        button2.isEnabled = true
        button3.isEnabled = true
        button4.isEnabled = true
        button5.isEnabled = true
        button6.isEnabled = true
        button7.isEnabled = true
        button8.isEnabled = true
        button9.isEnabled = true
        reset.isEnabled = true
        pincircles.alpha = 1f
        reset.alpha = 1f
    }

    companion object {
        private const val TAG = "PLPinpad"
    }
}
