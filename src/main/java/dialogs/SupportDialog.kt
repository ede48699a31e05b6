/*
 * Builds a support dialog that offers a phone call, a chat message, email and a typed support
 * ticket, with contact values taken from remote config. onCreateView wires every button. The send
 * button's isSelected flag works as a mode switch: true means ready to submit, false means a
 * submit or live session is running. Typing "#live#" starts an RxJava polling loop whose results
 * go to handlePullNotification, which can write preferences, refresh config or open MainActivity.
 * The two disposables hold the outer timer and the current poll, and onDestroyView disposes both.
 */
package dialogs

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import entity.notifications.FBNotification

import fragments.onboarding.setClickableSubtext

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import os.pokledlite.MainActivity
import os.pokledlite.R
import os.pokledlite.databinding.SupportDialogBinding

class SupportDialog() : BaseDialogFragment() {
    private lateinit var binding: SupportDialogBinding
    /**
     * Outer timer subscription for live polling; it stays null until "#live#" is sent.
     */
    var disposable: Disposable?=null
    /**
     * Subscription of the live-message request in flight; a tick replaces it only once it reports
     * disposed.
     */
    var subDisposable: Disposable?=null
    /**
     * Read at construction to set the warning's visibility, then read again on every send tap.
     */
    private var isNotificationEnabled = helper.areNotificationsEnabled()
    private val _onsupportTicketSend = MutableLiveData<Boolean>()
    /**
     * Read-only view of the ticket flag; it receives true after each submit attempt that passes
     * validation and the mode checks.
     */
    val onSupportTicketSendSuccess: LiveData<Boolean> = _onsupportTicketSend
    /**
     * Number used by the call button; it stays empty when remote config supplies no supportNumber.
     */
    var phoneNumber: String =""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SupportDialogBinding.inflate(requireActivity().layoutInflater)
        binding.send.setTitle(getString(R.string.btn_submit))
        binding.send.isSelected=true
        // When remote config returns null, the layout's default text is kept.
        var email=remoteConfigHelper.supportEmail
        if (email!=null){
            binding.emailValue.text=email
        }

        var number=remoteConfigHelper.supportNumber

        if (number!=null){
            binding.phoneValue.text=number
            binding.waValue.text=number
            phoneNumber=number
        }

        // The phone field is shown only when the stored user ID is not itself a valid phone
        // number.
        binding.phonenumber.visibility = if (!helper.isValidPhone(appSettingsHelper.userID)) View.VISIBLE else View.GONE

