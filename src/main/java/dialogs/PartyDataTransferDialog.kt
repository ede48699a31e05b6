/*
 * Moves a party (a Customer with its LedgerEntry rows) between devices, or moves an amount from
 * one party to another inside this ledger, and the fragment tag picks which of the three flows
 * runs. Export turns the chosen customer and its entries into JSON and posts it through httpHelper
 * under a random UUID. It then shows a tilde-separated QR code built around that UUID, with a
 * countdown. Import starts a scan, and onActivityResult passes the scanned text to restoreParty,
 * which checks it, fetches the stored payload by the UUID and inserts the customer and entries
 * under new ids. The internal transfer writes an outgoing and an incoming entry, then recomputes
 * running balances for both parties.
 */
package dialogs

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.e8.common.enums.ToastType
import com.e8.dtos.PartyTransferPayload
import com.e8.dtos.event.CustomerBalanceSyncEvent
import com.e8.entities.dbEntities.Customer
import com.e8.entities.dbEntities.LedgerEntry
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.integration.android.IntentIntegrator
import fragments.BottomSheetBaseFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import os.Encryptor
import os.QRCodeHelpers.QrEncoder
import os.pokledlite.R
import os.pokledlite.databinding.PartydatatransferLayoutBinding

class PartyDataTransferDialog : BottomSheetBaseFragment() {
    lateinit var binding: PartydatatransferLayoutBinding
    /**
     * Both devices run this same class with the same key string, so ids that getPartyQRCode
     * encrypts on one device can be decrypted by restoreParty on the other.
     */
    var encryptor = Encryptor("PARTY_TRANSFER_KEY_PLACEHOLDER")
    var disposable = CompositeDisposable()
    /**
     * Seconds left before the shown QR code is hidden; startTimer counts it down from 60 and sets
     * it back to 60 when it reaches zero.
     */
    var countdown = AtomicInteger(60)
    /**
     * Set by setupIntraPartyTRansfer; the transfer button writes nothing while either party is
     * null.
     */
    var fromParty: Customer? = null
    var toParty: Customer? = null
    /**
     * Taken from the "custid" argument; setupIntraPartyTRansfer dereferences it with !!, so the
     * internal transfer flow needs that argument.
     */
    var customerId: Long? = null
    /**
     * Loaded for "custid" in onCreateView; export and getPartyQRCode dereference it with !!, so
     * export needs the argument too.
     */
    private var outgoingCustomer: Customer? = null
    /**
     * Takes the BottomSheetBehavior from the parent of the inflated root, which is the sheet
     * container the dialog wraps the content in.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = PartydatatransferLayoutBinding.inflate(requireActivity().layoutInflater)
        dialog.setContentView(binding.getRoot())
        val bottomSheet = binding.getRoot().parent as View
        mBehavior = BottomSheetBehavior.from(bottomSheet)
        return dialog
    }

    /**
     * Clears the container's tint and colour so only the layout's own background shows behind the
     * content.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).backgroundTintMode = PorterDuff.Mode.CLEAR
        (view.parent as View).setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT))
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PartydatatransferLayoutBinding.inflate(requireActivity().layoutInflater)
        // The dialog must be shown with a tag. A tag that matches none of the three actions shows
        // no section, but the close button is still wired.
        val action = tag!!.lowercase(Locale.getDefault())
        if (arguments != null && arguments!!.containsKey("custid")) {
            customerId = requireArguments().getLong("custid")
            outgoingCustomer = ledgerDb.customerDao.getCustomer(customerId!!)
        }
        // Import shows the incoming section and starts the scanner at once, with no extra tap.
        if (action.equals("partyimport", ignoreCase = true)) {
            binding.datain.visibility = View.VISIBLE
            binding.destination.text = plAppContext.getString(R.string.data_tranfer_started)
            setupPartyImport()
        }
        if (action.equals("partyexport", ignoreCase = true)) {
            binding.dataout.visibility = View.VISIBLE
            setupPartyExport()
        }
        if (action.equals("interpartytransfer", ignoreCase = true)) {
            binding.intrapartyTransferContainer.visibility = View.VISIBLE
            setupIntraPartyTRansfer()
        }
        binding.close.setOnClickListener { v: View? -> this.dismiss() }
        return binding.getRoot()
    }

    private fun setupPartyImport() {
        // Scanning runs with the beep off and the orientation locked; a parsed result is handled
        // in onActivityResult below.
        val scanIntegrator = IntentIntegrator(requireActivity())
        scanIntegrator.setPrompt(plAppContext.getString(R.string.scan_qr_code))
        scanIntegrator.setBarcodeImageEnabled(true)
        scanIntegrator.setBeepEnabled(false)
        scanIntegrator.setOrientationLocked(true)
        scanIntegrator.initiateScan()
    }

    private fun setupPartyExport() {
        binding.source.setOnClickListener { view: View? ->
            if (!httpHelper.isConnectedToInternet()) {
                helper.ShowAppToast(R.string.nonetwork, ToastType.Error, activity)
                return@setOnClickListener
            }
            binding.source.setText(R.string.genting_tx_code)
            // The entries are read synchronously with blockingGet inside the click handler.
            val ledgerEntries =
                ledgerDb.ledgerEntryDao.getLedgerEntries(outgoingCustomer!!.id).blockingGet()
            val payload = PartyTransferPayload()
            payload.customer = outgoingCustomer
            payload.entries = ledgerEntries
            // The random UUID is the session key: it is sent to the server with the JSON and
            // placed first in the QR text, and the importing device fetches the payload with it.
            payload.uuid = UUID.randomUUID().toString()
            val json = gson.toJson(payload)
            val observable =
                httpHelper.InitiatePartyTransfer(payload.uuid, json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            // On success the QR text is drawn as a bitmap and the countdown starts. On error the
            // failure is logged and toasted, and the button label is put back.
            disposable.add(observable.subscribe(
                { response: String? ->
                    val qrText = getPartyQRCode(payload.uuid)
                    val codeEncoder = QrEncoder(
                        qrText,
                        Bundle(),
                        "TEXT_TYPE",
                        BarcodeFormat.QR_CODE.toString(),
                        200
                    )
                    val bitmap = codeEncoder.encodeAsBitmap()
                    binding.qrcode.setImageBitmap(bitmap)
                    binding.qrCodeHolder.alpha = 1.0f
                    binding.qrcode.visibility = View.VISIBLE
                    binding.lblGenerate.setText(R.string.import_party)
                    startTimer()
                }
            ) { t: Throwable ->
                Log.d(TAG, "setupPartyExport: " + t.message)
                helper.ShowAppToast(R.string.op_error, ToastType.Error, activity)
                binding.source.text = plAppContext.getString(R.string.generate_transfer_code)
            })
        }
    }

    // Fields: uuid~encrypted user id~account id~encrypted uuid~party name~timestamp~device id
    fun getPartyQRCode(uuid: String?): String {
        // The timestamp at index 5 is what IsvalidPayload checks for age. The encrypted user id at
        // index 1 lets restoreParty refuse a scan from the same login.
        val initiatingDeviceUserId = encryptor.encryptHard(appSettingsHelper.userID)
        val accountId = appSettingsHelper.accountIdForHeader
        val sessionCheck = encryptor.encryptHard(uuid.toString())
        return uuid + "~" + initiatingDeviceUserId + "~" + accountId + "~" + sessionCheck + "~" + outgoingCustomer!!.fullName + "~" + dateTimeHelper.GetEpoc() + "~" + deviceMetadataHelper.GetDeviceId()
    }

    private fun setupIntraPartyTRansfer() {
        // The source party is fixed to the "custid" customer; only the target party is chosen by
        // the user.
        val customer = ledgerDb.customerDao.getCustomer(customerId!!)
        binding.fromParty.text = customer.fullName
        binding.fromParty.chipIcon = ContextCompat.getDrawable(
            plAppContext, R.drawable.ic_tick_solo
        )
        binding.fromParty.setChipIconTint(
            ContextCompat.getColorStateList(
                plAppContext, R.color.dls_primary
            )
        )
        binding.fromParty.isChipIconVisible = true
        fromParty = customer
        binding.toParty.setOnClickListener { v: View? ->
            val customerSearchDialog = CustomerSearchDialog()
            customerSearchDialog.show(parentFragmentManager, "CSD")
            // Each tap on toParty opens a new search dialog and adds a new observer. Picking the
            // source party again shows a toast and leaves toParty unchanged.
            customerSearchDialog.selectedCustomer.observe(viewLifecycleOwner) { customer2 ->
                if (customer2.id == fromParty!!.id) {
                    helper.ShowAppToast(R.string.inter_p_notallowed, ToastType.Error, activity)
                } else {
                    binding.toParty.text = customer2.fullName
                    binding.toParty.chipIcon = ContextCompat.getDrawable(
                        plAppContext, R.drawable.ic_tick_solo
                    )
                    binding.toParty.setChipIconTint(
                        ContextCompat.getColorStateList(
                            plAppContext, R.color.dls_primary
                        )
                    )
                    binding.toParty.isChipIconVisible = true
                    toParty = customer2
                }
            }
        }
        binding.btnTransfer.setOnClickListener { view: View? ->
            if (fromParty == null || toParty == null) {
                helper.ShowAppToast(
                    plAppContext.getString(R.string.mandatory_value),
                    ToastType.Error, activity
                )
                return@setOnClickListener
            }
            // Only exactly zero is rejected. UpdateBalance later uses the absolute amount, so the
            // entry type decides the direction, not the sign.
            val amount =
                numberFormatHelper.getFloatFromFormattedAmount(binding.edtxtamount.text.toString())
            if (amount == 0f) {
                binding.edtxtamount.error = plAppContext.getString(R.string.send_amount_nonempty)
                return@setOnClickListener
            }
            try {
                // Each side's particulars name the other party, followed by the note on a second
                // line. For a transfer from A to B, A's entry reads the paymentto text plus "(B)",
                // and B's reads the paymentfrom text plus "(A)".
                val fromPartyParticulars = String.format(
                    "%s(%s)", plAppContext.getString(R.string.paymentto), toParty!!.fullName
                )
                val particularsFrom = "$fromPartyParticulars\n" + binding.note.text.toString()
                val toPartyParticulars = String.format(
                    "%s(%s)",
                    plAppContext.getString(R.string.paymentfrom),
                    fromParty!!.fullName
                )
                val particularsTo = "$toPartyParticulars\n" + binding.note.text.toString()
                val ledgerEntryDao = ledgerDb.ledgerEntryDao
                //Outgoing
                val fromPartyEntry = LedgerEntry()
                fromPartyEntry.amount = amount
                fromPartyEntry.accountid = 12
                fromPartyEntry.customer_id = fromParty!!.id
                fromPartyEntry.entrydate = dateTimeHelper.GetEpoc()
                fromPartyEntry.particulars = particularsFrom
                fromPartyEntry.type = 0
                val result1 = ledgerEntryDao.insertLedgerEntry(fromPartyEntry)
                //Incoming
                val toPartyEntry = LedgerEntry()
                toPartyEntry.amount = amount
                toPartyEntry.accountid = 12
                toPartyEntry.customer_id = toParty!!.id
                toPartyEntry.entrydate = dateTimeHelper.GetEpoc()
                toPartyEntry.particulars = particularsTo
                toPartyEntry.type = 1
                val result2 = ledgerEntryDao.insertLedgerEntry(toPartyEntry)
                // Both balances are recomputed once both inserts are done. The dialog closes only
                // if both insert results are positive; otherwise it stays open.
                UpdateBalance(fromParty!!, 12)
                UpdateBalance(toParty!!, 12)
                if (result1 > 0 && result2 > 0) {
                    this.dismiss()
                }
            } catch (e: Exception) {
                // Any exception from the inserts or balance updates is only logged, and the dialog
                // stays open.
                Log.d(TAG, "setupIntraPartyTRansfer: " + e.message)
            }
        }
    }

    /**
     * Rebuilds the running balance over all of the party's entries, in the order getLedgerEntries
     * returns them. For example, entries of 100 (type 1), 40 (type 0) and 25 (type 1) get balances
     * of 100, 60 and 85. All rows are written back in one update, then CustomerBalanceSyncEvent is
     * posted.
     */
    private fun UpdateBalance(party: Customer, accountid: Long) {
        val entries = ledgerDb.ledgerEntryDao.getLedgerEntries(party.id)
            .blockingGet()
        var balance = 0f
        for (ledgerEntry in entries) {
            if (ledgerEntry.type == 0) {
                balance -= abs(ledgerEntry.amount)
            } else {
                balance += abs(ledgerEntry.amount)
            }
            ledgerEntry.balance = balance
        }
        ledgerDb.ledgerEntryDao.update(entries)
        EventBus.getDefault().post(CustomerBalanceSyncEvent())
    }

