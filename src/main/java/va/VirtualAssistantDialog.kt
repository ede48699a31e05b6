/*
 * An activity that shows a web-based assistant in a WebView, with a close button that finishes it.
 * When the device is offline, it shows a toast and loads nothing. Otherwise it reads an optional
 * "trigger" extra, configures the WebView and exposes a JSBridge to the page. It then loads the
 * URL from remoteConfigHelper.va_html. Page messages arriving through the bridge drive the UI:
 * "load" reveals the web view, and any other text appears as a success toast. CustomWebViewClient
 * only hides the loading animation when a page finishes.
 */
package va

import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.e8.common.enums.ToastType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import os.pokledlite.BaseActivity
import os.pokledlite.R
import os.pokledlite.databinding.VirtualAssistantLayoutBinding

class VirtualAssistantDialog : BaseActivity() {

	private var mBehavior: BottomSheetBehavior<*>? = null
	lateinit var binding : VirtualAssistantLayoutBinding
	/**
	 * Stays "hi" unless the intent carries "trigger"; getString can set it to null.
	 */
	var triggercontext : String ?= "hi"

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		binding = VirtualAssistantLayoutBinding.inflate(layoutInflater)
		setContentView(binding.getRoot())
		binding.close.setOnClickListener {
			finish()
		}

		// Offline, the WebView is never configured or loaded, so only the close button does
		// anything.
		if(!httpHelper.isConnectedToInternet())
			helper.ShowAppToast(R.string.nonetwork, ToastType.Info, this)
		else
		{
			if(intent.hasExtra("trigger"))
				triggercontext = intent.extras!!.getString("trigger")

			binding.wv.setWebViewClient(CustomWebViewClient())
			var webSettings = binding.wv.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setAllowContentAccess(true);
			webSettings.setAllowFileAccess(true);
			webSettings.setDomStorageEnabled(true);
			webSettings.setLoadsImagesAutomatically(true);

			webSettings.setUserAgentString("Mozilla/4.0 (compatible; MSIE 5.01; Windows NT 5.0)");
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			val bridge = JSBridge(helper);
			// Page JavaScript reaches the bridge under the global name "JSBridge"; its messages
			// feed getMessageObserver below.
			binding.wv.addJavascriptInterface(bridge, "JSBridge");

			// a "load" message from the page reveals the web view after a short delay
			bridge.getMessageObserver().subscribe { it ->
							if (it.equals("load", ignoreCase = true)) {
								// Timer emits on a computation thread, hence runOnUiThread. The
								// single tick comes 2000 ms after "load".
								Observable.timer(2000, TimeUnit.MILLISECONDS).subscribe {
									runOnUiThread {
										binding.animationView.visibility = View.GONE
										binding.wv.visibility = View.VISIBLE
									}
								}

							} else {
								helper.ShowAppToast(it, ToastType.Success, this)
							}
						}

			var va_html = remoteConfigHelper.va_html
			Log.d(TAG, "onCreate: "+va_html)


			binding.wv.clearCache(true);

			// The !! throws a NullPointerException when the remote config value is null.
			binding.wv.loadUrl(va_html!!)
		}

	}
	   inner class CustomWebViewClient : WebViewClient() {


            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Only the animation is hidden here; the WebView itself stays hidden until the
                // page sends "load" and the 2000 ms timer fires.
                binding.animationView.visibility = View.GONE

            }
       }

	/**
	 * Calls the page's updateFromNative with the value as a JSON string literal. JSONObject.quote
	 * adds the quotes and escapes, so hi gives javascript:updateFromNative("hi"). A null value
	 * becomes the text "null" through toString.
	 */
	private fun sendTriggerContext(triggercontext: String?) {
		binding.wv.evaluateJavascript(
			"javascript:updateFromNative(" + JSONObject.quote(triggercontext.toString()) + ")", null);
		Log.d(TAG, "sendTriggerContext: "+ triggercontext)

	}


	companion object {
		private val TAG = VirtualAssistantDialog::class.java.simpleName

	}

}
