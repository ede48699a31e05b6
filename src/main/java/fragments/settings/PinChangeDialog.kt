/*
 * A bottom sheet for choosing a new PIN. The pinpad in sign-up mode emits a validated PIN, which
 * enables submit. Submit sends it through httpHelper.changePin, stores it in preferences, then
 * reloads app metadata. Success saves the metadata and closes the sheet; a null result restores
 * the pinpad and shows an error.
 */
package fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.e8.common.enums.ToastType
import fragments.BottomSheetBaseFragment
import os.OneTimeEvent
import os.pokledlite.R
import os.pokledlite.databinding.PinchangeBinding

class PinChangeDialog : BottomSheetBaseFragment() {
    lateinit var binding:PinchangeBinding
    var userid: String? = null
    var enteredPin :String = ""


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Outside taps and back do not close the sheet; only cancel or a successful change do.
        setCancelable(false)
        binding = PinchangeBinding.inflate(layoutInflater)

        binding.pinpad.setSignupMode(true)
        binding.pinpad.resetPin()


        // Null or empty values leave submit as it is; each non-empty value replaces enteredPin.
        binding.pinpad.validatedPin.observe(viewLifecycleOwner) { p: OneTimeEvent<String> ->
            val pin = p.getValue()
            if (pin != null && pin.isNotEmpty()) {
                enteredPin = pin
                binding.submit.isEnabled=true
            }
        }
        // Setting this after observe is fine, because LiveData delivers to a view lifecycle owner
        // only once it is started, which is after onCreateView.
        binding.submit.isEnabled=false
        binding.cancel.setOnClickListener()
        {
            dismiss()
        }

        binding.submit.setOnClickListener()
        {
            // Input stays locked and the progress shows until the metadata result returns; only
            // the null branch undoes this.
            binding.pinpad.disable()
            binding.pinChangeProgress.visibility=View.VISIBLE
            httpHelper.changePin(enteredPin){
                // The server now knows the user by the new PIN, which the metadata call sends.
                sharedPreferences.edit()
                    .putString("CURRENT_USER_PIN", enteredPin)
                    .apply();
                httpHelper.GetAppMetadata {
                    if (it != null) {
                        appSettingsHelper.SaveMetadata(it)
                        helper.ShowAppToast(R.string.pin_changed_msg, ToastType.Success,requireActivity())
                        dismiss()
                    } else {
                        // By now CURRENT_USER_PIN already holds the new PIN; only the UI is
                        // restored and the sheet stays open.
                        binding.pinChangeProgress.visibility=View.GONE
                        binding.pinpad.enable()
                        helper.ShowAppToast(R.string.op_error, ToastType.Error,requireActivity())
                    }
                }

            }
        }




        return binding.root;

    }
}