    override fun onDestroyView() {
        // Clearing here stops the countdown and pending export callbacks from touching the binding
        // after the view is gone.
        disposable.clear()
        super.onDestroyView()
    }

    private fun startTimer() {
        // The timer ticks once a second. Each tick shows the current count and then decrements it,
        // so the ticks show 60 down to 1. The 61st tick sees zero, puts back the placeholder
        // image, fades the holder, restores the button, resets the count, and clears disposable,
        // which also ends this interval.
        disposable.add(
            Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { time: Long? ->
                    if (countdown.get() == 0) {
                        binding.qrcode.setImageDrawable(
                            ContextCompat.getDrawable(
                                plAppContext, R.drawable.ic_code
                            )
                        )
                        binding.qrCodeHolder.alpha = 0.1f
                        binding.lblGenerate.visibility = View.GONE
                        binding.source.text = plAppContext.getString(R.string.generate_transfer_code)
                        binding.source.setEnabled(true)
                        countdown.set(60)
                        disposable.clear()
                    } else {
                        binding.source.text = countdown.getAndDecrement().toString()
                    }
                })
    }

    /**
     * Puts the import section back into a state that asks for a new scan, and enables the
     * destination view again.
     */
    private fun showFailureMessage() {
        binding.progress.visibility = View.GONE
        binding.devicename.visibility = View.GONE
        helper.ShowAppToast(R.string.transferFailed, ToastType.Error, activity)
        binding.destination.text = plAppContext.getString(R.string.scan_transfer_code)
        binding.destination.backgroundTintList =
            ContextCompat.getColorStateList(plAppContext, R.color.dls_accent1)
        binding.destination.setTextColor(
            ContextCompat.getColor(
                plAppContext, R.color.dls_background
            )
        )

        binding.destination.setEnabled(true)
    }

