/*
 * Runs the new-user registration screen, where the user either types an id and picks a PIN on the
 * pin pad, or picks an account through one-tap sign-in and continues with that account's email.
 * Both paths meet in bodyTapAction, which builds a RegisterPacket and passes it to registerUser.
 * registerUser adds the stored messaging token and calls httpHelper.RegisterUser, whose callback
 * either resets the buttons after an error or saves the id and PIN and posts an OnboardingEvent on
 * the EventBus. onCreateView must run first, because it sets up binding, oneTapClient and
 * signInRequest, which every other method uses. The one-tap result returns through
 * onActivityResult, which fills the email field that continueToPin later reads.
 */
package fragments.onboarding

import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.calledor.pl.uiwidgets.progress.ModalDialogType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.e8.common.enums.OnboardingMode
import com.e8.common.enums.ToastType
import com.e8.dtos.event.OnboardingEvent
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.google.firebase.messaging.FirebaseMessaging
import controls.OnPillTappedListener
import controls.PillTapType
import data.IActivityCallBack
import java.net.ConnectException
import java.util.HashMap
import models.RegisterPacket
import models.RegistrationResponse
import org.greenrobot.eventbus.EventBus
import os.pokledlite.R
import os.pokledlite.databinding.NewuserRegisterFragmentBinding
import retrofit2.HttpException

class RegisterFragment : OnboardingFragment() {

    private val TAG = "ChooseLoginTypeFragment"
    lateinit var binding: NewuserRegisterFragmentBinding
    /**
     * Only read in this class, where it chooses googlelogin over googlesignup when the one-tap
     * button is clicked.
     */
    private var isloginMode = true

    private var onboardingMode = OnboardingMode.none
    /**
     * Holds the last PIN the pin pad reported as validated, and stays empty until the pad reports
     * one; the submit pill sends it unchanged.
     */
    var enteredPin:String=""
    private lateinit var oneTapClient: SignInClient
    private lateinit var signInRequest: BeginSignInRequest
    /**
     * Request code passed to startIntentSenderForResult; onActivityResult ignores every result
     * that carries another code.
     */
    private val REQ_ONE_TAP = 2002
    /**
     * Only ever 1 here, so registerUser takes the email as the user id and stores USERID_TYPE as
     * true.
     */
    private var _loginMode = 1

    override val PAGE_INDEX: Int
        get() = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = NewuserRegisterFragmentBinding.inflate(inflater)
        oneTapClient = Identity.getSignInClient(requireActivity())

