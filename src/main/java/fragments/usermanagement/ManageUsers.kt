/*
 * Shows a dialog that lists shared users fetched over HTTP and lets the user edit, delete or email
 * each one, with links for role info and data sync. onCreateView wires the adapter's three
 * selection LiveData streams to navigation or httpHelper calls, showing the loader view until each
 * request calls back. onViewCreated then loads the first list and shows the empty-state view when
 * no users come back. The sync link asks the view model for unsynced entries and opens
 * SharedUserDataDialog only when some exist.
 */
package fragments.usermanagement

import ViewModels.EntriesViewModel
import adapters.SharedUserListAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.e8.common.enums.ToastType
import dialogs.BaseDialogFragment
import dialogs.SharedUserDataDialog
import fragments.controlpanel.BottomSheetCloseEvent
import fragments.onboarding.setClickableSubtext
import os.pokledlite.R
import os.pokledlite.databinding.FragmentManageUsersBinding

class ManageUsers : BaseDialogFragment() {
    /**
     * Built by vmFactory and scoped to this fragment through the viewModels delegate.
     */
    private val viewModel: EntriesViewModel by viewModels { vmFactory }
    private lateinit var binding: FragmentManageUsersBinding
    private lateinit var sharedUserListAdapter: SharedUserListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentManageUsersBinding.inflate(layoutInflater)
        sharedUserListAdapter =
            SharedUserListAdapter(dateTimeHelper, plAppContext, fileHelper, appSettingsHelper)
        binding.userList.layoutManager = LinearLayoutManager(plAppContext)
        binding.userList.adapter = sharedUserListAdapter
        // Editing a user: the selected user is serialized with gson and passed under the "payload"
        // key to the same screen the add button opens without arguments.
        sharedUserListAdapter.selectedUser.observe(viewLifecycleOwner) {
            val args = Bundle()
            //Convert user data to json string
            args.putString("payload", gson.toJson(it))
            findNavController().navigate(
                R.id.action_manageUsers_to_addUser,
                args
            )

        }
        // After the delete request calls back, the whole list is fetched again rather than one row
        // being removed locally; s!! throws if the adapter emits null.
        sharedUserListAdapter.selectedUserForDelete.observe(viewLifecycleOwner) { s ->
            binding.loader.visibility = View.VISIBLE
            //Delete user
            httpHelper.deleteUser(s!!) {
                //Refresh user list
                httpHelper.getUsers {
                    binding.loader.visibility = View.GONE
                    // The adapter is first given an empty list and then the fresh one, so the old
                    // rows are replaced as a whole.
                    sharedUserListAdapter.submitData(emptyList())
                    sharedUserListAdapter.submitData(it)
                }
            }
        }
        sharedUserListAdapter.selectedUserForEmail.observe(viewLifecycleOwner) { s ->
            binding.loader.visibility = View.VISIBLE
            //Send email to the shared user
            httpHelper.emailSharedUser(s!!) {
                // The loader is hidden and the success toast shown once the email request calls
                // back.
                binding.loader.visibility = View.GONE
                helper.ShowAppToast(
                    getString(R.string.pin_send_email_success),
                    ToastType.Success, requireActivity()
                )
            }
        }
        binding.addUser.setOnClickListener {
            //Navigate to add user fragment
            findNavController().navigate(R.id.action_manageUsers_to_addUser)
        }
        binding.btnClose.setOnClickListener {
            // Closing goes through a shared event rather than dismissing this fragment directly.
            BottomSheetCloseEvent.SendEvent()
        }
        // Part of the role description becomes clickable and calls openUrl.
        setClickableSubtext(
            binding.role,
            R.string.user_roles_description,
            R.string.learnMorePrivacy,
            ::openUrl
        )
        setClickableSubtext(
            binding.sync, R.string.sync_data, R.string.sync_data
        ) {
            // The animation stays visible until checkUnsyncedEntries reports back, whether or not
            // a dialog follows.
            binding.syncLottie.visibility = View.VISIBLE
            //Check if there are unsynced entries
            viewModel.checkUnsyncedEntries {
                binding.syncLottie.visibility = View.GONE
                //If yes, show sync dialog
                if (it) {
                    //Open sync dialog
                    val dialog = SharedUserDataDialog()
                    //send arg
                    val args = Bundle()
                    // The dialog receives "dbsource" set to true.
                    args.putBoolean("dbsource", true)
                    dialog.arguments = args
                    dialog.show(
                        parentFragmentManager,
                        "SUDD"
                    )

                }
            }

        }
        //Load loader animation into its view
        Glide.with(plAppContext).load(R.drawable.loader)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).circleCrop().centerCrop()
            .into(binding.loader)
        return binding.root
    }

    /**
     * Looks up a URL in remote config by a fixed key and opens it in a viewer app; a missing or
     * empty value does nothing.
     */
    private fun openUrl() {
        val urlString =
            remoteConfigHelper.appUrls["1d556168-f076-4551-8bd5-801deb544344"]
        if (urlString != null && urlString.isNotEmpty()) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    urlString
                )
            )
            startActivity(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loader.visibility = View.VISIBLE
        // Initial load; unlike the post-delete refresh, this path also updates the "not found"
        // view.
        httpHelper.getUsers {
            sharedUserListAdapter.submitData(it)
            binding.loader.visibility = View.GONE
            //check if user count is 0
            binding.notfound.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        // Called right after the request starts, so it does not wait for the user list to arrive.
        viewModel.refreshDb(ledgerDb)
    }


}
