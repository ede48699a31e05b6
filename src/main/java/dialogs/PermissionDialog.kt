/*
 * Lets the user switch the camera, contacts and notification permissions from a dialog. The camera
 * and contacts switches ask for runtime permissions through the Dexter library and record each
 * result as a boolean in `sharedPreferences`, keyed by the permission name. On every resume,
 * `setPermissions` reads those flags and the current notification state back into the switches.
 * Whenever a denial turns a switch off, its listener is first removed and then reattached through
 * `setClickHandlers`, so the change made in code does not start another request.
 */
package dialogs

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import os.pokledlite.R
import os.pokledlite.databinding.PermissionDialogBinding

class PermissionDialog: BaseDialogFragment() {

    private lateinit var binding: PermissionDialogBinding
    /**
     * Refreshed from `helper.areNotificationsEnabled()` on each resume. It decides whether the
     * notification switch opens the system settings.
     */
    var isNotificationOn=false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding= PermissionDialogBinding.inflate(inflater)
        setClickHandlers()
        return binding.root
    }

    override fun onResume() {
        // This is read before `setPermissions` so that, after returning from the settings screen,
        // the switch shows the current system state.
        isNotificationOn = helper.areNotificationsEnabled()
        setPermissions()
        super.onResume()
    }

    private fun setClickHandlers() {
        binding.apply {
            cameraSwitch.setOnCheckedChangeListener { view, isChecked ->
                onPermissionClick(view, isChecked)
            }
            contactsSwitch.setOnCheckedChangeListener { view, isChecked ->
                onPermissionClick(view, isChecked)
            }
            // The checked value is ignored here. The settings screen opens only while
            // notifications are off, and the switch is set again from the real state on the next
            // resume.
            notificationSwitch.setOnCheckedChangeListener { _, _ ->
                if(!isNotificationOn){
                    helper.ShowNotificationSettings(requireActivity())
                }

            }
        }
    }

    /**
     * `isChecked` is never read, so turning a switch off also starts a check. If the permission is
     * still granted, the grant callback turns the switch back on.
     */
    fun onPermissionClick(view: View, isChecked:Boolean) {

        when(view.id) {
            R.id.cameraSwitch -> {
                Dexter.withContext(requireActivity())
                    .withPermission(Manifest.permission.CAMERA)
                    .withListener(
                        object : PermissionListener {
                            override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {
                                binding.cameraSwitch.isChecked=true
                                // The flag is keyed by the permission string itself, and
                                // `setPermissions` reads it by that same key.
                                sharedPreferences.edit().putBoolean(Manifest.permission.CAMERA, true)
                                    .apply()

                            }

                            // On denial the stored flag is cleared and the switch is turned off
                            // without starting another check.
                            override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {
                                // `setClickHandlers` reattaches the listeners for all three
                                // switches, not only this one.
                                binding.cameraSwitch.setOnCheckedChangeListener(null)
                                binding.cameraSwitch.isChecked=false
                                setClickHandlers()
                                sharedPreferences.edit().putBoolean(Manifest.permission.CAMERA, false)
                                    .apply()
                            }

                            override fun onPermissionRationaleShouldBeShown(
                                permissionRequest: PermissionRequest,
                                permissionToken: PermissionToken
                            ) {
                                // The request goes on without showing any explanation to the user.
                                permissionToken.continuePermissionRequest();
                            }
                        }).check()

            }
            R.id.contactsSwitch -> {
                Dexter.withContext(requireActivity())
                    .withPermissions(Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_CONTACTS)
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            // check if all permissions are granted
                            if (report.areAllPermissionsGranted()) {
                                binding.contactsSwitch.isChecked=true
                                sharedPreferences.edit()
                                    .putBoolean(
                                        Manifest.permission.GET_ACCOUNTS,
                                        true
                                    ).apply()
                            }

                            else {
                                // The same pattern as the camera denial: detach the listener,
                                // uncheck, then rebind so the contacts request is not started
                                // again.
                                binding.contactsSwitch.setOnCheckedChangeListener(null)
                                binding.contactsSwitch.isChecked=false
                                setClickHandlers()
                                sharedPreferences.edit()
                                    .putBoolean(
                                        Manifest.permission.GET_ACCOUNTS,
                                        false
                                    ).apply()
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: List<PermissionRequest>,
                            token: PermissionToken
                        ) {
                            token.continuePermissionRequest()
                        }
                    }).check()

            }
        }
    }
    private fun setPermissions(){
        // A stored true only ever turns a switch on, and false leaves it as it is. Turning an
        // unchecked switch on here fires its listener and runs the permission check again.
        if(sharedPreferences.getBoolean(Manifest.permission.CAMERA, false)){
            binding.cameraSwitch.isChecked=true
        }

        if(sharedPreferences.getBoolean(Manifest.permission.GET_ACCOUNTS, false)){
            binding.contactsSwitch.isChecked=true
        }

        // Unlike the other two switches, this one is always set, in both directions, to the state
        // read in `onResume`.
        binding.notificationSwitch.isChecked=isNotificationOn


    }
}
