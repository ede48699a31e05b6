/*
 * A bottom sheet that lets the user back up or restore data through the cloud, phone memory, or
 * email (email is for backup only). isbackupOperation must be set before the view is created,
 * since onCreateView reads it once to choose texts and whether the email option is shown. The
 * submit pill stays disabled until a radio button is checked. A body tap then shows the message
 * and a loading animation, runs handleAction, and dismisses the sheet. handleAction maps the
 * checked radio to a choice code. The cloud choice calls dataSyncHelper directly, while the other
 * two choices go through a Dexter storage-permission request first. Backing up an empty ledger is
 * refused with a warning dialog.
 */
package dialogs

import android.Manifest
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.e8.common.enums.CloudDataOperationType
import com.e8.dtos.event.DataFromFileEvent
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import controls.OnPillTappedListener
import controls.PillTapType
import fragments.BottomSheetBaseFragment
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import os.pokledlite.R
import os.pokledlite.databinding.BackuprestoreBinding

class BackupRestoreDialog : BottomSheetBaseFragment() {
    var appCompatActivity: FragmentActivity? = null

    /**
     * Clears the sheet container's tint and colour, so that only the layout's own background is
     * visible.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parent = view.parent as View
        parent.backgroundTintMode = PorterDuff.Mode.CLEAR
        parent.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    private lateinit var binding: BackuprestoreBinding
    var isbackupOperation = true


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = BackuprestoreBinding.inflate(layoutInflater)
        // The activity is stored because the permission callbacks run after the sheet has been
        // dismissed, when requireActivity() would throw if the fragment has been detached.
        appCompatActivity = requireActivity()

        // This title is replaced by setBackUpContent below in either mode.
        binding.submit.setTitle(plAppContext.getString(R.string.restore_now))

        binding.submit.setOnPillTappedListener(object : OnPillTappedListener {
            override fun onPillTapped(tapType: PillTapType) {
                // Only taps on the pill body act, and every other tap type is ignored.
                if (tapType == PillTapType.BodyTapped) {
                    binding.msg.visibility = View.VISIBLE
                    binding.submit.showLoadingAnimation()
                    handleAction()
                    dismiss()
                }
            }
        })

        setBackUpContent(isbackupOperation)
        // The pill is disabled until the first check, and the listener below re-enables it on any
        // check.
        binding.submit.setEnabled(false)

        binding.grpRadioType.setOnCheckedChangeListener { group, checkedId ->
            binding.submit.setEnabled(true)
        }

        return binding.root
    }

    /**
     * The codes are 1 for cloud, 2 for phone memory and 4 for email. The value -1 means nothing
     * has been chosen, and then no branch below runs.
     */
    var choice = -1
    fun handleAction() {

        // For example, checking rdphonememory sets choice to 2, which selects the file branch.
        if (binding.grpRadioType.checkedRadioButtonId == R.id.rdcloud) choice = 1
        if (binding.grpRadioType.checkedRadioButtonId == R.id.rdphonememory) choice = 2
        if (binding.grpRadioType.checkedRadioButtonId == R.id.rdemail) choice = 4

        if (choice == 1) {
            if (isbackupOperation) {
                // In backup mode, an empty ledger shows a warning whose OK action dismisses the
                // sheet, instead of starting a backup. Restore is requested without this check.
                if (dataSyncHelper.IsEmpty(ledgerDb)) {
                    helper.showDialog(
                        requireActivity() as AppCompatActivity,
                        title = plAppContext.getString(R.string.warning).uppercase(Locale.getDefault()),
                        messege = plAppContext.getString(R.string.op_not_allowed)
                    ) {
                        dismiss()
                    }
                } else {
                    dataSyncHelper.RequestDataBackupManual()
                }


            } else dataSyncHelper.RequestDataRestoreManual()
        }
        if (choice == 2) {
            // The type is only used below to decide whether the empty-ledger check applies.
            val type = if (isbackupOperation) CloudDataOperationType.DATABACKUP
            else CloudDataOperationType.DATARESTORE

            Dexter.withContext(requireActivity()).withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        try {
                            // Backing up an empty ledger only warns, with no OK action. Otherwise
                            // a DataFromFileEvent carrying the mode is posted for a subscriber to
                            // do the file work.
                            if (dataSyncHelper.IsEmpty(ledgerDb) && type == CloudDataOperationType.DATABACKUP) {
                                helper.showDialog(
                                    appCompatActivity as AppCompatActivity,
                                    title = plAppContext.getString(R.string.warning)
                                        .uppercase(Locale.getDefault()),
                                    messege = plAppContext.getString(R.string.op_not_allowed),
                                    okRunnable = null
                                )
                            } else
                                EventBus.getDefault().post(DataFromFileEvent(isbackupOperation))

                        } catch (e: Exception) {
                            // Failures are only logged, so the user sees no error here.
                            Log.e(TAG, "onPermissionsChecked: ", e)
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        Log.e(TAG, "onPermissionRationaleShouldBeShown: ")
                        // No rationale is shown, and the request simply continues so that the
                        // system prompt can appear again.
                        token.continuePermissionRequest()
                    }
                }).check()
        }
        // Email is acted on only in backup mode.
        if (choice == 4 && isbackupOperation) {

            Dexter.withContext(requireActivity()).withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        try {
                            appCompatActivity?.apply {
                                // apply skips the send when no activity was stored. The lambda
                                // lets the helper dismiss this sheet.
                                fileHelper.SendBackupInEmail({ dismiss() }, this)
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, "onPermissionsChecked: ", e)
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>?,
                        token: PermissionToken?
                    ) {
                        Log.d(TAG, "onPermissionRationaleShouldBeShown: ")
                        token?.continuePermissionRequest()
                    }

                }).check()
        }
    }

    /**
     * When b is true (backup), the email controls are made fully opaque and get backup texts. When
     * it is false (restore), they are removed with GONE and restore texts are used.
     */
    private fun setBackUpContent(b: Boolean) {
        if (b) {
            binding.submit.setTitle(plAppContext.getString(R.string.BackUpDialogButton1))
            binding.rdemail.alpha = 1f
            binding.txrdemail.alpha = 1f
            setRadioText(
                R.string.BackUpDialogRadio1,
                R.string.BackUpDialogRadio2,
                R.string.BackUpDialogRadio4
            )
            setDescriptionText(
                R.string.cloudbackdescription,
                R.string.phonebackdescription,
                R.string.db_backup_email,
                R.string.google_drive_msg_backup
            )

        } else {
            binding.submit.setTitle(plAppContext.getString(R.string.RestoreDialogButton1))
            binding.rdemail.visibility = View.GONE
            binding.txrdemail.visibility = View.GONE
            setRadioText(
                R.string.RestoreDialogRadio1,
                R.string.RestoreDialogRadio2,
                R.string.RestoreDialogRadio3
            )
            setDescriptionText(
                R.string.Restorecloudbackdescription,
                R.string.Restorephonebackdescription,
                R.string.Restoresdcardbackdescription,
                R.string.google_drive_msg_restore
            )

        }

    }

    /**
     * The three ids fill rdcloud, rdphonememory and rdemail, in that order.
     */
    fun setRadioText(b1: Int, b2: Int, b3: Int) {
        binding.rdcloud.setText(plAppContext.getString(b1))
        binding.rdphonememory.setText(plAppContext.getString(b2))
        binding.rdemail.setText(plAppContext.getString(b3))
    }

    /**
     * Used for both modes. The third text goes to the email description and the fourth to the
     * Drive note.
     */
    fun setDescriptionText(
        cloudDescription: Int,
        phoneDescription: Int,
        emailDescription: Int,
        driveDescription: Int
    ) {
        binding.txtbrrd1.setText(plAppContext.getString(cloudDescription))
        binding.txtbrrd2.setText(plAppContext.getString(phoneDescription))
        binding.txrdemail.setText(plAppContext.getString(emailDescription))
        binding.txtDriveDescription.setText(plAppContext.getString(driveDescription))
    }

    companion object {
        /**
         * The tag is used by every Log call in this dialog.
         */
        private const val TAG = "BackupRestoreDialog"
    }
}
