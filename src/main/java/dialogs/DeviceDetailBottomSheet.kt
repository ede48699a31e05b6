/*
 * Shows one device's name and two sync switches, reading the device id, name and an "in.out" sync
 * string from the fragment arguments. Each switch sets its half of the pair to one of two codes,
 * "20"/"21" for inbound and "30"/"31" for outbound. It then sends the combined string to the
 * server and, on success, passes it to the callback. Delete asks the server to remove the device,
 * then reports the id and closes the sheet. A warning about disabled notifications is set on
 * create and refreshed on each resume.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import data.IActivityCallBack
import fragments.BottomSheetBaseFragment
import fragments.onboarding.setClickableSubtext
import os.pokledlite.R
import os.pokledlite.databinding.DeviceDetailsBinding

class DeviceDetailBottomSheet : BottomSheetBaseFragment() {
    private lateinit var binding: DeviceDetailsBinding
    var callback: IActivityCallBack<String>? = null
    private var isNotificationEnabled = helper.areNotificationsEnabled()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeviceDetailsBinding.inflate(layoutInflater)
        // Defaults used when the sync string is absent or empty: both directions off.
        var inMode = "20"
        var outMode = "30"
        val deviceId = arguments?.getString("deviceid")
        val syncStatus = arguments?.getString("syncstatus")
        val name = arguments?.getString("name")
        if (name != null) {
            binding.deviceName.text = name
        }
        if (syncStatus != null) {
            if (syncStatus.isNotEmpty()) {
                // The text before the dot is the inbound code and the text after it is the
                // outbound code, so "21.30" gives inbound on and outbound off.
                inMode = syncStatus.split(".")[0]
                outMode = syncStatus.split(".")[1]
            }
        }
        binding.enableNotificationWarning.isVisible =  isNotificationEnabled == false
        binding.enableNotificationWarning.setClickableSubtext(R.string.enable_notification, R.string.enable_here) {
            helper.ShowNotificationSettings(requireActivity())
        }
        // Checked states are set before the listeners are attached, so these initial values send
        // nothing to the server.
        binding.switchinBound.isChecked = inMode == "21"
        binding.switchOutBound.isChecked = outMode == "31"
        binding.switchinBound.setOnCheckedChangeListener { _, b ->
            if (deviceId != null) {
                // inMode and outMode are captured vars shared by both listeners, so each request
                // also carries the latest value of the other half; turning inbound on after
                // "20.31" sends "21.31".
                inMode = if (b) "21" else "20"
                val str = "$inMode.$outMode"
                httpHelper.sendDeviceSyncMode(deviceId, str) { success ->
                    if (success == true) {
                        // Only a reported success reaches the callback.
                        callback?.Complete(str)

                    }
                }
            }
        }
        binding.switchOutBound.setOnCheckedChangeListener { _, b ->
            if (deviceId != null) {
                outMode = if (b) "31" else "30"
                val str = "$inMode.$outMode"
                httpHelper.sendDeviceSyncMode(deviceId, str) { success ->
                    if (success == true) {
                        callback?.Complete(str)

                    }
                }
            }
        }
        binding.delete.setOnClickListener { _ ->

            if (deviceId != null){
                httpHelper.deleteDevice(deviceId) { data ->
                    callback?.Complete(deviceId)
                    dismiss()
                }
            }
        }
        return binding.root

    }

    override fun onResume() {
        super.onResume()
        // Checked again here because the user may return from the notification settings opened by
        // the warning link.
        isNotificationEnabled = helper.areNotificationsEnabled()
        binding.enableNotificationWarning.isVisible = isNotificationEnabled == false
    }
}
