/*
 * Lists the user's devices in a RecyclerView, loaded from the server when the view is created.
 * Picking a row opens DeviceDetailBottomSheet with that device's id, sync string and name. Any
 * completion the sheet reports, whether a sync change or a deletion, reloads the list. A loader
 * image stays visible while the list is empty, and the remaining buttons open a help URL from
 * remote config or dismiss the dialog.
 */
package dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import data.IActivityCallBack
import os.pokledlite.R
import os.pokledlite.databinding.DeviceListBottomsheetBinding

class DeviceListDialog : BaseDialogFragment() {
    lateinit var binding: DeviceListBottomsheetBinding;
    private lateinit var adapter: DeviceListViewAdapter;
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeviceListBottomsheetBinding.inflate(layoutInflater)
        // The adapter must exist before loadRDevices runs, because the server answer is submitted
        // to it.
        adapter = DeviceListViewAdapter(requireContext(), dateTimeHelper)
        val manager = LinearLayoutManager(context)

        binding.rvDevices.adapter = adapter;
        binding.rvDevices.layoutManager = manager;
        // Observed with the view's lifecycle owner, so selections stop arriving once the view is
        // destroyed.
        adapter.selectedField.observe(viewLifecycleOwner) { model ->
            model?.let { originalModel ->
                val bottomSheet = DeviceDetailBottomSheet()
                val bundle = Bundle()
                bundle.putString("deviceid", originalModel.id)
                bundle.putString("syncstatus", originalModel.syncstatus)
                bundle.putString("name", originalModel.name)
                bottomSheet.arguments = bundle
                bottomSheet.show(this.childFragmentManager, "DeviceDetailBottomSheet")
                // Assigned after show; the sheet reads it only inside its listeners, which fire
                // later on user actions.
                bottomSheet.callback = object : IActivityCallBack<String> {
                    override fun Complete(data: String) {
                        loadRDevices()
                    }

                    // Errors reported by the sheet are ignored.
                    override fun Error(exception: Throwable) {
                    }
                }
            }
        }
        binding.cfHelp.setOnClickListener {
            val url = remoteConfigHelper.appUrls[""]
            // The browser intent starts only when a non-empty URL is configured.
            if (!url.isNullOrEmpty()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }

        }
        binding.btnCancel.setOnClickListener {
            this.dismiss()
        }
        // The decoded loader drawable is cached on disk and cropped to a circle.
        Glide.with(plAppContext).load(R.drawable.loader).diskCacheStrategy(
            DiskCacheStrategy.RESOURCE
        ).circleCrop()
            .centerCrop().into(binding.loader)
        loadRDevices()
        return binding.getRoot()
    }

    fun loadRDevices() {
        httpHelper.getDevices { devices ->
            // A dialog dismissed before the answer has no activity, and the answer is dropped.
            activity?.runOnUiThread(

                Runnable {

                    // An empty answer keeps the loader showing, and any device in the list hides
                    // it.
                    binding.loaderContainer.isVisible = devices.isEmpty()
                    adapter.submitListData(devices)

                })
        }
    }


}
