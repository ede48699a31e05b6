package fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.e8.common.enums.OnboardingMode
import com.e8.dtos.event.OnboardingEvent

import org.greenrobot.eventbus.EventBus

import os.pokledlite.databinding.WelcomeFragmentBinding

/**
 * First onboarding page. The user picks the new-user or the existing-user path, and the activity
 * moves the pager on from the posted OnboardingEvent.
 */
class WelcomeFragment : OnboardingFragment() {
    lateinit var binding: WelcomeFragmentBinding
    override val PAGE_INDEX: Int = 0

    /**
     * The mode the onboarding activity was started with (-1 when none was given).
     */
    private var mode = -1

    fun setMode(mode: Int) {
        this.mode = mode
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = WelcomeFragmentBinding.inflate(inflater)
        binding.newuser.setOnClickListener {
            EventBus.getDefault().post(OnboardingEvent(newuser, OnboardingMode.none))
        }
        binding.existinguser.setOnClickListener {
            EventBus.getDefault().post(OnboardingEvent(existinguser, OnboardingMode.none))
        }
        return binding.root
    }
}