        // The request accepts both saved passwords and ID tokens. With authorized-account
        // filtering and auto-select turned off, the chooser lists every account and waits for the
        // user to pick one.
        signInRequest = BeginSignInRequest.builder()
            .setPasswordRequestOptions(
                BeginSignInRequest.PasswordRequestOptions.builder()
                    .setSupported(true)
                    .build()
            )
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true) // Your server's client ID, not your Android client ID.
                    .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    // Show all accounts, not only those previously used to sign in.
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            )
            .setAutoSelectEnabled(false)
            .build()

        // Pre-fills the id with the name that Complete saved after an earlier successful
        // registration; on first run the field is empty.
        val name= sharedPreference.getString("CURRENT_USER_NAME","")
        binding.loginUserId.setText(name)

        binding.glogin.setOnClickListener {
            helper.LogEventToCrashlytics("glogin")
            // When offline, the dialog's positive button clicks this same button again, so each
            // retry repeats the connectivity check.
            if (!httpHelper.isConnectedToInternet()) {
                modalDialogManager.display(
                    resources = resources,
                    fragmentManager = childFragmentManager,
                    type = ModalDialogType.NetworkAbsentErrorType,
                    onPosButtonCallback = {
                        binding.glogin.performClick()
                    },
                    onNegButtonCallback = {
                    },
                )
            } else {
                // Records which one-tap mode is in progress before the request starts.
                onboardingMode = if (isloginMode) OnboardingMode.googlelogin else
                    OnboardingMode.googlesignup

                oneTapClient.beginSignIn(signInRequest)
                    .addOnSuccessListener(requireActivity()) { result ->
                        try {
                            // The chooser is launched from the activity with REQ_ONE_TAP as the
                            // request code; the picked credential comes back through
                            // onActivityResult.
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
                        Log.e(TAG, "onCreateView: ", e,)
                        // Any failure to start sign-in is shown as a toast with its message, and
                        // the layout is left unchanged.
                        showErrorToast(e)

                    }

            }
        }

        // On a reset the pin pad clears its PIN. enableAll(true) keeps its default clearLogin, so
        // it also empties the id field, re-enables input and stops the submit loading animation.
        this.binding.pinpad.resetValue.observe(viewLifecycleOwner) {
            binding.pinpad.resetPin()
            enableAll(true)
        }
        this.binding.pinpad.validatedPin.observe(viewLifecycleOwner) {
            it.getValue()?.let { v ->
                enteredPin=v
            }
        }
        // Puts the pad in signup mode, since this screen creates an account.
        binding.pinpad.setSignupMode(true)

        addSubmitButton()
        // Each link opens, in an ACTION_VIEW intent, the URL that remote config maps to its key;
        // when no URL is mapped, the tap does nothing.
        binding.tncLink.setClickableSubtext(R.string.ui_tnc, R.string.ui_tnc_segment) {

            val url = remoteConfigHelper.appUrls.get("fc0a2b6d-ccba-4e33-a460-dea0ba2ddfbc")
            url?.let {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(it)
                    )
                )
            }

        }
        binding.privacy.setClickableSubtext(R.string.privacy_policy, R.string.privacy_policy) {

            val url = remoteConfigHelper.appUrls.get("8de56753-9a44-4f04-bc4a-39df9b8fa0bf")

            url?.let {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
            }

        }



        // Saves the messaging token asynchronously. registerUser reads FB_TOKEN with an empty
        // default, so a registration sent before this listener fires carries an empty token.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            sharedPreference.edit().putString("FB_TOKEN", it).apply();

        }

        // The pin pad shows when the id field emits a non-null value and is hidden on null. Each
        // emission also clears any partly entered PIN.
        this.binding.loginUserId.OnNext {
            binding.pinpad.visibility= if(it !=null) View.VISIBLE else View.INVISIBLE
            binding.pinpad.resetPin()
        }

        // A second observer on validatedPin, next to the one that stores enteredPin, reveals the
        // submit pill once a PIN validates.
        binding.pinpad.validatedPin.observe(viewLifecycleOwner) {
            binding.submit.visibility = View.VISIBLE
        }
        binding.pinpad.pinEntered.observe(viewLifecycleOwner) {
            binding.loginUserId.hideKb()
        }

        // Returns to manual entry by reversing the layout change that onActivityResult made after
        // a one-tap pick.
        binding.cancelGLogin.setOnClickListener {
            this.binding.avatarContainer.visibility = View.GONE
            this.binding.noGloginContainer.visibility = View.VISIBLE
            this.binding.glogin.visibility = View.VISIBLE
        }

        return binding.root
    }

    private fun showErrorToast(e: Throwable) {
        // A detached fragment has no context, so the toast is skipped; when the message is null,
        // the exception's toString is shown instead.
        context?.let {
            Toast.makeText(it, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Enables or disables the login field, pin pad and submit loading state
     * @param flag
     */
    private fun enableAll(flag: Boolean, clearLogin: Boolean= true) {
        // The id is cleared only when enabling with clearLogin set, so disabling keeps the typed
        // id visible while loading.
        if(flag && clearLogin)
            binding.loginUserId.setText("")
        binding.loginUserId.isEnabled=flag
        if (flag) {
            binding.submit.hideLoadingAnimation()
            binding.pinpad.enable()

        } else {
            binding.submit.showLoadingAnimation()
            binding.pinpad.disable()
        }
    }


    /**
     * Sets up the submit and continue-to-pin buttons
     */
    private fun addSubmitButton() {
        binding.submit.setTitle(resources.getString(R.string.create_account))
        binding.submit.setOnPillTappedListener(object :
            OnPillTappedListener {

            // A body tap starts registration with the typed id and enteredPin, then marks the pill
            // active and locks the id field. A close-icon tap restores the create-account title
            // and unlocks the field. The network call is asynchronous, so its callback can run
            // after these steps.
            override fun onPillTapped(tapType: PillTapType) {

                if (tapType == PillTapType.BodyTapped) {

                    binding.submit.setTitle(resources.getString(R.string.pls_wait))
                    binding.submit.showLoadingAnimation()
                    bodyTapAction(binding.loginUserId.userId,enteredPin)
                    binding.submit.setActive(true)
                    binding.loginUserId.disable()
                }

                if (tapType == PillTapType.CloseIconTapped) {
                    binding.submit.setTitle(resources.getString(R.string.create_account))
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
                    // The one-tap path registers the email taken from the chosen account together
                    // with this fixed PIN value, not a pin-pad entry.
                    bodyTapAction(binding.txtEmail.text.toString(),"9999G")
                    binding.continueToPin.setActive(true)
                }

                if (tapType == PillTapType.CloseIconTapped) {
                    binding.continueToPin.setTitle(resources.getString(R.string.create_account))
                    binding.continueToPin.setActive(false)
                    binding.continueToPin.hideLoadingAnimation()
                }
            }
        })


    }

    /**
     * This function gets called on submit button tap,
     * builds the register packet and registers the user on the backend
     */
    private fun bodyTapAction(id:String?, pinVal:String) {

        // The phone number is set to empty and a fresh metadata map is attached, so registerUser
        // always has a map to put the token into.
        val registerPacket = RegisterPacket()
        registerPacket.setEmail(id)
        registerPacket.setPin(pinVal)
        registerPacket.setPhoneNumber("")
        registerPacket.setMetadata(HashMap())

        Log.d(TAG, "bodyTapAction: $id")
        registerUser(registerPacket)
    }


    private fun registerUser(registerPacket: RegisterPacket) {
        // With _loginMode 1 the email becomes the stored user id; otherwise the phone number,
        // which bodyTapAction always sets to empty, would be used.
        val userid = if(_loginMode==1) registerPacket.getEmail() else registerPacket.getPhoneNumber()
        val fbToken=sharedPreference.getString("FB_TOKEN", "")
        registerPacket.getMetadata()?.put("FB_TOKEN", fbToken.toString())
                        // Topic registration is requested before the API call and whatever its
                        // outcome.
                        metadataHelper.registerToTopics()
        binding.submit.showLoadingAnimation()
        //call api
        httpHelper.RegisterUser(registerPacket, object :
                IActivityCallBack<RegistrationResponse> {
            override fun Error(throwable: Throwable) {
                // A ConnectException shows the no-network toast. Any HttpException, whatever the
                // status, opens the user-exists dialog: its positive button keeps the typed id and
                // clears only the PIN, while its negative button also clears the id and restores
                // the full manual-entry layout with submit hidden. Every other error shows a toast
                // and resets both pills.
                when (throwable) {

                    is ConnectException -> {
                        helper.ShowAppToast(
                            R.string.nonetwork, ToastType.Error,
                            activity,
                        )
                    }

                    is HttpException -> {
                        modalDialogManager.display(
                            resources, childFragmentManager,
                            ModalDialogType.RegisterUserExistType,
                            onPosButtonCallback = {
                                binding.continueToPin.setActive(false)
                                binding.continueToPin.hideLoadingAnimation()
                                binding.submit.setActive(false)
                                binding.submit.hideLoadingAnimation()
                                binding.continueToPin.setTitle(resources.getString(R.string.create_account))
                                binding.submit.setTitle(resources.getString(R.string.create_account))
                                binding.pinpad.resetPin()
                            },

                            onNegButtonCallback = {
                                binding.loginUserId.setText("")
                                binding.pinpad.resetPin()
                                binding.submit.setActive(false)
                                binding.continueToPin.setActive(false)
                                binding.continueToPin.hideLoadingAnimation()
                                binding.submit.hideLoadingAnimation()
                                binding.continueToPin.setTitle(resources.getString(R.string.create_account))
                                binding.submit.setTitle(resources.getString(R.string.create_account))
                                binding.loginUserId.setText("")
                                binding.pinpad.resetPin()
                                binding.glogin.visibility = View.INVISIBLE
                                binding.noGloginContainer.visibility = View.VISIBLE
                                binding.registerTitle.visibility = View.VISIBLE
                                binding.avatarContainer.visibility = View.INVISIBLE
                                binding.glogin.visibility = View.VISIBLE
                                binding.submit.visibility = View.GONE
                                binding.pinpad.visibility = View.INVISIBLE
                                binding.loginUserId.enable()
                            },
                        )
                    }

                    else -> {
                        showErrorToast(throwable)
                        binding.continueToPin.setActive(false)
                        binding.continueToPin.hideLoadingAnimation()
                        binding.submit.setActive(false)
                        binding.continueToPin.setTitle(resources.getString(R.string.create_account))
                        binding.submit.setTitle(resources.getString(R.string.create_account))
                        binding.loginUserId.enable()
                    }
                }

                // Runs after every branch, so the submit animation stops even while the dialog is
                // still open.
                binding.submit.hideLoadingAnimation()
            }




            override fun Complete(response: RegistrationResponse?) {
                // A null response is sent into Error as an IllegalStateException. It matches
                // neither ConnectException nor HttpException, so it reaches the toast-and-reset
                // branch.
                if (response != null) {
                    binding.submit.hideLoadingAnimation()
                    helper.showNotificationFromApp(
                        requireActivity().getString(R.string.reg_succ),
                        requireActivity().getString(R.string.welcome_to_pocket_ledger)
                    )
                    // USERID_TYPE true marks the saved id as an email. onCreateView reads
                    // CURRENT_USER_NAME to pre-fill the id field on a later visit.
                    sharedPreference.edit().putString("CURRENT_USER_NAME", userid).putString("CURRENT_USER_PIN",
                        registerPacket.getPin())
                        .putBoolean("USERID_TYPE", _loginMode == 1)
                        .apply()

                    // Signals the next onboarding step with the name "permission" and no one-tap
                    // mode.
                    EventBus.getDefault().post(
                        OnboardingEvent(
                            "permission",
                            OnboardingMode.none
                        )
                    )
                } else {
                    Error(IllegalStateException("Registration failed"))
                }
            }

        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == REQ_ONE_TAP) {
            try {
                // When the intent holds no credential, the ApiException is only logged, and the
                // layout stays on manual entry.
                val credential = oneTapClient.getSignInCredentialFromIntent(intent)
                binding.displayName.setText(credential.displayName)
                binding.txtEmail.setText(credential.id)
                // profilePictureUri is nullable, and Kotlin's toString on null yields the text
                // "null", so an account without a photo stores that string both here and in
                // appSettings.
                sharedPreference.edit().putString("GOOGLETHUMBNAIL",
                    credential.profilePictureUri.toString()).apply()
                appSettingsHelper.appSettings?.let {
                    it.GoogleUri = credential.profilePictureUri.toString()
                }
                // Uses the application context, so the load follows the application's lifecycle
                // rather than this fragment's. RESOURCE caching keeps the decoded image on disk.
                Glide.with(requireActivity().applicationContext)
                    .load(credential.profilePictureUri.toString())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .circleCrop()
                    .into(binding.logo)
                // Swaps the manual-entry views for the avatar view; cancelGLogin switches them
                // back.
                this.binding.avatarContainer.visibility = View.VISIBLE
                this.binding.noGloginContainer.visibility = View.GONE
                binding.registerTitle.visibility = View.GONE
                binding.glogin.visibility = View.GONE
                binding.continueToPin.setTitle(resources.getString(R.string.create_account))


            } catch (e: ApiException) {
                Log.e(TAG, "onActivityResult: ",e )
            }
        }
    }

}
