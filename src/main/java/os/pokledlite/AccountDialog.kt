/*
 * Shows the signed-in user's account: user id, free-tier limits, plan, purchase and expiry dates
 * and profile picture. It also offers links to Play subscriptions, the device list, account
 * deletion and upgrading. Metadata is fetched asynchronously. When it arrives it is kept in
 * userMetaData and saved, and then refreshAccount and setValues fill the views from it. The
 * fragment registers on EventBus in onCreateView and unregisters in onDestroyView. Between those
 * two calls, image, support-code and purchase events can update the picture or fetch the metadata
 * again.
 */
package os.pokledlite

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.calledor.pl.uiwidgets.progress.ModalDialogType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.e8.common.PLConstants
import com.e8.common.enums.ImageCaptureType
import com.e8.common.enums.PLContentType
import com.e8.dtos.UserMetaData
import com.e8.dtos.event.PurchaseEvent
import com.e8.dtos.event.SupportEvent

import dialogs.BaseDialogFragment
import dialogs.DeviceListDialog

import entity.EntityCounts
import entity.PlBitmapPayload

import fragments.onboarding.setClickableSubtext

import kotlin.system.exitProcess

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import os.ioThread
import os.pokledlite.databinding.ActivityAccountBinding
import os.pokledlite.purchase.PurchaseLicenceDialog

class AccountDialog : BaseDialogFragment() {
    lateinit var binding: ActivityAccountBinding
    var userMetaData: UserMetaData? = null
    /**
     * Read once when the fragment is constructed; getFreeDetails formats the free-tier entry,
     * customer and invoice limits from it.
     */
    private val allowedLimits: EntityCounts = remoteConfigHelper.dataLimit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned here, before any listener or asynchronous callback below
        // touches it.
        binding = ActivityAccountBinding.inflate(layoutInflater)

        // The free-tier text is shown by default; refreshAccount hides it once metadata shows a
        // paid or expired plan.
        binding.skuDetails.text = getFreeDetails()

        val userId = appSettingsHelper.userID
        binding.accountName.text = userId

