/*
 * Moves a user's account data between two devices through a QR code, shown in a bottom sheet that
 * cannot be cancelled or dragged. On the sending side, a pill tap builds a tilde-separated payload
 * with getAccountQRCode, draws it as a QR bitmap and starts a countdown that hides the code when
 * it reaches zero. On the receiving side, onActivityResult takes the scanned text, checks it with
 * validatePayload and shows the pin pad. A matching pin starts a restore on an io thread that
 * replaces the local database file with the downloaded bytes, then reports back on the main
 * thread. The timer subscriptions live in the CompositeDisposable, and the EventBus registration
 * is made in onCreateView; onDestroyView releases both.
 */
package dialogs

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.e8.common.enums.ToastType
import com.e8.dtos.event.DataTransferEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult

import controls.OnPillTappedListener
import controls.PillTapType

import fragments.BottomSheetBaseFragment

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import os.Encryptor
import os.QRCodeHelpers.QrEncoder
import os.pokledlite.PLApplication
import os.pokledlite.R
import os.pokledlite.databinding.DatatransferLayoutBinding

class DataTransferDialog : BottomSheetBaseFragment() {

    companion object {
        private const val TAG = "DataTransferDialog"
    }

    private lateinit var binding: DatatransferLayoutBinding
    /**
     * Last scanned QR text, set in onActivityResult and split again by the pin pad observer when a
     * pin is validated.
     */
    var payload: String? = null
    /**
     * The same instance encrypts the outgoing payload fields and decrypts the fields of a scanned
     * payload.
     */
    var encryptor: Encryptor = Encryptor("<TRANSFER_KEY>")

    var disposable : CompositeDisposable = CompositeDisposable()
    /**
     * Seconds left on the shown transfer code; startTimer lowers it once per tick and resets it to
     * 120 when it expires.
     */
    var countdown : AtomicInteger = AtomicInteger(120)

    /**
     * Stays true only for the SUPPORTLOGIN tag; when false, all views are refreshed after a
     * successful restore.
     */
    var isEmptyTransfer: Boolean = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = DatatransferLayoutBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(binding.getRoot())
        // The behavior comes from the parent of the content root, and onCreateView later makes it
        // non-hideable and non-draggable.
        mBehavior = BottomSheetBehavior.from(binding.getRoot().parent as View)
        isCancelable = false
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // This binding replaces the one inflated in onCreateDialog, and its root is the view that
        // is returned.
        binding = DatatransferLayoutBinding.inflate(layoutInflater)
        dataSyncHelper.RequestBackupSilent()

        // The tag is compared ignoring case, and a match hides the button that leads to the
        // sending panel.
        if(tag != null && tag!!.equals("SUPPORTLOGIN", true))
        {
            binding.btnFromAction.visibility = View.GONE
        }
        else
        {
            isEmptyTransfer = false
        }

