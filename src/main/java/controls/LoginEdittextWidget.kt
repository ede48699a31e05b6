/*
 * Provides a login-ID input that switches between an email field and a country-code-plus-phone
 * field, validates whichever one is active, and reports actions to a single registered click
 * listener. The mode flag set by the two icon taps decides which field validation reads, which
 * value userId builds and whether the phone watcher hides the keyboard. A Next tap either forwards
 * to the listener and hides the keyboard, or shakes both fields when validation fails. Register
 * the listener with OnNext before the user taps, because taps made with no listener reach no one.
 */
package controls

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.hbb20.CountryCodePicker
import java.util.Objects
import os.pokledlite.R

class LoginEdittextWidget :
    LinearLayout {
    private var emailIcon: ImageView? = null
    private var phoneIcon: ImageView? = null
    private var loginIdValue: EditText? = null
    private var phoneValue: EditText? = null
    private var ccp: CountryCodePicker? = null
    private var next: ImageView? = null
    private var phoneContainer: View? = null
    /**
     * Starts false, so the widget opens in email mode until the phone icon is tapped.
     */
    private var isPhoneMode = false

    /**
     * The root view this custom view was inflated from.
     * Useful for direct access to nested views if needed.
     */
    val root: View
    private val imm: InputMethodManager
    /**
     * Set by OnNext; it receives null for mode switches and the Next button view for a valid
     * submit.
     */
    private var listener: OnClickListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        root = LayoutInflater.from(context).inflate(R.layout.login_edittext, this)

        // Find views
        emailIcon = root.findViewById(R.id.email)
        phoneIcon = root.findViewById(R.id.phone)
        loginIdValue = root.findViewById(R.id.edLogin)
        phoneValue = root.findViewById(R.id.edPhone)
        ccp = root.findViewById(R.id.ccp)
        next = root.findViewById(R.id.btnNext)
        phoneContainer = root.findViewById(R.id.phoneContainer)

        // Setup listeners
        emailIcon?.setOnClickListener {
            isPhoneMode = false
            loginIdValue?.visibility = VISIBLE
            listener?.onClick(null)
            loginIdValue?.setHint(R.string.email)
            phoneContainer?.visibility = GONE
        }

        // The listener is notified before isPhoneMode flips, so a listener reading userId here
        // sees the mode as it was before this tap. The email handler flips the mode first.
        phoneIcon?.setOnClickListener {
            listener?.onClick(null)
            isPhoneMode = true
            loginIdValue?.visibility = GONE
            phoneValue?.setHint(R.string.ui_phone_number)
            phoneContainer?.visibility = VISIBLE
        }

        next?.setOnClickListener { v ->
            if (validateInput()) {
                listener?.onClick(v)
                imm.hideSoftInputFromWindow(getWindowToken(), 0)
            } else {
                // Both fields shake, even though only one of them is visible in either mode.
                val shake = AnimationUtils.loadAnimation(context, R.anim.shake)
                loginIdValue?.startAnimation(shake)
                phoneValue?.startAnimation(shake)
            }
        }

        // Hide the keyboard once a full phone number has been typed
        phoneValue?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The length must be exactly 10, so a longer paste skips the hide, and in email
                // mode the check never passes.
                if (s.toString().length == 10 && isPhoneMode) {
                    imm.hideSoftInputFromWindow(getWindowToken(), 0)
                }
            }
        })
    }

    private fun validateInput(): Boolean {
        return if (isPhoneMode) {
            // Input is trimmed before checking, so leading or trailing spaces never cause a
            // failure.
            isValidPhone(phoneValue?.text.toString().trim())
        } else {
            isValidEmail(loginIdValue?.text.toString().trim())
        }
    }

    fun isValidEmail(target: CharSequence?): Boolean {
        return (!TextUtils.isEmpty(target)
                && Patterns.EMAIL_ADDRESS.matcher(target!!).matches())
    }

    fun isValidPhone(target: CharSequence): Boolean {
        // The length test runs first, so for example "12345" fails before the pattern is tried. At
        // least 10 characters are required on top of the phone pattern.
        return (target.length >= 10 &&
                !TextUtils.isEmpty(target)
                && Patterns.PHONE.matcher(target).matches())
    }

    fun OnNext(listener: OnClickListener) {
        this.listener = listener
    }

    fun setText(previousUserName: String?) {
        loginIdValue?.setText(previousUserName)
    }

    val userId: String
        get() {
            var uid: String
            // Phone mode prefixes the picker's code, so "+1" and "5551234567" give "+15551234567".
            // Trim only strips the ends, so spaces typed inside the number stay.
            uid = if (isPhoneMode) {
                // return selected country code and phone
                ccp?.selectedCountryCodeWithPlus + phoneValue?.text
            } else {
                loginIdValue?.text.toString()
            }
            return uid.trim()
        }

    fun hideKb() {
        val imm: InputMethodManager = Objects.requireNonNull(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        imm.hideSoftInputFromWindow(
            loginIdValue?.windowToken
            , 0
        )
    }

    /**
     * enable() reverses exactly these six views.
     */
    fun disable() {
        phoneValue?.isEnabled = false
        next?.isEnabled = false
        phoneIcon?.isEnabled = false
        emailIcon?.isEnabled = false
        loginIdValue?.isEnabled = false
        ccp?.isEnabled = false
    }

    fun enable() {
        phoneValue?.isEnabled = true
        next?.isEnabled = true
        phoneIcon?.isEnabled = true
        emailIcon?.isEnabled = true
        loginIdValue?.isEnabled = true
        ccp?.isEnabled = true
    }
}
