/*
 * Runs the login step of onboarding. A user signs in either with a user id and PIN, or through
 * Google One Tap, and the app then restores that user's data. A tap on a submit pill builds a
 * RegisterPacket and passes it to HttpHelper.LoginUser along with an onLoginComplete callback,
 * whose Complete and Error run on the UI thread. On success the callback saves metadata, downloads
 * and writes the database backup, records the login in SharedPreferences, and posts an
 * OnboardingEvent on the EventBus. Failure dialogs post integer codes through apiFailures, and the
 * fragment observes them to reset its views; the callback also drives the fragment's binding and
 * enableAll directly.
 */
package fragments.onboarding

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.calledor.pl.uiwidgets.progress.ModalDialogManager
import com.calledor.pl.uiwidgets.progress.ModalDialogType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.e8.common.enums.OnboardingMode
import com.e8.common.enums.ToastType
import com.e8.dtos.UserMetaData
import com.e8.dtos.event.OnboardingEvent
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import controls.OnPillTappedListener
import controls.PillTapType

import data.BackupFileModel
import data.DataSyncHelper
import data.HttpHelper
import data.IActivityCallBack

import dialogs.SupportDialog

import entity.api.ApiError

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import models.RegisterPacket

import org.greenrobot.eventbus.EventBus

import os.AppSettingsHelper
import os.DeviceMetadataHelper
import os.FileHelper
import os.Helper
import os.pokledlite.R
import os.pokledlite.databinding.LogintypeFragmentBinding
import os.pokledlite.registration.ForgotPinDialog

import retrofit2.HttpException

/**
 * Page 0 of the onboarding pages. The One Tap client and request are lateinit and built in
 * onCreateView, so every sign-in tap and onActivityResult depends on the view having been created
 * first.
 */
@Suppress("UNCHECKED_CAST")
class LoginFragment : OnboardingFragment() {
    private val TAG = "ChooseLoginTypeFragment"
    override val PAGE_INDEX = 0
    lateinit var binding: LogintypeFragmentBinding
    /**
     * Chooses which OnboardingMode a Google tap records: true gives googlelogin, false gives
     * googlesignup.
     */
    var isloginMode = true
    /**
     * Starts as none and is set again on each Google tap made while connected.
     */
    var onboardingMode: OnboardingMode = OnboardingMode.none
    /**
     * Replaced by a fresh handler on every submit, so it always refers to the latest login
     * attempt.
     */
    lateinit var onCompleteHandler: onLoginComplete
    private lateinit var oneTapClient: SignInClient
    private lateinit var signInRequest: BeginSignInRequest
    /**
     * Request code sent with the One Tap intent and matched in onActivityResult to pick out the
     * sign-in result.
     */
    private val REQ_ONE_TAP = 2002
    /**
     * PIN handed to the login handler. It stays empty until the pinpad's validatedPin observer
     * stores a typed PIN or a One Tap result sets it to 9999G.
     */
    var enteredPin = ""


