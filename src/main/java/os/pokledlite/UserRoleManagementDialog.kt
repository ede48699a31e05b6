/*
 * Shows the user-roles management layout as a dialog and dismisses it when a BottomSheetCloseEvent
 * is posted on the default EventBus. It registers with the bus while creating its view and
 * unregisters in onDestroyView, so it receives the event only while its view exists.
 */
package os.pokledlite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import dialogs.BaseDialogFragment

import fragments.controlpanel.BottomSheetCloseEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import os.pokledlite.databinding.DialogUserRolesManagementBinding

class UserRoleManagementDialog : BaseDialogFragment() {


    lateinit var binding: DialogUserRolesManagementBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogUserRolesManagementBinding.inflate(layoutInflater).also {
            // The isRegistered check prevents a second registration if the view is created again,
            // which EventBus would reject with an exception.
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        }
        return binding.root
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ListenToBottomSheetEvent(event: BottomSheetCloseEvent) {
        dismiss()
    }

}
