/*
 * A bottom sheet that reads a demo flag and an index from its arguments. It dismisses itself when
 * a BottomSheetCloseEvent naming its own tag arrives on the default EventBus. It registers in
 * onCreate and unregisters in onDestroyView, so it only reacts to events posted between those
 * callbacks.
 */
package fragments.controlpanel

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fragments.BottomSheetBaseFragment
import os.pokledlite.databinding.AppBottomSheetBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.text.contentEquals

class AppBottomSheetFragment : BottomSheetBaseFragment()  {
    private lateinit var binding:AppBottomSheetBinding
    /**
     * Stays false unless the arguments carry the demomode key.
     */
    var isdemo: Boolean = false
    /**
     * Stays 0 unless the arguments carry the index key.
     */
    var index: Int = 0

    companion object{
        const val TAG = "AppBottomSheet"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AppBottomSheetBinding.inflate(requireActivity().layoutInflater)
        // The arguments are required: showing this sheet without them throws here.
        val bundle = this.arguments!!
        if (bundle.containsKey("demomode")) isdemo = bundle.getBoolean("demomode")
        if (bundle.containsKey("index")) index = bundle.getInt("index")

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun ListenToBottomSheetEvent(event: BottomSheetCloseEvent) {
        // Matches the event against this fragment's tag, so the sender must pass the same tag the
        // sheet was shown with. A null fragment tag never matches.
        val match : Boolean = event.targetFragmentTag.contentEquals(this.tag)
        Log.d(TAG, String.format("Incoming: %s -- Current: %s -- TAG : %s", event.targetFragmentTag, this.tag, match))
        // A close event meant for another sheet is only logged and otherwise ignored.
        if (match) {
            dismiss()
        }
    }

}
