/*
 * A dialog fragment of help actions: open the virtual assistant screen, show the app's store page,
 * share a text message, open the support dialog, and open documentation in a browser. onCreateView
 * wires one click listener per row and returns the bound root view.
 */
package os.pokledlite

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dialogs.BaseDialogFragment
import dialogs.SupportDialog

import os.pokledlite.databinding.HelpSettingsBinding

import va.VirtualAssistantDialog

class HelpOptionsDialog : BaseDialogFragment() {

    lateinit var binding: HelpSettingsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and no container, ignoring the passed
        // inflater.
        binding = HelpSettingsBinding.inflate(layoutInflater)

        binding.header.text = getString(R.string.help)

        binding.virtualAssistant.setOnClickListener {
            startActivity(Intent(context, VirtualAssistantDialog::class.java))
        }

        binding.rateApp.setOnClickListener {
            helper.showStoreApp(plAppContext.packageName, requireActivity())
        }

        binding.share.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                val appShareMessage = getString(R.string.app_share_messege)
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name_full))
                putExtra(Intent.EXTRA_TEXT, appShareMessage)
            }
            // Wrapping in a chooser shows the app picker on every share, titled "Share with".
            startActivity(Intent.createChooser(shareIntent, "Share with"))
        }

        binding.contactSupport.setOnClickListener {
            SupportDialog().show(parentFragmentManager, "support")
        }
        // The documentation URL comes from the remote config URL map under a fixed key; when it is
        // absent the docs row gets no listener and tapping it does nothing.
        val docUrl = remoteConfigHelper.appUrls["63e3e98a-a1b4-4cda-ba6e-df4e974d1365"]
        if (docUrl != null) {
            binding.docs.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(docUrl)))
            }
        }
        return binding.root
    }

}