        binding.googlePlay.setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/account/subscriptions")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // If no app can open the subscriptions page, the error is only logged and the
                // dialog stays open.
                helper.LogException(e)
            }
        }

        binding.showDevices.setClickableSubtext(
            R.string.show_devices,
            R.string.show_devices
        ) {
            val df = DeviceListDialog()
            df.show(parentFragmentManager, "CF")
        }

        binding.deleteAccount.setClickableSubtext(
            R.string.delete_placcount,
            R.string.delete_placcount
        ) {
            // On confirmation the account is deleted on the server. In that callback the local
            // data and settings are cleared first, because finishAffinity closes every activity in
            // the task and exitProcess(0) ends the process, so nothing after it runs.
            modalDialogManager.display(
                resources, parentFragmentManager,
                ModalDialogType.DeleteAccount,
                {
                    // Confirmation.
                    httpHelper.DeletePLAccount {
                        fileHelper.CleanupAllData(sharedPreferences) {
                        }

                        appSettingsHelper.clear()

                        ActivityCompat.finishAffinity(
                            requireActivity()
                        )
                        exitProcess(0)
                    }
                },
                {
                    // cancel pressed.
                }
            )
        }

        binding.upgrade.setOnClickListener {
            val df = PurchaseLicenceDialog()
            df.show(parentFragmentManager, "PURCHASED")
        }

        val userID = appSettingsHelper.userID
        // A locally stored profile image is preferred. Otherwise the image is downloaded, saved
        // and then shown; a null download leaves the view unchanged.
        if (fileHelper.checkIfContentExistByType(userID, PLContentType.AccountImages)) {
            val bytes = fileHelper.getFileBytesByType(userID, PLContentType.AccountImages)
            Glide.with(plAppContext)
                .load(bytes)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.profilepic)
        } else {
            httpHelper.GetAccountImage(
                userID
            ) {
                if (it != null) {
                    fileHelper.SaveAccountProfilePhoto(it)
                    Glide.with(plAppContext)
                        .load(it)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(binding.profilepic)
                }
            }

        }
        binding.profilepic.setOnClickListener {

            photoChooser.init(requireActivity(), ImageCaptureType.LOGINPROFILE)
        }


        // The check skips registering twice when onCreateView runs again for the same fragment
        // instance, since EventBus rejects a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // A null result stores null in userMetaData and leaves the progress indicator and
        // container as they were.
        metadataHelper.getMetadata {
            userMetaData = it
            if (it != null) {
                appSettingsHelper.SaveMetadata(it)
            }
            it?.let { um ->
                binding.accountProgress.visibility = View.INVISIBLE
                binding.userDataContainer.visibility = View.VISIBLE
                // The container is made visible at alpha 0 and then faded to fully opaque over
                // 1000 ms.
                binding.userDataContainer.alpha = 0f
                refreshAccount()
                setValues(um)

                binding.userDataContainer.animate()
                    .alpha(1f)
                    .setDuration(1000)
                    .setInterpolator(AccelerateDecelerateInterpolator())

            }

        }

        return binding.root
    }

    /**
     * Does nothing until userMetaData has been set; it fills only subscription-related views and
     * leaves the plan label to setValues.
     */
    private fun refreshAccount() {
        userMetaData?.let { um ->

            val deviceCount = um.GetAllowedDevices()
            binding.deviceCount.text = deviceCount.toString()
            // The device list link appears only when more than one device is allowed.
            binding.showDevices.visibility = if (deviceCount > 1) View.VISIBLE else View.GONE


            // Paid-active and paid-expired users both count as premium, so the free-tier text is
            // hidden for both.
            val isPremium = um.isPaidActive || um.isPaidExpired
            if (!isPremium) {
                binding.skuDetails.visibility = View.VISIBLE
            } else {
                binding.upgrade.text =
                    if (um.isPaidActive) getString(R.string.active_subs) else getString(R.string.renew_sub_cta)
                binding.skuDetails.text = context?.getString(R.string.unlimited)!!
                binding.skuDetails.visibility = View.GONE
            }

            // This block decides the final state of the upgrade button. An active plan gets a
            // disabled button with the accent colour, an expired plan gets a red renew button, and
            // anyone else gets a red purchase button.
            if (um.isPaidActive) {
                binding.upgrade.isEnabled = false
                binding.upgrade.text = getString(R.string.active_subs)
                binding.upgrade.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.dls_accent2))
            } else if (um.isPaidExpired) {
                binding.upgrade.text = getString(R.string.renew_sub_cta)
                binding.upgrade.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.red))
            } else {
                binding.upgrade.text = getString(R.string.purchase)
                binding.upgrade.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.red))
            }

            // The value stored under purchaseDate is parsed as epoch-style milliseconds with
            // toLong, which throws on non-numeric text; a missing key shows the not-found text.
            val rawExpiryDate = um.user.metadata?.get(PLConstants.purchaseDate)
            if (rawExpiryDate == null) {
                binding.purchaseDate.text = getString(R.string.notfound)
            } else {
                val date = dateTimeHelper.GetFormattedDate(rawExpiryDate.toLong())
                binding.purchaseDate.text = date

            }

            val mode = um.user.metadata?.get(PLConstants.purchaseMode)
            val rawDate = um.user.metadata?.get(PLConstants.purchaseExpiry)
            if (rawDate.isNullOrEmpty())
                binding.expiryDate.text = getString(R.string.notfound)
            else {
                val timestamp = rawDate.toLong()

                // Long.MAX_VALUE marks an expiry that never comes. If the purchase mode contains
                // "GPA" it is labelled as a Google account, otherwise as a lifetime plan; any
                // other timestamp is formatted as a date.
                when {
                    timestamp == Long.MAX_VALUE && mode?.contains("GPA") == true ->
                        binding.expiryDate.text = getString(R.string.google_account)

                    timestamp == Long.MAX_VALUE ->
                        binding.expiryDate.text = getString(R.string.lifetime_plan)

                    else -> {
                        val date = dateTimeHelper.GetFormattedDate(rawDate.toLong())
                        binding.expiryDate.text = date
                    }
                }
            }
            // The Play subscriptions link is shown only while a paid plan is active.
            binding.googlePlay.visibility = if (um.isPaidActive) View.VISIBLE else View.GONE
        }

    }

    /**
     * The plan label is taken from um.metadata, while the dates and promo code above and below
     * come from um.user.metadata. An empty map means the free plan. Otherwise userLicence must be
     * present and numeric, or the cast fails.
     */
    private fun setValues(um: UserMetaData) {
        if (um.metadata.none()) {
            binding.datatier.text = getString(R.string.free_plan)
        } else {
            val licence = (um.metadata[PLConstants.userLicence]!! as Number).toInt()

            binding.regDate.text = um.user.createdDate

            // Negative codes are expired plans shown in red: -2 is yearly and -1 is monthly. Codes
            // 0 to 3 map to the free, monthly, yearly and lifetime plans. Code 4 is a promo code,
            // and any other code falls back to the free plan.
            when (licence) {

                -2 -> {
                    binding.datatier.text =
                        getString(R.string.yearly_plan) + " (" + getString(R.string.expired) + ")"
                    binding.datatier.setTextColor(
                        ContextCompat.getColor(
                            plAppContext,
                            R.color.red
                        )
                    )
                }

                -1 -> {
                    binding.datatier.text =
                        getString(R.string.monthly_plan) + " (" + getString(R.string.expired) + ")"
                    binding.datatier.setTextColor(
                        ContextCompat.getColor(
                            plAppContext,
                            R.color.red
                        )
                    )
                }

                0 -> binding.datatier.text = getString(R.string.free_plan)
                1 -> binding.datatier.text = getString(R.string.monthly_plan)
                2 -> binding.datatier.text = getString(R.string.yearly_plan)
                3 -> binding.datatier.text = getString(R.string.lifetime_plan)
                4 -> {
                    binding.datatier.text = getString(R.string.promocode_applied)
                    val pc = um.user.metadata?.get("promocode")
                    // For a promo code, the code itself replaces the upgrade button text, if one
                    // is stored.
                    pc?.let { binding.upgrade.text = it }

                }

                else ->
                    binding.datatier.text = getString(R.string.free_plan)
            }
        }
        // The label is revealed on every path, including the empty-metadata one where no
        // registration date is set.
        binding.datatier.visibility = View.VISIBLE
    }

    /**
     * Builds three newline-terminated lines: business count, device count, and the entry, customer
     * and invoice limits from allowedLimits.
     */
    private fun getFreeDetails(): String {
        val sb = StringBuilder()
        sb.append(
            context?.getString(
                R.string.business_count
            )
        ).append(
            "\n"
        )
        sb.append(
            context?.getString(
                R.string.device_count
            )
        ).append(
            "\n"
        )

        sb.append(
            context?.getString(
                R.string.all_free_count,
                allowedLimits.entryCount,
                allowedLimits.customerCount,
                allowedLimits.invoiceCount
            )
        ).append(
            "\n"
        )



        return sb.toString()
    }

    /**
     * Runs on the main thread. It reloads the saved account image, shows it, and then uploads the
     * same bytes on an I/O thread; if no file exists, nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun SaveBusinessLogo(payload: PlBitmapPayload) {
        val bytes = fileHelper.getFileBytesByType(appSettingsHelper.userID, PLContentType.AccountImages)
        bytes?.let {
            Glide.with(plAppContext)
                .load(bytes)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.profilepic)
            ioThread {
                httpHelper.SaveAccountImageToCloud(
                    bytes,
                    appSettingsHelper.userID,
                    appSettingsHelper.userID
                ) {}
            }
        }

    }

    /**
     * Reacts only to the "licence_override" message. It shows the progress indicator while
     * metadata is fetched again and refreshes only the subscription views, not the plan label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun HandleSupportCode(code: SupportEvent) {
        if (code.getMessage() == "licence_override") {
            binding.accountProgress.visibility = View.VISIBLE
            metadataHelper.getMetadata {
                binding.accountProgress.visibility = View.GONE

                if (it != null) {
                    userMetaData = it
                    appSettingsHelper.SaveMetadata(it)
                    refreshAccount()
                }

            }
        }
    }

    /**
     * Failed purchases are ignored. A successful one refetches the metadata and updates both the
     * subscription views and the plan label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Refresh(payload: PurchaseEvent) {
        if (payload.success)
            metadataHelper.getMetadata {
                binding.accountProgress.visibility = View.GONE

                if (it != null) {
                    userMetaData = it
                    appSettingsHelper.SaveMetadata(it)
                    refreshAccount()
                    setValues(it)
                }
            }
    }

    /**
     * Unregistering here pairs with the registration in onCreateView, so no event handler runs
     * against a destroyed view.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

}
