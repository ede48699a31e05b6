/*
 * Shows the general app settings as switches, fills them from the stored app settings and writes
 * each toggle back through appSettingsHelper with an immediate save. onCreateView inflates the
 * binding, sets the switch states, and only then attaches this dialog as the shared listener, so
 * the initial states are not saved again. When strong biometrics are available and the
 * GOOGLE_LOGIN preference is set, a biometric prompt opens straight away, and an authentication
 * error dismisses the dialog. Fullscreen and fade-in changes also open a restart modal that sends
 * a SettingsChangeEvent.
 */
package fragments.settings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.calledor.pl.uiwidgets.progress.ModalDialogType
import com.e8.dtos.event.SettingsChangeEvent
import dialogs.BaseDialogFragment
import dialogs.SettingsEditDialog
import java.util.concurrent.Executor
import os.pokledlite.R
import os.pokledlite.databinding.ActivityGeneralSettingsBinding

class GeneralSettingsDialog : BaseDialogFragment(), CompoundButton.OnCheckedChangeListener {
    lateinit var binding:ActivityGeneralSettingsBinding

    /**
     * Set in onCreateView when the stored PIN contains "G"; it hides the PIN and fingerprint rows.
     */
    private var isGoogledLogin=false;
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    // Executor that delivers the biometric callbacks on the main thread
    private lateinit var executor: Executor
    /**
     * Holds the last canAuthenticate result; -1 only until onCreateView reads it, and the
     * fingerprint branch reads it again.
     */
    private var biometricStatus=-1;


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {

        // Must come before setInitialState, which writes to the switches in this binding.
        binding= ActivityGeneralSettingsBinding.inflate(layoutInflater);
        val googlelogin= sharedPreferences.getBoolean("GOOGLE_LOGIN",false)
        // Runs before any listener is attached, so setting isChecked here does not reach
        // onCheckedChanged or save anything.
        setInitialState();

        if(appSettingsHelper.pin?.contains("G") == true)
        {
            isGoogledLogin=true;
        }
        biometricStatus = BiometricManager.from(plAppContext).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)

        // Both must hold: for example, with BIOMETRIC_SUCCESS but GOOGLE_LOGIN false, no prompt is
        // shown and the dialog opens normally.
        if(biometricStatus == BiometricManager.BIOMETRIC_SUCCESS && googlelogin)
           promptBiometricLogin()

        binding.fingerswitch.setOnCheckedChangeListener(this)
        binding.loginswitch.setOnCheckedChangeListener(this)
        binding.reminderswitch.setOnCheckedChangeListener(this)
        binding.fullscreenSwitch.setOnCheckedChangeListener(this);
        binding.fadeInSwitch.setOnCheckedChangeListener(this);
        binding.bottomTabSwitch.setOnCheckedChangeListener(this);
        binding.fingerswitch.setOnCheckedChangeListener(this);

        // Opens the edit dialog on the parent fragment manager under the tag "SED".
        binding.sendBal.setOnClickListener()
        {
            SettingsEditDialog().show(parentFragmentManager, "SED")
        }
        // Two sources act here: the GOOGLE_LOGIN preference only disables the PIN title,
        // description and switch, while the "G" check on the stored PIN removes the PIN and
        // fingerprint rows from the layout.
        binding.tvPinTitle.isEnabled=!googlelogin;
        binding.tvPinDesc.isEnabled=!googlelogin;
        binding.loginswitch.isEnabled=!googlelogin;
        binding.pinSetting.visibility=if(isGoogledLogin) View.GONE else View.VISIBLE;
        binding.fingerprintline.visibility=if(isGoogledLogin) View.GONE else View.VISIBLE;