        binding.btnFromAction.setOnClickListener {
            // Fades the chooser out over 300 ms, then sets it to GONE so it no longer takes layout
            // space, and only then shows the sending panel.
            binding.buttonContainer.animate().alpha(0F).setDuration(300).setListener(object: AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.buttonContainer.visibility = View.GONE
                    binding.dataout.visibility = View.VISIBLE
                }
            })
        }

        binding.btnToAction.setOnClickListener {
            binding.buttonContainer.animate().alpha(0F).setDuration(300).setListener(object: AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.buttonContainer.visibility = View.GONE
                    binding.datain.visibility = View.VISIBLE
                }
            })
        }


        binding.source.setTitle(plAppContext.getString(R.string.generate_transfer_code))
        binding.source.setOnPillTappedListener(object: OnPillTappedListener{
            override fun onPillTapped(tapType: PillTapType) {
                // Other tap types are ignored, so only a body tap generates a code.
                if(tapType == PillTapType.BodyTapped)
                {
                    binding.source.showLoadingAnimation()
                    binding.source.setTitle(getString(R.string.genting_tx_code))
                    // Disabled so no second code can be made while one is live; the timer
                    // re-enables it on expiry.
                    binding.source.isEnabled = false
                    // Falls back to an empty string when no token is stored, so the encryption of
                    // the token in getAccountQRCode gets a value.
                    var token = sharedPreferences.getString("FB_TOKEN", "")
                    // This local shadows the payload field, so the last scanned payload is left as
                    // it was.
                    var payload= getAccountQRCode(token)
                    var qrCodeEncoder = QrEncoder(payload, Bundle(), "TEXT_TYPE", BarcodeFormat.QR_CODE.toString(), 170)
                    try{
                        val bitmap : Bitmap = qrCodeEncoder.encodeAsBitmap()
                        binding.source.setTitle(plAppContext.getString(R.string.generate_transfer_code))
                        binding.qrcode.setImageBitmap(bitmap)
                        binding.lblGenerate.visibility = View.VISIBLE
                        binding.qrcode.visibility = View.VISIBLE
                        binding.root.requestLayout()
                        // Starts the countdown only after the bitmap is drawn.
                        startTimer()
                        binding.lblGenerate.text = getString(R.string.other_dev_scan)
                    }
                    catch(ex: WriterException)
                    {
                        // The timer is not started here, so the pill keeps its loading title and
                        // stays disabled.
                        helper.LogException(ex)
                    }
                }
            }
        })

        binding.destination.setOnClickListener {
            // scan through the fragment so the result arrives in onActivityResult
            val integrator: IntentIntegrator = IntentIntegrator.forSupportFragment(this@DataTransferDialog)
            integrator.setPrompt(getString(R.string.qr_scan))
            integrator.setBarcodeImageEnabled(true)
            integrator.setBeepEnabled(false)
            integrator.setOrientationLocked(true)
            integrator.initiateScan()
        }


        binding.btnDone.setOnClickListener {
            dismiss()
        }

        // Field layout, from getAccountQRCode: 0 encrypted user id, 1 encrypted pin, 2 database
        // id, 3 device id, 4 timestamp, 5 device name, 6 encrypted token.
        binding.pinpad.validatedPin.observe(viewLifecycleOwner, { event ->
            var split = TextUtils.split(payload, "~");
            var encPin: String = split[1]
            var key : String =  split[2]

            // Returns null when decryption throws, which leads to the error toast below.
            var pin : String? = getActualPinForDataTransfer(encPin, key)
            if (pin == null) {
                helper.ShowAppToast(R.string.op_error, ToastType.Error, activity)
                binding.pinpad.visibility = View.GONE
                return@observe
            }

            // The decrypted pin is compared with the entered pin, ignoring case.
            if(pin.equals(event.getValue(), true)){
                binding.pinpad.visibility = View.GONE
                binding.progress.visibility = View.VISIBLE
                binding.destination.text = plAppContext.getString(R.string.data_tranfer_started)
                binding.destination.isEnabled = false
                binding.devicename.text = split[5]

                Observable.fromCallable {

                    // Sends the decrypted user id, the pin, the database id, the device id and the
                    // decrypted token.
                    var resp = httpHelper
                        .InitiateTransferRestore(
                            encryptor.decryptHard(split[0]),
                            pin.toString(),
                            split[2], split[3],
                            encryptor.decryptHard(split[6])
                        )


                    // Returns true only when there is a response, it carries data and its status
                    // is 0; any other case reaches showFailureMessage.
                    if(resp != null && resp.data != null && resp.status == 0) {
                        var fos : FileOutputStream
                        // overwrite db with newly downloaded db
                        // close database connection so we can overwrite from original source

                        val dbFile = File(
                            "data/data/os.pokledlite/databases/"
                            + appSettingsHelper.appSettings?.databaseId + ".db"
                        );

                        // Closes the open connection before the database is deleted and the file
                        // is rewritten.
                        ledgerDb.close()
                        plAppContext.deleteDatabase( appSettingsHelper.appSettings?.databaseId.toString() + ".db");

                        // write the downloaded database
                        fos = FileOutputStream(dbFile)
                        // On a write error the partial file is deleted and the exception is thrown
                        // again, so the subscriber's error branch shows the failure message.
                        try {
                            fos.write(resp.data)
                        } catch (e: IOException) {
                            fos.close()
                            dbFile.delete()
                            throw e
                        } finally {
                            fos.close()
                        }
                        // reopen connection to db

                        PLApplication.components.Refresh()

                        // Skipped for SUPPORTLOGIN transfers.
                        if(!isEmptyTransfer)
                        {
                            helper.RefreshAllViews()
                        }

                        return@fromCallable true

                    }
                    else
                    {
                        return@fromCallable false
                    }

                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ success ->
                        Log.d(TAG, "onCreateView: ")
                       // A false result from the restore keeps the sheet open and lets the user
                       // scan again.
                       if(!success)
                       {
                           showFailureMessage()
                            return@subscribe
                       }

                        // The sheet closes only after a successful restore.
                        dismiss()
                    }
                    , { error ->
                        Log.d(TAG, "onCreateView: ")
                        // Any exception from the callable, including the rethrown IOException,
                        // ends up here.
                        showFailureMessage()
                     }

                    )
            }else if(!pin.equals(event.getValue(), true)){
                // pin mismatch
                helper.ShowAppToast(R.string.pin_mismatch, ToastType.Error, activity)
                // Clears the pad for another try; the scanned payload is kept.
                binding.pinpad.resetPin()
            }
        })

        // Guards against registering twice if the view is created again.
        if(!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this)
        }

        mBehavior.isHideable = false
        mBehavior.isDraggable = false
        // Called on every view creation, before the root is returned.
        appSettingsHelper.CommitDB()
        return binding.getRoot()
    }



    /**
     * Ticks every 1000 ms on the main thread. Each tick shows the current value and then lowers
     * it, so the ticks show 120 down to 1 and tick 121 finds 0 and resets. The code is therefore
     * visible for about 121 seconds.
     */
    private fun startTimer() {
        disposable.add(Observable.interval(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val currentCount = countdown.get()
                if(currentCount == 0)
                {
                    binding.source.hideLoadingAnimation()
                    binding.qrcode.visibility = View.GONE
                    binding.lblGenerate.visibility= View.GONE
                    binding.source.setTitle(plAppContext.getString(R.string.generate_transfer_code))
                    binding.source.setAdditionalText("")
                    binding.source.isEnabled = true
                    countdown.set(120)
                    // clear disposes this interval, which stops the ticks, and leaves the
                    // composite usable for the next startTimer.
                    disposable.clear()
                }
                else
                {
                    // getAndDecrement returns the value from before the decrement, so the value
                    // shown is the one that was current.
                    binding.source.setAdditionalText(countdown.andDecrement.toString())
                }

            }
        )
    }

    /**
     * Puts the scan button back in its first state so another scan can be made.
     */
    private fun showFailureMessage() {
        binding.progress.visibility = View.GONE
        binding.devicename.visibility = View.GONE
        helper.ShowAppToast(R.string.transferFailed, ToastType.Error, activity)
        binding.destination.text = plAppContext.getString(R.string.scan_transfer_code)
        binding.destination.isEnabled = true
    }

    /**
     * Stops any running countdown and removes the EventBus subscriber that was registered in
     * onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposable.clear()
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. It puts the sending side into its finished state by hiding the
     * pill, the QR code and the chooser.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleTransferMessage(event: DataTransferEvent){
        binding.lblGenerate.text = getString(R.string.transfersuccess)
        binding.source.visibility = View.GONE
        binding.qrcode.visibility = View.GONE
        binding.buttonContainer.visibility = View.GONE
    }

    /**
     * Rejects a payload that is empty or has fewer than 6 fields. It also rejects a field 4
     * timestamp more than 120000 ms old, or a field 1 value that is empty or shorter than 5
     * characters. For example, a code made 150000 ms ago fails the age check.
     */
    private fun validatePayload(payload: String?): Boolean {

        if(TextUtils.isEmpty(payload))
            return  false

        var split = TextUtils.split(payload, "~");
        if(split.size < 6)
            return false

        var pin: String = split[1]
        var tsString : String = split[4]
        var ts : Long = tsString.toLong()

        // 120000 ms is the same two minutes that the sending side's countdown covers.
        if(System.currentTimeMillis() - ts > 120000)
            return false

        if(TextUtils.isEmpty(pin))
            return false

        // The length check applies to the encrypted pin field as it stands in the payload.
        if(pin.length < 5)
            return false

        return true

    }

    // builds the tilde-separated transfer payload shown as a QR code;
    // user id, pin and token are encrypted
    fun getAccountQRCode(token: String?): String {
        // Field order must match the indices read by validatePayload and the pin pad observer.
        val sb = StringBuilder()
        // The !! operators throw when the user id, the pin or the token is null.
        sb.append(this.encryptor.encryptHard(appSettingsHelper.userID!!)).append("~")
        sb.append(this.encryptor.encryptHard(appSettingsHelper.pin!!)).append("~")
        sb.append(appSettingsHelper.databaseIdFromSP).append("~")
        // The timestamp written here is the one validatePayload checks for age.
        sb.append(deviceMetadataHelper.GetDeviceId()).append("~").append(System.currentTimeMillis()).append("~")
        sb.append(deviceMetadataHelper.deviceNameValue).append("~")
        sb.append(encryptor.encryptHard(token!!))

        return sb.toString()
    }

    // retrieves the actual pin for data transfer operations
    fun getActualPinForDataTransfer(value: String, key: String): String? {
        // Returns null on either caught exception, and the caller treats null as an error.
        try {
            return encryptor.decryptHard(value)
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled scan gives null contents, and then nothing happens.
        val result: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null && result.contents != null) {
            payload = result.contents
            // The literal text is matched ignoring case and is handled as a completion signal
            // instead of a payload.
            if(payload.equals("datatransfer", true))
            {
                // Unlike clear, dispose leaves the composite unusable: any subscription that
                // startTimer adds later is disposed as soon as it is added.
                disposable.dispose()
                binding.qrcode.visibility = View.GONE
                binding.lblGenerate.visibility = View.GONE
                 binding.source.setTitle(plAppContext.getString(R.string.transfersuccess))

            }
            else
            {
                // On a failed check the pin pad stays hidden, and the failure is shown and logged
                // before returning.
                when(validatePayload(payload))
                {
                    false -> {
                        helper.ShowAppToast(R.string.codescan_fault, ToastType.Error, activity)
                        helper.LogEventToCrashlytics("dt-scan-fail")
                        return
                    }
                    else -> {}
                }

                binding.pinpad.visibility = View.VISIBLE
            }
        }
    }

}
