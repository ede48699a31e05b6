/*
 * Builds the settings menu screen, where each entry opens its own dialog or activity. The general,
 * party, entry and report dialogs open full-screen on childFragmentManager. The custom field, PIN
 * and permission dialogs open on parentFragmentManager. The "GOOGLE_LOGIN" preference decides
 * whether the PIN entry is shown, and the footer shows the app version and device id.
 */
package fragments.settings

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dialogs.BaseDialogFragment
import dialogs.CustomFieldDialog
import dialogs.PermissionDialog
import os.pokledlite.ChooseLanguage
import os.pokledlite.R
import os.pokledlite.databinding.ActivitySettingsBinding

class SettingsFragment : BaseDialogFragment(){
    lateinit var binding: ActivitySettingsBinding

    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        // The flag defaults to false, so the PIN option stays visible unless the preference was
        // stored as true.
        val isGoogleLogin = sharedPreferences.getBoolean("GOOGLE_LOGIN",false)

        binding.header.text = getString(R.string.settings)

        binding.genSettings.setOnClickListener{ view->
            val settingsDialog = GeneralSettingsDialog()
            // Each sub-dialog gets the full-screen style before show(), because the style is only
            // applied when the dialog is created.
            settingsDialog.setStyle(STYLE_NORMAL, R.style.full_screen_dialog)
            settingsDialog.show(childFragmentManager, "GS");
        }

        binding.partySettings.setOnClickListener{ view->
            val settingsDialog = PartySettingsDialog()
            settingsDialog.setStyle(STYLE_NORMAL, R.style.full_screen_dialog)
            settingsDialog.show(childFragmentManager, "PS");
        }

        binding.entrySettings.setOnClickListener{ view->
            val settingsDialog = EntrySettingsDialog()
            settingsDialog.setStyle(STYLE_NORMAL, R.style.full_screen_dialog)
            settingsDialog.show(childFragmentManager, "ES");
        }

        binding.reportSettings.setOnClickListener{ view->
            val settingsDialog = ReportSettingsDialog()
            settingsDialog.setStyle(STYLE_NORMAL, R.style.full_screen_dialog)
            settingsDialog.show(childFragmentManager, "RS");
        }

        binding.customFields.setOnClickListener{ view->
            val customFieldDialog = CustomFieldDialog()
            customFieldDialog.show(parentFragmentManager, "CF");
        }

        // Google-login users get no PIN change option, and its separator is hidden too so no stray
        // divider remains.
        binding.changePin
            .setVisibility(if (isGoogleLogin == true) View.GONE else View.VISIBLE)
        binding.loginSaperator.setVisibility(if (isGoogleLogin == true) View.GONE else View.VISIBLE)
        binding.changePin.setOnClickListener { view->
            val dialog = PinChangeDialog()
            dialog.show(parentFragmentManager, "PinChange")
            this.dismiss()
        }
        binding.permissions.setOnClickListener{ view->
            val dialog = PermissionDialog()
            dialog.show(parentFragmentManager, "PD");
        }
        binding.language.setOnClickListener{  view ->
            val intent: Intent = Intent(requireContext(), ChooseLanguage::class.java);
            // CLEAR_TOP with SINGLE_TOP reuses a ChooseLanguage already in the back stack and
            // removes the activities above it, rather than starting a second copy.
            intent.setFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The "NORMAL" mode extra is read by ChooseLanguage to decide how it behaves.
            intent.putExtra("BUNDLE_CHOOSELAN_MODE", "NORMAL");
            startActivity(intent);

        };

        // The footer puts the localized version label and full version on the first line and the
        // device id on the second.
        binding.deviceid.text = "${plAppContext.getString(R.string.version)} ${deviceMetadataHelper.GetFullAppVersion()} \nDevice Id: ${deviceMetadataHelper.GetDeviceId()}"

        return binding.root
    }
}
