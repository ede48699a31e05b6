/*
 * Lets a user ask for a PIN reset by typing either an email address or a mobile number that starts
 * with a country code. Tapping the send pill checks the text and, for a phone number, splits it
 * into a country code and a local number. It then locks the input, shows a loading animation and
 * sends the reset request. On success it shows a toast and dismisses; on failure it re-enables the
 * controls, clears the field and shows a not-found toast.
 */
package os.pokledlite.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.e8.common.enums.ToastType
import controls.OnPillTappedListener
import controls.PillTapType
import dialogs.BaseDialogFragment
import dialogs.SupportDialog
import os.pokledlite.R
import os.pokledlite.databinding.ActivityForgotPinBinding

/**
 * Dialog to handle a user's request to reset their PIN
 * The user enters either an email or a mobile number with country code
 */
class ForgotPinDialog : BaseDialogFragment(){
    private lateinit var binding: ActivityForgotPinBinding
    companion object {
        private const val TAG = "ForgotPinActivity"
    }
    /**
     * Holds the prefix taken from a phone entry, including its "+", which is stripped before the
     * request is sent.
     */
    private var selectedCountryCode : String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ActivityForgotPinBinding.inflate(layoutInflater)
        binding.sendEmail.setTitle(getString(R.string.send_email))
        setonClickListeners()
        return binding.root
    }



    private fun setonClickListeners() {
        binding.support.setOnClickListener {
            SupportDialog().show(parentFragmentManager, "SUPPORT")
        }

        binding.sendEmail.setOnPillTappedListener(object : OnPillTappedListener {
            override fun onPillTapped(tapType: PillTapType) {
                var email = binding.edEmail.text.toString()
                if(email.isEmpty()){
                    binding.edEmail.error = getString(R.string.mandatory_value)
                    return
                }
                val isEmail = helper.isValidEmail(email)
                // The same text is tested both as an email and as a phone number; passing either
                // check is enough to go on.
                val isMobile = helper.isValidPhone(email)
                if(!isEmail && !isMobile){
                    binding.edEmail.error = getString(R.string.op_invalid_data)
                    return
                }
                //If mobile, there need to be a valid country code
                if(isMobile){
                    // Once the phone check passes, "+441234567890" gives the code "+44", so the
                    // number sent becomes "1234567890" with the country code "44".
                    selectedCountryCode = getCountryCode(email)
                    email = email.replace(selectedCountryCode,"")
                    if(selectedCountryCode.isEmpty()){
                        binding.edEmail.error = "Please include country code"
                        return
                    }
                }
                // The input and the button stay disabled until the callback runs, so a second tap
                // cannot send another request; both outcomes enable them again.
                binding.edEmail.isEnabled = false
                binding.sendEmail.showLoadingAnimation()
                binding.sendEmail.isEnabled = false
                httpHelper.sendResetPinRequest(email,selectedCountryCode.replace("+","")){ success ->
                    if (!isAdded) return@sendResetPinRequest
                    binding.sendEmail.hideLoadingAnimation()
                    when (success) {
                        true -> {
                            binding.sendEmail.isEnabled = true
                            binding.edEmail.isEnabled = true
                            helper.ShowAppToast(R.string.op_success, ToastType.Success, requireActivity())
                            dismiss()
                        }
                        else -> {
                            //Operation failed. That means user does not exist. Clear email input
                            binding.edEmail.isEnabled = true
                            binding.sendEmail.isEnabled = true
                            binding.edEmail.setText("")
                            helper.ShowAppToast(R.string.notfound, ToastType.Error, requireActivity())
                        }
                    }
                }
            }
        })
        binding.closeCta.setOnClickListener { dismiss() }
    }
    /**
     * Treats the last ten characters as the local number and everything before them as the code.
     * Text of ten characters or fewer, or text without a "+", yields an empty code, which the
     * caller rejects.
     */
    private fun getCountryCode(userid: String): String {
        if (userid.length <= 10) return ""
        if (!userid.contains("+")) return ""
        return userid.substring(0, userid.length - 10)
    }
}