        return binding.root;
    }
    private fun promptBiometricLogin() {
        // Initializing biometricPrompt and the callbacks
        // that are needed
        executor = ContextCompat.getMainExecutor(requireContext())
        // Bound to this fragment, so the callbacks run on the main thread through the executor
        // above.
        biometricPrompt = BiometricPrompt(this, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult) {
                    // On success nothing else happens; the dialog simply stays open.
                    super.onAuthenticationSucceeded(result)

                }

                // A cancelled prompt, or one locked out after failed tries, closes the settings.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    dismiss()
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()

                }
            })
        // Prompt appears as soon as the settings are opened.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.instructions))
            .setSubtitle(context?.getString(R.string.instructions1))
            .setNegativeButtonText(getString(R.string.btn_cancel))
            .build()

        biometricPrompt.authenticate(promptInfo)

    }

    private fun setInitialState() {

         val isAthenticatedWithGoogle = appSettingsHelper.isGoogleAuthLogin()


       val appSettings = appSettingsHelper.appSettings

        if (appSettings !=null) {
            // Ends up checked exactly when the stored fingerprint flag is set, whatever the Google
            // login result.
            binding.fingerswitch.isChecked=appSettings.SETTINGS_ID_FINGERPRINTLOGINENABLED || (isAthenticatedWithGoogle && appSettings.SETTINGS_ID_FINGERPRINTLOGINENABLED)
            binding.loginswitch.isChecked=appSettings.SETTINGS_ID_PINLOGINENABLED
            binding.fullscreenSwitch.isChecked= appSettings.SETTINGS_ID_FULLSCREEN
            binding.reminderswitch.isChecked= appSettings.SETTINGS_ID_REMINDERSENABLED
            binding.fadeInSwitch.isChecked=appSettings.isFadeintabmovement
            // The switch shows the inverse of the stored flag, matching the inverted write in
            // onCheckedChanged.
            binding.bottomTabSwitch.isChecked=!appSettings.isShowbottomtab
        }

    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            /*Toggles the fullscreen*/
            R.id.fullscreenSwitch-> {

                // With null appSettings the assignment is skipped, but SaveSettings still runs;
                // the other branches behave the same way.
                appSettingsHelper.appSettings?.SETTINGS_ID_FULLSCREEN = isChecked
                appSettingsHelper.SaveSettings()
                // The event is not sent here; it goes inside the first callback handed to the
                // modal, and the second callback does nothing.
                modalDialogManager.display(resources, parentFragmentManager,ModalDialogType.AppRestartSettingChange,{
                    SettingsChangeEvent.SendEvent(
                        false,
                        isChecked
                    )
                }) {}

            }
            /*Toggles the PIN log in*/
            R.id.loginswitch -> {

                appSettingsHelper.appSettings?.SETTINGS_ID_PINLOGINENABLED = isChecked
                appSettingsHelper.SaveSettings()

            }
            /*Toggles the reminders*/
            R.id.reminderswitch ->{

                appSettingsHelper.appSettings?.SETTINGS_ID_REMINDERSENABLED = isChecked
                appSettingsHelper.SaveSettings()

            }
            /*Toggles the fade-in tab movement*/
            R.id.fadeInSwitch ->{

                appSettingsHelper.appSettings?.isFadeintabmovement = isChecked
                appSettingsHelper.SaveSettings()



                modalDialogManager.display(resources, parentFragmentManager,ModalDialogType.AppRestartSettingChange,{
                    SettingsChangeEvent.SendEvent(
                        false,
                        isChecked
                    )
                }) {}

            }
            /*Toggles the bottom tab; the switch hides it, so the setting is stored inverted*/
            R.id.bottomTabSwitch ->{

                appSettingsHelper.appSettings?.isShowbottomtab = !isChecked
                appSettingsHelper.SaveSettings()



                // Unlike fullscreen and fade-in, this change sends its event at once, with no
                // restart modal.
                SettingsChangeEvent.SendEvent(
                    false,
                    !isChecked,
                    false
                )


            }
            /*Toggles the fingerprint log in*/
            R.id.fingerswitch -> {
                // Without usable biometrics the user is sent to enrol first, and the switch is
                // turned back off; the status is read again on each toggle, so it counts once
                // enrolled.
                biometricStatus = BiometricManager.from(plAppContext).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                if(biometricStatus != BiometricManager.BIOMETRIC_SUCCESS && isChecked)
                {
                        // This re-enters onCheckedChanged with isChecked false, which takes the
                        // else branch: for example, toggling on without enrolled biometrics ends
                        // with SETTINGS_ID_FINGERPRINTLOGINENABLED saved as false.
                        buttonView.isChecked = false

                        // API 30 and up opens biometric enrolment, API 28–29 fingerprint
                        // enrolment, and older versions the security settings.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                            requireActivity().startActivity(Intent(Settings.ACTION_BIOMETRIC_ENROLL))
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                            requireActivity().startActivity(Intent(Settings.ACTION_FINGERPRINT_ENROLL))
                        else
                            requireActivity().startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                }
                else {
                    appSettingsHelper.appSettings?.SETTINGS_ID_FINGERPRINTLOGINENABLED =
                        isChecked
                    appSettingsHelper.SaveSettings()
                }

            }
            else -> {

            }
        }
    }


    companion object {
        private const val TAG = "GeneralSettingsActivity"


    }
}