    /**
     * A payload passes only if it has at least seven "~" fields, a non-empty field at index 1 and
     * a field at index 5 that parses as a Long. That timestamp must also be no more than 120000 ms
     * older than System.currentTimeMillis(). For example, a timestamp 90000 ms old passes, while
     * one 120001 ms old fails. A timestamp in the future gives a negative difference and passes.
     */
    private fun IsvalidPayload(payload: String): Boolean {
        if (TextUtils.isEmpty(payload)) {
            return false
        }
        val entities = TextUtils.split(payload, "~")
        if (entities.size < 7) {
            return false
        }
        val encryptedUserId = entities[1]
        val timeStamp = entities[5].toLongOrNull() ?: return false
        val now = System.currentTimeMillis()
        val diff = now - timeStamp
        val isLessThanTwoMinutesOld = diff <= (1000 * 60 * 2)
        return isLessThanTwoMinutesOld && !TextUtils.isEmpty(encryptedUserId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult gives null for requests that did not come from the scanner, and a
        // cancelled scan has null contents. Both cases are ignored and the dialog stays open.
        val scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (scanningResult != null) {
            if (scanningResult.contents != null) {
                restoreParty(scanningResult.contents)
            }
        }
    }

    private fun restoreParty(payload: String) {
        // An invalid or stale payload closes the dialog with an error toast before any network
        // call.
        if (TextUtils.isEmpty(payload) || !IsvalidPayload(payload)) {
            dismiss()
            helper.ShowAppToast(R.string.op_error, ToastType.Error, requireActivity())
            return
        }
        val entities = TextUtils.split(payload, "~")
        if (entities.size < 5) {
            this.dismiss()
            helper.ShowAppToast(R.string.op_error, ToastType.Error, requireActivity())
            return
        }
        try {
            val sessionKey = entities[0]
            // The decrypted value at index 3 is not kept. An exception from either decryption
            // lands in the catch below and shows the failure message.
            val otherDeviceUserId = encryptor.decryptHard(entities[1])
            encryptor.decryptHard(entities[3])
            val customerName = entities[4]
            binding.devicename.text = customerName
            // The ids are compared ignoring case, and a match means the scan came from the same
            // login, so the import is refused.
            val isLoggedIn = otherDeviceUserId.equals(
                appSettingsHelper.userID, ignoreCase = true
            )
            if (isLoggedIn) {
                this.dismiss()
                helper.ShowAppToast(R.string.op_not_allowed_samelogin, ToastType.Error, requireActivity())
                return;
            }
            // The payload the exporting device uploaded is fetched by the session key from index
            // 0.
            val observable = httpHelper.InitiatePartyTransferRestore(sessionKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            observable.subscribe(
                { res ->
                    // The party and its entries get this ledger's own ids, so no row here is replaced.
                    res.customer!!.id = 0
                    // The id the insert returns becomes customer_id on every entry, and each
                    // entry's account id is set to 0. If entries is null, the customer is still
                    // inserted and the views are refreshed, but the success text is not shown.
                    val customerId = ledgerDb.customerDao.insertCustomer(res.customer!!)
                    val entries = res.entries
                    if (entries != null) {
                        for (e in entries) {
                            e.id = 0
                            e.customer_id = customerId
                            e.accountid = 0
                        }
                        ledgerDb.ledgerEntryDao.insertAllLedgerEntry(entries)
                        binding.destination.setText(plAppContext.getString(R.string.transfersuccess))
                    }
                    helper.RefreshAllViews()
                },
                { error: Throwable? ->
                    Log.e(TAG, "restoreParty: ", error)
                    this.showFailureMessage()
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
            this.showFailureMessage()
        }
    }

    companion object {
        private const val TAG = "DataTransferDialog"
    }
}