        binding.callSupport.setOnClickListener{

            // Dexter asks for CALL_PHONE, and the call intent is fired only from the granted
            // callback.
            Dexter.withContext(requireActivity()).withPermission(Manifest.permission.CALL_PHONE).withListener(object :
                PermissionListener {
                override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {

                    val intent = Intent(Intent.ACTION_CALL)
                    intent.data = Uri.parse("tel:$phoneNumber")
                    startActivity(intent)
                }

                override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissionRequest: PermissionRequest,
                    permissionToken: PermissionToken
                ) {
                    // Continuing the request lets the system permission dialog appear instead of
                    // stopping at the rationale step.
                    permissionToken.continuePermissionRequest()
                }
            }).check()

        }
        binding.waSupport.setOnClickListener {
            var waNumber=getNumberByTimeZone()
            Log.d("Whatsappnumber",waNumber)
            helper.ShowWhatsAppWindow(requireActivity(),getString(R.string.whatsapp_greetingmsg)+" \n"+helper.CreateWhatsappData(), number = waNumber)
            // Records the click with the backend as a ticket with fixed text and no completion
            // action.
            httpHelper.SendSupportTicket("ClickedWhatsApp",notificationHelper, null)
        }
        binding.emailSupport.setOnClickListener {
            // The email is read again at click time; when it is null, no mail app opens.
            var supportEmail = remoteConfigHelper.supportEmail
            if (supportEmail!=null){
                sendEmail(supportEmail, "Pocket Ledger Issue", " ")
            }
        }
        binding.send.setOnClickListener {

            // The checks run in this order: empty message, then invalid phone, then disabled
            // notifications. Each one shakes the view at fault and stops before any mode handling.
            val enteredText = binding.messege.text.toString()
            isNotificationEnabled = helper.areNotificationsEnabled()
            helper.HideSoftwareInputForView(binding.phonenumber)
            if (enteredText.isEmpty()) {
                helper.animate(binding.messege)
                return@setOnClickListener
            }
            if (!helper.isValidPhone(binding.phonenumber.text)){
                helper.animate(binding.phonenumber)
                return@setOnClickListener
            }

            if (!isNotificationEnabled){
                helper.animate(binding.enableNotificationWarning)
                return@setOnClickListener
            }
            // An unselected button means polling or a submit is in progress. Tapping it disposes
            // both subscriptions and resets the button and message box.
            if (!binding.send.isSelected) {
                subDisposable?.dispose()
                disposable?.dispose()
                binding.send.setTitle(getString(R.string.btn_submit))
                binding.messege.setText("")
                binding.send.isSelected = true
                binding.send.hideLoadingAnimation()
                return@setOnClickListener
            }
            // "#live#" starts polling the server for live support messages
            if (enteredText.equals("#live#",ignoreCase = true)){
                binding.send.setTitle(getString(R.string.supportConnected))
                binding.send.isSelected = false
                binding.send.showLoadingAnimation()

                 // The first tick comes after 1 second and the rest every 10 seconds, so ticks
                 // fall at 1 s, 11 s, 21 s and so on, each on the main thread.
                 disposable =
                    Observable.interval(1, 10, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // A poll still in flight is left to finish; a new one starts on a later tick.
                            if (subDisposable?.isDisposed == false) return@subscribe
                            // The request runs on the io scheduler, and its result returns to the
                            // main thread before it touches the views.
                            subDisposable = httpHelper.getLiveMessage(deviceMetadataHelper.GetDeviceId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    { notfication->
                                        handlePullNotification(notfication)

                                        Log.d("TAG", "onCreateView: $it")
                                    },
                                    {
                                        Log.e("TAG", "onCreateView: ", it)
                                    }
                                )
                        }, {
                            Log.e("TAG", "onCreateView: ", it)
                        })
                return@setOnClickListener
            }

            try {
                binding.send.isSelected = false
                binding.send.showLoadingAnimation()
                // The phone text is appended to the message, so "app crashes" with 5551234 gives
                // "app crashes phone:5551234".
                var textTosend = "$enteredText phone:${binding.phonenumber.text}"
                // On this path the dialog closes only through the runnable passed here.
                httpHelper.SendSupportTicket(textTosend,notificationHelper,runnable={
                    dismiss()
                })

            } catch (e: Exception) {

                // On an exception, a ticket with null text is still sent and the dialog closes at
                // once.
                httpHelper.SendSupportTicket(null,notificationHelper,null)
                dismiss()
            } finally {
                // This runs on both the success and the exception path.
                _onsupportTicketSend.postValue(true)
            }

        }
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.messege.requestFocus()
        helper.HideSoftwareInputForView(binding.messege)
        // The warning's visibility is set once here, from the value captured at construction.
        binding.enableNotificationWarning.isVisible = !isNotificationEnabled
        binding.enableNotificationWarning.setClickableSubtext(R.string.enable_notification,R.string.enable_here){
            helper.ShowNotificationSettings(requireActivity())
        }
        return binding.root
    }

    /**
     * Uses the 12-hour clock, where "hh" gives 01 to 12 and "a" gives the marker, lowercased.
     * Between 9 and 11 am, or on pm hours 12 and 1 to 7, supportNumber1 is returned: 10:30 am and
     * 3 pm pick it, while 8 pm falls back to supportNumber. Any exception inside the try,
     * including a null supportNumber1 at !!, also falls back. A marker other than am or pm matches
     * neither branch.
     */
    private fun getNumberByTimeZone(): String {

        try {

            val amPmMarker = SimpleDateFormat("a", Locale.getDefault()).format(Date())
            val amPm = amPmMarker.lowercase(Locale.ROOT);
            val hour = SimpleDateFormat("hh", Locale.getDefault()).format(Date())

            if (amPm=="am" && (hour.toInt()>=9 && hour.toInt()<12))
            {
                return remoteConfigHelper.supportNumber1!!
            }
            if (amPm=="pm" && (hour.toInt()>=12 || hour.toInt()<=7))
            {
                return remoteConfigHelper.supportNumber1!!
            }
        }
        catch (e:Exception){}


        return remoteConfigHelper.supportNumber!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops the timer and any pending request before they can reach the
        // released views.
        subDisposable?.dispose()
        disposable?.dispose()
    }

    /**
     * The message box always shows the body, and metadata then picks an action; unknown values do
     * nothing more.
     */
    private fun handlePullNotification(notification: FBNotification) {
        binding.messege.setText(notification.data?.body)
        if (notification.data?.metadata!=null){
            when(notification.data?.metadata){
                "ticket"->{
                    httpHelper.SendSupportTicket("loopback",null,null)
                }
                "licence_override" ->{
                    // Stores the payload under a key with the same name as the metadata value.
                    sharedPreferences.edit().putString("licence_override",notification.data!!.payload).apply()
                }
                "multideviceoverride"->{
                    sharedPreferences.edit().putBoolean("multideviceoverride",true).apply()
                }
                "mainactivity"->{
                    val intent = Intent(plAppContext, MainActivity::class.java)
                    intent.flags =Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                    // CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity instead of
                    // stacking a new one, and then the dialog closes.
                    startActivity(intent)
                    dismiss()
                }
                "rcrefresh"->{
                    remoteConfigHelper.FetchAndActivate()
                }
            }

        }
    }

    private fun sendEmail(recipient: String, subject: String, message: String) {

        val mIntent = Intent(Intent.ACTION_SEND).apply{
            // The intent uses mailto data with the text/plain type; EXTRA_EMAIL takes the
            // recipient as an array.
            setDataAndType(Uri.parse("mailto:"), "text/plain")

            putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, message)
        }

        // Exceptions from starting the chooser are swallowed, so a failure leaves the tap with no
        // visible effect.
        try {
            //start email intent
            requireActivity().startActivity(Intent.createChooser(mIntent, "Choose Email Client..."))
        }
        catch (e: Exception){
        }
    }
}
