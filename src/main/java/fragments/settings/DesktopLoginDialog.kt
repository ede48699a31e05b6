/*
 * Pairs a desktop session by scanning a QR code. The scan button launches the ZXing scanner
 * through IntentIntegrator for this fragment. The result comes back in onActivityResult, which
 * decrypts the contents and checks for the "dtl:" prefix. It then passes the decrypted text to
 * httpHelper.initiateDesktopLogin, which dismisses the dialog in its callback. The clickable part
 * of the title opens a URL taken from remote config.
 */
package fragments.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.e8.common.enums.ToastType
import com.google.zxing.integration.android.IntentIntegrator
import dialogs.BaseDialogFragment
import fragments.onboarding.setClickableSubtext
import os.Encryptor
import os.pokledlite.R
import os.pokledlite.databinding.DesktopLoginBinding

class DesktopLoginDialog : BaseDialogFragment() {
    private var binding: DesktopLoginBinding? = null
    private val TAG: String = "DesktopLoginDialog"
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DesktopLoginBinding.inflate(requireActivity().layoutInflater)
        val title = binding!!.title
        title.setClickableSubtext(R.string.desktop_login_msg_desc, R.string.learnMorePrivacy) {
            // When the remote config map has no entry for this key, the click does nothing.
            val url = remoteConfigHelper.appUrls["716be772-1bb4-4d47-b803-d3e526c6f5e2"] as String?
            if (url != null) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
            }
        }

        binding!!.btnclose.setOnClickListener{
            dismiss()
        }
        binding!!.ctaDesktopLogin.setOnClickListener{
            // open Barcode Scanner
            val integrator = IntentIntegrator.forSupportFragment(this)
            integrator.setPrompt(getString(R.string.qr_scan))
            integrator.setBarcodeImageEnabled(false)
            integrator.setBeepEnabled(true)
            integrator.setOrientationLocked(false)
            integrator.initiateScan()
        }
        return binding!!.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult returns null for request codes that are not the scanner's, so
        // unrelated results are ignored; contents is null when the scan is cancelled.
        val result = IntentIntegrator.parseActivityResult(
            requestCode,
            resultCode, data
        )
        if (result != null) {
            if (result.contents != null) {
                val contents = result.contents
                // Any exception thrown while decrypting or starting the login shows the same error
                // toast as a missing prefix.
                try {
                    val encrypter = Encryptor("TRANSFER_KEY_PLACEHOLDER")
                    val decrypted = encrypter.decryptHard(contents!!)
                    Log.d(TAG, "onActivityResult")
                    // Decrypted text without the "dtl:" prefix is rejected with an error toast,
                    // and no request is sent.
                    if (!decrypted.startsWith("dtl:")) {
                        helper.ShowAppToast(R.string.op_error, ToastType.Error, requireActivity())
                    } else {
                        //pair desktop
                        httpHelper.initiateDesktopLogin(decrypted) { response ->
                            this.dismiss()
                        }
                    }
                } catch (e: Exception) {
                    helper.ShowAppToast(R.string.op_error, ToastType.Error, requireActivity())
                }
            }
        }
    }

}
