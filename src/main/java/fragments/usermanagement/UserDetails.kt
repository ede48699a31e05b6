/*
 * Dialog form that creates a shared user, or edits one passed in as JSON under the "payload"
 * argument. Editing fills in the fields, locks name and email, and checks the permission chips
 * from the stored user. Existing users are fetched in the background for a duplicate-email check.
 * Tapping add runs the field checks in order and then saveUserPermission. That method turns chip
 * states into per-permission flag strings, adds the business id, calls updateUser or saveUser
 * depending on whether the user has an id, and closes the dialog on success.
 */
package fragments.usermanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import androidx.navigation.fragment.findNavController
import com.e8.common.enums.ToastType
import com.e8.common.models.SharedUser
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.chip.Chip
import dialogs.BaseDialogFragment
import os.pokledlite.R
import os.pokledlite.databinding.FragmentAddUserBinding

class UserDetails : BaseDialogFragment() {
    private  lateinit var binding: FragmentAddUserBinding

    private var user: SharedUser? = null
    private var sharedUsers = listOf<SharedUser>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAddUserBinding.inflate(layoutInflater)

        // Runs after the binding is inflated, because loadUser writes into its views.
        arguments?.let { bundle ->
            if (bundle.containsKey("payload")) {
                bundle.getString("payload")?.let { loadUser(it) }
            }
        }
        // Asynchronous; until the callback fires the list stays empty, so the duplicate check
        // below finds no match.
        httpHelper.getUsers { sharedUsers = it }

        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.addUser.setOnClickListener {
            // Checks stop at the first failure, so each tap flags at most one field; only input
            // that passes all of them reaches saving.
            when {
                binding.userEmail.text.isEmpty() -> {
                    helper.animate(binding.userEmail)
                    return@setOnClickListener
                }

                // Matching on the current user's id lets an edited user keep its own email; for a
                // new user, user is null, so any existing user with that email is rejected.
                sharedUsers.any { it.email == binding.userEmail.text.toString() && it.userId != user?.userId } -> {
                    helper.animate(binding.userEmail)
                    helper.ShowAppToast(
                        getString(R.string.user_already_shared_user),
                        ToastType.Error,
                        requireActivity()
                    )
                    return@setOnClickListener
                }

                binding.displayName.text.isEmpty() -> {
                    helper.animate(binding.displayName)
                    return@setOnClickListener
                }

                binding.userEmail.text.toString()==appSettingsHelper.userID -> {
                    helper.showBalloonForWarning(R.string.same_su_loginid, binding.userEmail, requireActivity())
                    return@setOnClickListener
                }

                binding.edtPin.text.isEmpty() -> {
                    helper.animate(binding.edtPin)
                    return@setOnClickListener
                }
            }

            saveUserPermission()
        }
        return binding.root
    }

    private fun saveUserPermission() {
        val table = binding.permissionTable
        val permissions = hashMapOf<String, String>()

        // Traverse rows
        for (i in 0 until table.childCount) {
            val row = table.getChildAt(i)
            if (row !is TableRow) continue

            // Traverse cells in row
            for (j in 0 until row.childCount) {
                val cell = row.getChildAt(j)
                if (cell !is FlexboxLayout) continue

                // Each chip contributes one flag: "1" when checked, "0" otherwise
                val permissionKey = cell.tag.toString()
                // Chip order gives the flag position: a cell with three chips where the first and
                // third are checked yields "101".
                val binaryString = buildString {
                    for (chipIndex in 0 until cell.childCount) {
                        val chip = cell.getChildAt(chipIndex) as Chip
                        append(if (chip.isChecked) "1" else "0")
                    }
                }

                permissions[permissionKey] = binaryString
            }
        }

        // This filtered map is only used to require at least one checked chip somewhere; the full
        // map, including all-"0" entries, is what gets saved.
        val updatedPermission = permissions.filterValues { it.any { c -> c == '1' } }
        if (updatedPermission.isEmpty()) {
            helper.showBalloonForWarning(
                R.string.select_mandatory_permission,
                binding.permissionTable,
                requireActivity()
            )
            return
        }

        // Added after the check so the business id cannot count as a selected permission.
        permissions["business"]=appSettingsHelper.getResolvedDbId()
        // Only a new user takes the display name from the form; in edit mode the name field is
        // disabled and the loaded value stays.
        if (user == null)
            user = SharedUser("", binding.displayName.text.toString()).apply {
                pin = binding.edtPin.text.toString()
                this.permissions = permissions
                email = binding.userEmail.text.toString()
            }
        else {
            user?.apply {
                pin = binding.edtPin.text.toString()
                this.permissions = permissions
                email = binding.userEmail.text.toString()
            }
        }
        user?.let {
            // A user with a non-empty id is updated, one with an empty id is created. Either way,
            // success pops the dialog and failure shows an error toast.
            if (it.userId.isNotEmpty()) {
                httpHelper.updateUser(it) { success ->
                    if (success)
                        findNavController().popBackStack()
                    else
                        helper.ShowAppToast(
                            R.string.op_error,
                            ToastType.Error,
                            activity
                        )
                }
            } else {
                httpHelper.saveUser(it) { success ->
                    if (success) {
                        findNavController().popBackStack()
                    } else
                        helper.ShowAppToast(
                            R.string.op_error,
                            ToastType.Error,
                            activity
                        )
                }
            }
        }
    }

    private fun loadUser(payload: String) {
        // If parsing yields null, nothing is filled in and the dialog stays in create mode.
        user = gson.fromJson(payload, SharedUser::class.java)
        user?.let {
            binding.displayName.setText(it.displayName)
            binding.userEmail.setText(it.email)
            binding.edtPin.setText(it.pin)
            binding.displayName.isEnabled = false
            binding.userEmail.isEnabled = false
            loadPermissions(it)
        }
    }

    private fun loadPermissions(sharedUser: SharedUser) {
        val table = binding.permissionTable
        for (i in 0 until table.childCount) {
            val row = table.getChildAt(i)
            if (row !is TableRow) continue

            for (j in 0 until row.childCount) {
                val cell = row.getChildAt(j)
                if (cell !is FlexboxLayout) continue
                // The chip position within the cell is the flag index of the permission
                val permissionKey = cell.tag.toString()
                (0 until cell.childCount).forEach { chipIndex ->
                    val authorized = sharedUser.isAuthorized(permissionKey, chipIndex)
                    val chip = cell.getChildAt(chipIndex) as Chip
                    chip.isChecked=authorized
                }

            }
        }
    }
}
