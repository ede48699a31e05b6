/*
 * Onboarding page where the user grants camera and contacts permissions and reviews notification
 * settings before moving on. Toggling either permission switch starts a runtime request through
 * Dexter. The result sets the switch and is saved in shared preferences under the permission name.
 * The notification switch only opens the system settings and unlocks the continue button, which
 * posts an event naming the settings screen on the EventBus.
 */
package fragments.onboarding

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.e8.common.enums.OnboardingMode
import com.e8.dtos.event.OnboardingEvent
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener

import org.greenrobot.eventbus.EventBus

import os.pokledlite.R
import os.pokledlite.databinding.PermissionFragmentBinding

class PermissionFragment : OnboardingFragment() {
    lateinit var binding: PermissionFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated before the handlers are wired, since setClickHandlers reads the binding.
        binding = PermissionFragmentBinding.inflate(inflater)
        // click handlers
        setClickHandlers()
        return binding.root
    }

    // wire up the permission switches and the continue button
    private fun setClickHandlers(){
        // Fires on every change, so unchecking a switch also starts a request.
        binding.cameraSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onPermissionClick(buttonView, isChecked)
        }

        binding.contactsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onPermissionClick(buttonView, isChecked)
        }

        binding.notificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            helper.ShowNotificationSettings(requireActivity())
            // Enabled on any toggle of this switch, whatever the user then chooses in settings.
            binding.continueCta.isEnabled = true
        }
        // Starts enabled only when notifications are already on; otherwise the notification switch
        // must be touched first.
        binding.continueCta.isEnabled = helper.areNotificationsEnabled()
        binding.continueCta.setOnClickListener {
            // The page does not navigate itself; it posts settings with OnboardingMode.none for
            // EventBus subscribers.
            EventBus.getDefault().post(OnboardingEvent(settings, OnboardingMode.none))
        }
    }

    fun onPermissionClick(view: View, isChecked: Boolean) {
        // Picks the request by switch id. isChecked is not read, and any other view id does
        // nothing.
        when (view.id) {
            R.id.cameraSwitch -> {
                Dexter.withContext(requireActivity())
                        .withPermission(Manifest.permission.CAMERA)
                        .withListener(object : PermissionListener {
                            override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {
                                // If the user had just unchecked the switch, this turns it back
                                // on, because a granted permission keeps the switch on.
                                binding.cameraSwitch.isChecked = true
                                // Stored under the permission string, for example
                                // android.permission.CAMERA, so it can be read back by that name.
                                sharedPreference.edit().putBoolean(Manifest.permission.CAMERA, true).apply()
                            }

                            override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {
                                // Detached first so that unchecking here does not fire
                                // onPermissionClick and start another request in a loop.
                                binding.cameraSwitch.setOnCheckedChangeListener(null)
                                binding.cameraSwitch.isChecked = false
                                // Reattached so later taps by the user still start requests.
                                binding.cameraSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                                    onPermissionClick(buttonView, isChecked)
                                }
                                sharedPreference.edit().putBoolean(Manifest.permission.CAMERA, false).apply()
                            }

                            override fun onPermissionRationaleShouldBeShown(permissionRequest: PermissionRequest, permissionToken: PermissionToken) {
                                // Continues without showing an explanation, so the system request
                                // proceeds.
                                permissionToken.continuePermissionRequest()
                            }
                        }).check()
            }
            R.id.contactsSwitch -> {
                Dexter.withContext(requireActivity())
                        .withPermissions(
                                Manifest.permission.GET_ACCOUNTS,
                                Manifest.permission.READ_CONTACTS
                        ).withListener(object : MultiplePermissionsListener {
                            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                                report.apply {
                                    // Both GET_ACCOUNTS and READ_CONTACTS must be granted; one
                                    // denial turns the switch off.
                                    if (areAllPermissionsGranted()) {
                                        binding.contactsSwitch.isChecked = true
                                        // Only the GET_ACCOUNTS key is written, and it records the
                                        // result for both permissions.
                                        sharedPreference.edit().putBoolean(Manifest.permission.GET_ACCOUNTS, true).apply()
                                    } else {
                                        // Same detach, uncheck and reattach order as the camera
                                        // denial, to avoid a second request.
                                        binding.contactsSwitch.setOnCheckedChangeListener(null)
                                        binding.contactsSwitch.isChecked = false
                                        binding.contactsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                                            onPermissionClick(buttonView, isChecked)
                                        }
                                        sharedPreference.edit().putBoolean(Manifest.permission.GET_ACCOUNTS, false).apply()
                                    }
                                }
                            }

                            override fun onPermissionRationaleShouldBeShown(
                                    permissions: MutableList<PermissionRequest>,
                                    token: PermissionToken
                            ) {
                                token.continuePermissionRequest()

                            }

                        }).check()
            }
        }
    }

    override val PAGE_INDEX: Int
        get() = 2

}