    /**
     * Inflates the layout, prepares One Tap sign-in and wires every view listener. All observers
     * are tied to viewLifecycleOwner, so they stop when the view is destroyed rather than when the
     * fragment is.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LogintypeFragmentBinding.inflate(inflater)
        oneTapClient = Identity.getSignInClient(requireActivity())
        // Asks One Tap for both saved passwords and Google ID tokens.
        // setFilterByAuthorizedAccounts(false) offers any Google account on the device, not only
        // accounts used here before. Auto-select is off, so the user always picks an account.
        signInRequest = BeginSignInRequest.builder()
            .setPasswordRequestOptions(
                BeginSignInRequest.PasswordRequestOptions.builder()
                    .setSupported(true)
                    .build()
            ).setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            )
            .setAutoSelectEnabled(false)
            .build()
        binding.glogin.setOnClickListener {
            helper.LogEventToCrashlytics("glogin")
            // One Tap starts only while connected; otherwise the network-absent dialog below is
            // shown instead.
            if (httpHelper.isConnectedToInternet()) {
                onboardingMode =
                    if (isloginMode) OnboardingMode.googlelogin else OnboardingMode.googlesignup
                // beginSignIn completes asynchronously. Its listeners are bound to the activity,
                // so the Tasks API removes them when that activity stops.
                oneTapClient.beginSignIn(signInRequest).addOnSuccessListener(
                    requireActivity()
                ) { result ->
                    try {
                        // Launches the account chooser through the activity with REQ_ONE_TAP; the
                        // chosen credential comes back through onActivityResult.
                        requireActivity().startIntentSenderForResult(
                            result.pendingIntent.intentSender, REQ_ONE_TAP,
                            null, 0, 0, 0, null
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        Log.d(TAG, "onCreateView: ")
                        showErrorToast(e)
                    }
                }
                    .addOnFailureListener(requireActivity()) { e ->
                        Log.e(TAG, "onCreateView: ", e)
                        // Any failure to begin sign-in is shown as a short toast with the
                        // exception's message.
                        showErrorToast(e)
                    }
            } else {

                modalDialogManager.display(
                    resources, childFragmentManager,
                    ModalDialogType.NetworkAbsentErrorType, {
                        // Retry performs the click again, which re-runs the connectivity check;
                        // the second action does nothing.
                        binding.glogin.performClick()
                    }, {})
            }
        }


        // Prefills the user id with the name SaveLoginToSP stored on the last successful login, or
        // an empty string when none was stored.
        val userName = sharedPreference.getString("CURRENT_USER_NAME", "")
        binding.loginUserId.setText(userName)
        binding.glogin.setOnClickListener {
            helper.LogEventToCrashlytics("glogin")
            if (httpHelper.isConnectedToInternet()) {
                onboardingMode =
                    if (isloginMode) OnboardingMode.googlelogin else OnboardingMode.googlesignup
                oneTapClient.beginSignIn(signInRequest).addOnSuccessListener(
                    requireActivity()
                ) { result ->
                    try {
                        requireActivity().startIntentSenderForResult(
                            result.pendingIntent.intentSender, REQ_ONE_TAP,
                            null, 0, 0, 0, null
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        Log.d(TAG, "onCreateView: ")
                        showErrorToast(e)
                    }
                }
                    .addOnFailureListener(requireActivity()) { e ->
                        Log.e(TAG, "onCreateView: ", e)
                        showErrorToast(e)
                    }
            } else {

                modalDialogManager.display(
                    resources, childFragmentManager,
                    ModalDialogType.NetworkAbsentErrorType, {
                        binding.glogin.performClick()
                    }, {})
            }

        }

        // When the pinpad signals a reset, the PIN is cleared and enableAll(true) also empties the
        // user id and stops the submit animation.
        binding.pinpad.resetValue.observe(viewLifecycleOwner, Observer {
            binding.pinpad.resetPin()
            this.enableAll(true)
        })

        // Tapping the forgot-PIN text opens ForgotPinDialog on the parent fragment manager.
        setClickableSubtext(binding.forgotPin, R.string.ui_forgotpin, R.string.ui_forgotpin) {
            val dialog = ForgotPinDialog()
            dialog.show(parentFragmentManager, "FP")
        }

        // Keeps the latest validated PIN for the submit tap to send; a null value leaves
        // enteredPin unchanged.
        binding.pinpad.validatedPin.observe(viewLifecycleOwner, Observer {
            val pin = it.getValue()
            pin?.let { p -> enteredPin = p }
        })
        binding.pinpad.setSignupMode(false)
        addSubmitButton()
        // The pinpad becomes visible only when the user id field reports a non-null value. Each
        // such report also drops any digits already typed.
        binding.loginUserId.OnNext {
            binding.pinpad.visibility = if (it != null) View.VISIBLE else View.INVISIBLE
            binding.pinpad.resetPin()
        }
        // A second observer on the same LiveData: every validated PIN also reveals the submit
        // pill.
        binding.pinpad.validatedPin.observe(viewLifecycleOwner, Observer {
            binding.submit.visibility = View.VISIBLE
        })

        // Cancelling the Google path hides the avatar and brings back the id-and-PIN layout
        // together with the Google button.
        binding.cancelGLogin.setOnClickListener {
            binding.avatarContainer.visibility = View.GONE
            binding.noGloginContainer.visibility = View.VISIBLE
            binding.glogin.visibility = View.VISIBLE
        }
        return binding.root
    }

    /**
     * Falls back to toString when there is no localized message, and does nothing once the
     * fragment is detached and context is null.
     */
    private fun showErrorToast(e: Throwable) {
        context?.let {
            Toast.makeText(it, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Switches the form between busy and ready. Enabling with the default clearLogin true also
     * empties the user id, while enableAll(true, false) keeps it so only the PIN must be retyped.
     * Disabling shows the submit animation and locks the pinpad.
     */
    private fun enableAll(enabled: Boolean, clearLogin: Boolean = true) {
        if (enabled && clearLogin) binding.loginUserId.setText("")
        if (enabled) {
            binding.submit.hideLoadingAnimation()
            binding.pinpad.enable()
        } else {
            binding.submit.showLoadingAnimation()
            binding.pinpad.disable()
        }
    }

    /**
     * Wires the two submit pills: submit sends the typed user id with enteredPin, and
     * continueToPin sends the Google email with the fixed PIN 9999G. A body tap shows a wait title
     * and animation before the request starts. A close-icon tap only restores the pill's idle
     * look; nothing here stops a request already sent.
     */
    private fun addSubmitButton() {
        binding.submit.setTitle(resources.getString(R.string.login_to_continue))
        binding.submit.setOnPillTappedListener(object : OnPillTappedListener {
            override fun onPillTapped(tapType: PillTapType) {
                if (tapType == PillTapType.BodyTapped) {
                    binding.submit.setTitle(resources.getString(R.string.pls_wait))
                    binding.submit.showLoadingAnimation()
                    bodyTapAction(binding.loginUserId.userId, enteredPin)
                    binding.submit.setActive(true)
                    // The user id field stays locked until the close icon re-enables it or a
                    // failure path resets the form.
                    binding.loginUserId.disable()
                }
                if (tapType == PillTapType.CloseIconTapped) {
                    binding.submit.setTitle(resources.getString(R.string.login_to_continue))
                    binding.submit.setActive(false)
                    binding.submit.hideLoadingAnimation()
                    binding.loginUserId.enable()
                }
            }
        })
        binding.continueToPin.setOnPillTappedListener(object : OnPillTappedListener {
            override fun onPillTapped(tapType: PillTapType) {
                if (tapType == PillTapType.BodyTapped) {
                    binding.continueToPin.setTitle(resources.getString(R.string.pls_wait))
                    binding.continueToPin.showLoadingAnimation()
                    // The packet carries the literal 9999G. The handler still receives enteredPin
                    // as pinValue, which onActivityResult has set to the same value.
                    bodyTapAction(binding.txtEmail.text.toString(), "9999G")
                    binding.continueToPin.setActive(true)
                }
                if (tapType == PillTapType.CloseIconTapped) {
                    binding.continueToPin.setTitle(resources.getString(R.string.login_to_continue))
                    binding.continueToPin.setActive(false)
                    binding.continueToPin.hideLoadingAnimation()
                }
            }
        })
    }

    /**
     * Packs the login into a RegisterPacket with an empty phone number and an empty metadata map.
     * The login string goes into the email field whatever form it takes.
     */
    private fun bodyTapAction(login: String, pinValue: String) {
        val metadata = HashMap<String, Any?>()
        val registerPacket = RegisterPacket()
        registerPacket.email = login
        registerPacket.pin = pinValue
        registerPacket.phoneNumber = ""
        registerPacket.metadata = metadata
        Log.d(TAG, "bodyTapAction: $login")

        submitLogin(registerPacket)
    }

    /**
     * Builds a new onLoginComplete for this attempt from the fragment's helpers and managers,
     * observes its failure codes on the view lifecycle, then sends the request. Because each
     * attempt gets its own handler and LiveData, codes posted by one attempt's dialogs reach only
     * the observer registered for that attempt.
     */
    private fun submitLogin(registerPacket: RegisterPacket) {
        onCompleteHandler = onLoginComplete(
            registerPacket, enteredPin,
            helper, httpHelper, appSettingsHelper,
            dataSyncHelper, fileHelper, sharedPreference,
            deviceMetadataHelper,this,requireActivity(),modalDialogManager,
            childFragmentManager,
            viewLifecycleOwner,gson
        )
        // 1: user not found, 2: PIN mismatch, 9: dialog dismissed, reset the login screen
        onCompleteHandler.apiFailures.observe(viewLifecycleOwner) {
            // Code 3, posted by the unknown-error dialog's first button, and any other value fall
            // to else, which re-enables the form with the user id cleared.
            when (it) {
                1 -> {
                    binding.loginUserId.setText("")
                    binding.pinpad.resetPin()
                    binding.pinpad.enable()
                }
                2 -> {
                    binding.pinpad.resetPin()
                    binding.pinpad.enable()
                    binding.submit.setActive(false)
                }
                // Restores the full start screen: Google avatar hidden, Google button and
                // id-and-PIN layout shown, submit pill gone, and the pinpad hidden until a user id
                // is entered again.
                9 -> {
                    binding.continueToPin.setActive(false)
                    binding.continueToPin.hideLoadingAnimation()
                    binding.submit.setActive(false)
                    binding.submit.hideLoadingAnimation()
                    binding.loginUserId.setText("")
                    binding.submit.setActive(false)
                    binding.continueToPin.setActive(false)
                    binding.continueToPin.hideLoadingAnimation()
                    binding.submit.hideLoadingAnimation()
                    binding.loginUserId.setText("")
                    binding.glogin.visibility = View.INVISIBLE
                    binding.noGloginContainer.visibility = View.VISIBLE
                    binding.avatarContainer.visibility = View.INVISIBLE
                    binding.glogin.visibility = View.VISIBLE
                    binding.submit.visibility = View.GONE
                    binding.pinpad.visibility = View.INVISIBLE
                    binding.loginUserId.enable()
                    binding.loginLabel.visibility = View.VISIBLE
                    binding.forgotPin.visibility = View.VISIBLE
                }
                else -> this.enableAll(true)
            }
        }
        loginUser(registerPacket)
    }

    /**
     * Registers device topics, clears the submit pill's selected state and sends the packet. The
     * result arrives on onCompleteHandler, which must already be assigned, as submitLogin does.
     */
    private fun loginUser(registerPacket: RegisterPacket) {
        metadataHelper.registerToTopics()
        binding.submit.setSelected(false)
        httpHelper.LoginUser(registerPacket, onCompleteHandler)
    }

    /**
     * Reacts only to REQ_ONE_TAP; any other request code is left to the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQ_ONE_TAP -> {
                try {
                    // A failed or cancelled sign-in throws ApiException, which is only logged and
                    // leaves the screen unchanged.
                    val credential = oneTapClient.getSignInCredentialFromIntent(data)

                    val userId = credential.id
                    // The account id fills both the user id field and the email field;
                    // continueToPin sends the email field.
                    binding.loginUserId.setText(userId)
                    binding.txtEmail.setText(userId)
                    binding.displayName.setText(credential.displayName)
                    // The photo URI is stored as text in preferences and app settings. A null URI
                    // becomes the string null through the template.
                    sharedPreference.edit().putString("GOOGLETHUMBNAIL",
                        "${credential.profilePictureUri}").apply()
                    appSettingsHelper.appSettings?.GoogleUri =
                        "${credential.profilePictureUri}"
                    // Loads the photo through the application context, cropped to a circle and
                    // cached as a decoded resource on disk.
                    Glide.with(requireActivity().applicationContext)
                        .load("${credential.profilePictureUri}")
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .circleCrop()
                        .into(binding.logo)
                    // Switches to the Google layout: avatar shown; id-and-PIN controls, labels and
                    // the Google button hidden.
                    binding.avatarContainer.visibility = View.VISIBLE
                    binding.noGloginContainer.visibility = View.INVISIBLE
                    binding.loginLabel.visibility = View.INVISIBLE
                    binding.forgotPin.visibility = View.INVISIBLE
                    binding.glogin.visibility = View.GONE
                    binding.continueToPin.setTitle(getString(R.string.continue_next))
                    // Google logins send 9999G as the PIN, and Complete compares pinValue against
                    // this value.
                    enteredPin = "9999G"
                } catch (e: ApiException) {
                    Log.e(TAG, "onActivityResult: ", e)
                }
            }
        }
    }


    /**
     * Handles the result of one login attempt. It keeps the packet and PIN so it can save them
     * later, and it reaches back into the fragment through parent. Dialog buttons report the
     * user's choice as integer codes on apiFailures. Those codes are posted with postValue, so the
     * fragment's observer receives them on the main thread.
     */
    class onLoginComplete(
        val registerPacket: RegisterPacket, val pinValue: String,
        val helper: Helper,
        val httpHelper: HttpHelper,
        val appSettingsHelper: AppSettingsHelper,
        val dataSyncHelper: DataSyncHelper,
        val fileHelper: FileHelper,
        val sharedPreferences: SharedPreferences,
        val deviceMetadataHelper: DeviceMetadataHelper,
        private val parent: LoginFragment, val activity: Activity,
        val modalDialogManager: ModalDialogManager?,
        val childFragmentManager: FragmentManager,
        private val lifecycleOwner: LifecycleOwner,
        private val gson: Gson
    ) : IActivityCallBack<UserMetaData> {
        /**
         * Only this class posts values; the fragment reads them through apiFailures.
         */
        private val _apiFailures = MutableLiveData<Int>()
        val apiFailures: LiveData<Int>
            get() = _apiFailures

        /**
         * Disables the form first. For a valid user it saves metadata, then downloads the database
         * in a coroutine on lifecycleOwner's scope, which is cancelled if that lifecycle ends. An
         * invalid user re-enables the form and gets the unknown-error dialog.
         */
        override fun Complete(data: UserMetaData?) {
            activity.runOnUiThread {
                parent.enableAll(false)
                data as UserMetaData
                if (data.isValidUser()) {
                    // Example: a Google login sends 9999G, and the server's stored pin is 4821, so
                    // GOOGLE_LOGIN becomes true. If the stored pin is also 9999G, or a typed PIN
                    // was sent, the flag is left untouched.
                    if (pinValue == "9999G" && data.user.pin != "9999G") {
                        sharedPreferences.edit().putBoolean("GOOGLE_LOGIN", true).apply()
                    }
                    appSettingsHelper.SaveMetadata(data)
                    lifecycleOwner.lifecycleScope.launch {
                        // A false result unlocks the submit pill and pinpad for another try.
                        // downloadDB passes only false, and only on its failure paths.
                        downloadDB {
                            if (!it) {
                                parent.binding.submit.hideLoadingAnimation()
                                parent.binding.submit.isEnabled = true
                                parent.binding.pinpad.resetPin()
                                parent.binding.pinpad.enable()
                            }
                        }
                        helper.showNotificationFromApp(
                            activity.getString(R.string.login_succ),
                            activity.getString(R.string.welcome_to_pocket_ledger)
                        )
                    }
                } else {
                    parent.enableAll(true)
                    modalDialogManager?.display(
                        activity.resources,
                        childFragmentManager, ModalDialogType.UnknownErrorType, {
                            _apiFailures.postValue(3)
                        }, {
                            handleUnknownError()
                        }
                    )
                }
            }
        }

        // The download and the file write run on an IO thread; the rest stays on the UI thread.
        internal suspend fun downloadDB(callback: (Boolean) -> Unit) {
            helper.ShowAppToast(R.string.pg_db_restore, ToastType.Success, activity)
            // The database id defaults to the one in preferences. When the user has a
            // parentUserId, the businessid entry of the stored metadata is used instead, which is
            // null if that entry is missing.
            var dbName = appSettingsHelper.databaseIdFromSP
            val meta = appSettingsHelper.GetMetadata()
            val parentUserId = meta?.user?.parentUserId

            if (!parentUserId.isNullOrEmpty()) {
                dbName = appSettingsHelper.GetMetadata()?.user?.metadata?.get("businessid")
            }

            // Users without a parentUserId get their login saved before the download. When backup
            // data arrives, setupDbPostDownaload saves it again after the write.
            if ((parentUserId == null || parentUserId.isEmpty()) && dbName != null) {
                SaveLoginToSP(dbName)
            }

            // Users without a parentUserId fetch the backup by database id alone; others fetch it
            // by database id and parentUserId.
            val bfm = withContext(Dispatchers.IO) { when {
                parentUserId == null || parentUserId.isEmpty() -> httpHelper.ReceiveDatabackup(
                    dbName
                )
                else -> httpHelper.ReceiveSuDatabackup(dbName, parentUserId)
            } }

            // A null model, null data or zero bytes all count as no backup, which leads to the
            // new-database path below.
            if (bfm != null && bfm.data != null && bfm.data!!.isNotEmpty()) {
                try {
                    // An IOException from the write reports false, shows the unknown-error dialog
                    // and returns before settings or navigation are touched.
                    withContext(Dispatchers.IO) { setupDbPostDownaload(bfm, dbName!!) }
                } catch (e: IOException) {
                    callback(false)
                    modalDialogManager?.display(
                        activity.resources,
                        childFragmentManager, ModalDialogType.UnknownErrorType, {}, {
                            handleUnknownError()
                        }
                    )
                    return
                }
                // After the file is written, settings are cleared, reloaded and saved back.
                // Fingerprint login is switched on when the account uses Google auth.
                appSettingsHelper.clear()
                appSettingsHelper.LoadSettings()
                if (appSettingsHelper.isGoogleAuthLogin()) {
                    appSettingsHelper.settings?.SETTINGS_ID_FINGERPRINTLOGINENABLED = true
                }
                appSettingsHelper.SaveSettings()
                // Users with a parentUserId go straight to the permission step; all others first
                // look up their businesses.
                if (parentUserId != null && parentUserId.isNotEmpty()) {
                    EventBus.getDefault().post(
                        OnboardingEvent(
                            "permission",
                            OnboardingMode.none
                        )
                    )
                } else {
                    // first throws NoSuchElementException when no business has the id default. The
                    // business name is stored before the permission event is posted.
                    httpHelper.getAllAccounts({ businesses ->
                        businesses.first { it.id == "default" }.apply {
                            sharedPreferences.edit()
                                .putString("CURRENTBUSINESSNAME", this.name)
                                .apply()
                            EventBus.getDefault().post(
                                OnboardingEvent(
                                    "permission",
                                    OnboardingMode.none
                                )
                            )
                        }
                    }, {
                        // A failed account lookup reports false and offers the support path from
                        // the dialog's second button.
                        callback(false)
                        modalDialogManager?.display(
                            activity.resources,
                            childFragmentManager, ModalDialogType.UnknownErrorType, {}, {
                                handleUnknownError()
                            }
                        )
                    })
                }
            } else {

                // With no backup, a new database is set up from the default business's name,
                // currency symbol and date format before onboarding moves on. A null currency
                // symbol becomes the string null through the template.
                httpHelper.getAllAccounts({ businesses ->
                    businesses.first { it.id == "default" }.apply {
                        appSettingsHelper.setUpNewDb(
                            this.name,
                            true,
                            false,
                            "${this.currencySymbol}",
                            this.dateFormat
                        )
                        EventBus.getDefault().post(
                            OnboardingEvent(
                                "permission",
                                OnboardingMode.none
                            )
                        )
                    }
                }, {
                    callback(false)
                    modalDialogManager?.display(
                        activity.resources,
                        childFragmentManager, ModalDialogType.UnknownErrorType, {}, {
                            handleUnknownError()
                        }
                    )
                })


            }
        }

        /**
         * Runs on the UI thread and maps each failure to a dialog. Refused connections, unknown
         * hosts and timeouts all get the unknown-error dialog, whose first button posts 3 and
         * whose second opens support. HTTP errors are first read for a server error code.
         */
        override fun Error(throwable: Throwable) {
            activity.runOnUiThread {
                when (throwable) {
                    is ConnectException -> {
                        parent.enableAll(true)
                        modalDialogManager?.display(
                            activity.resources,
                            childFragmentManager, ModalDialogType.UnknownErrorType, {
                                _apiFailures.postValue(3)
                            }, {
                                handleUnknownError()
                            }
                        )

                    }
                    is UnknownHostException -> {
                        parent.enableAll(true)
                        modalDialogManager?.display(
                            activity.resources,
                            childFragmentManager, ModalDialogType.UnknownErrorType, {
                                _apiFailures.postValue(3)
                            }, {
                                handleUnknownError()
                            }
                        )

                    }
                    is SocketTimeoutException -> {
                        parent.enableAll(true)
                        modalDialogManager?.display(
                            activity.resources,
                            childFragmentManager, ModalDialogType.UnknownErrorType, {
                                _apiFailures.postValue(3)
                            }, {
                                handleUnknownError()
                            }
                        )

                    }
                    is HttpException -> {
                        parent.enableAll(true)
                        // The error body is parsed into ApiError with Gson. A missing body gives
                        // null, and malformed JSON is caught as null; both fall through to the
                        // generic dialog below.
                        val apiErrorType = object : TypeToken<ApiError>() {}.type
                        var apiError: ApiError? = null
                        apiError = try {
                            throwable.response()?.errorBody()?.charStream()?.let {
                                gson.fromJson<ApiError>(it, apiErrorType)
                            }
                        } catch (e: JsonParseException) {
                            null
                        }
                        apiError?.run {
                            // Example: errorCode A001001 shows UserNotFound, whose buttons post 1
                            // or 9. A001002 shows PinMismatchType and keeps the typed user id,
                            // posting 2 or 9. Any other code shows the unknown-error dialog.
                            when(errorCode){
                                "A001001"->{
                                    parent.enableAll(true)
                                    modalDialogManager?.display(
                                        activity.resources,
                                        childFragmentManager, ModalDialogType.UserNotFound, {
                                            _apiFailures.postValue(1)
                                        }, {
                                            _apiFailures.postValue(9)
                                        }
                                    )
                                }
                                "A001002"->{
                                    parent.enableAll(true, false)
                                    modalDialogManager?.display(
                                        activity.resources,
                                        childFragmentManager, ModalDialogType.PinMismatchType, {
                                            _apiFailures.postValue(2)
                                        }, {
                                            _apiFailures.postValue(9)
                                        }
                                    )
                                }
                                else->{
                                    parent.enableAll(true)
                                    modalDialogManager?.display(
                                        activity.resources,
                                        childFragmentManager, ModalDialogType.UnknownErrorType, {
                                            _apiFailures.postValue(3)
                                        }, {
                                            handleUnknownError()
                                        }
                                    )
                                }
                            }
                        }
                        // Reached when the body was absent or unreadable; the form was already
                        // re-enabled at the top of this branch.
                        if (apiError == null) {
                            modalDialogManager?.display(
                                activity.resources,
                                childFragmentManager, ModalDialogType.UnknownErrorType, {
                                    _apiFailures.postValue(3)
                                }, {
                                    handleUnknownError()
                                }
                            )
                        }
                    }
                    is Throwable -> {
                        // Catches every remaining failure, since every error is a Throwable.
                        parent.enableAll(true)
                        modalDialogManager?.display(
                            activity.resources,
                            childFragmentManager, ModalDialogType.UnknownErrorType, {
                                _apiFailures.postValue(3)
                            }, {
                                handleUnknownError()
                            }
                        )
                    }
                }
            }
        }

        /**
         * Re-enables the form and saves the attempted login as name-pin under tempusercreds, for
         * example user1-1234. The name is the email, or the phone number when the email is empty.
         * It then opens SupportDialog, and a successful ticket send calls
         * fileHelper.CleanupAllData.
         */
        private fun handleUnknownError() {
            parent.enableAll(true)
            var userName = if (!registerPacket.email.isNullOrEmpty()) registerPacket.email else registerPacket.phoneNumber
            sharedPreferences.edit().putString("tempusercreds", "$userName-$pinValue").apply()
            SupportDialog().apply {
                onSupportTicketSendSuccess.observe(lifecycleOwner, Observer {
                    fileHelper.CleanupAllData(sharedPreferences, null)
                })
            }.show(childFragmentManager, "SD")
        }

        /**
         * Writes the backup bytes to the database file named after databaseId, overwriting any
         * existing file. It then waits 200 ms and records the login. The stream is closed even if
         * the write fails, and an IOException is logged, recorded as an event through helper and
         * rethrown for downloadDB to handle.
         */
        private fun setupDbPostDownaload(
            bfm: BackupFileModel,
            databaseId: String
        ) {
            try {
                var dbFile =
                    File("data/data/os.pokledlite/databases/$databaseId.db")
                var fos = FileOutputStream(dbFile)
                try {
                    fos.write(bfm.data)
                } finally {
                    fos.close()
                }
                Thread.sleep(200)
                SaveLoginToSP(databaseId)
            } catch (e: IOException) {
                e.printStackTrace()
                helper.LogEventToCrashlytics("default-db-download-failed")
                throw e
            }
        }

        /**
         * Saves, in one batch, the user name (the email, or the phone number when the email is
         * empty), the PIN, the database id, the current time as lastbackupdate, and onboarded set
         * to true. apply writes the batch to disk asynchronously, and onCreateView reads
         * CURRENT_USER_NAME back on the next visit.
         */
        private fun SaveLoginToSP(databaseId: String) {
            sharedPreferences.edit()
                .putString("CURRENT_USER_NAME", if(!registerPacket.email.isNullOrEmpty()) registerPacket.email else registerPacket.phoneNumber)
                .putString("CURRENT_USER_PIN", pinValue)
                .putString("CURRENTDBNAME", databaseId)
                .putLong("lastbackupdate", System.currentTimeMillis())
                .putBoolean("onboarded", true)
                .apply()
        }
    }

}
