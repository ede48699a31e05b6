/*
 * Runs onboarding as a ViewPager2 of named screens, moved by OnboardingEvent posts on the EventBus
 * rather than by swipes. Picking the new-user or existing-user path sets mode to 1 or 2 and swaps
 * the adapter's screen list, and mode then decides how getIndexFromName maps page names to
 * positions. movePage shows a page and pushes its name onto pageStack, and onBackPressed pops that
 * stack to walk back. Leaving onboarding refreshes the app components, reloads settings and starts
 * MainActivity. The activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package fragments.onboarding

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.e8.dtos.event.OnboardingEvent

import fragments.homefragments.ZoomOutPageTransformer

import java.util.Stack
import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import os.pokledlite.AddBusinessDialog
import os.pokledlite.BaseActivity
import os.pokledlite.MainActivity
import os.pokledlite.PLApplication
import os.pokledlite.R
import os.pokledlite.databinding.ActivityOnboardingBinding

/**
 * Key under which onSaveInstanceState stores the launchRecorded flag.
 */
private const val LAUNCH_RECORDED_BUNDLE_KEY = "LaunchRecorded"

class OnboardingActivity : BaseActivity() {
    private val REQ_ONE_TAP = 2002
    lateinit var binding: ActivityOnboardingBinding
    private var pagerAdapter: OnboardingAdapter? = null

    private var fragmentBackPressHandler: (() -> Boolean)? = null
    /**
     * Holds the names of pages shown through movePage, most recent on top. onCreate does not push
     * the initial welcome page.
     */
    val pageStack = Stack<String>()
    /**
     * Set to 1 for new users and 2 for existing users in onPageChanged. Any value other than 1
     * makes getIndexFromName use the existing-user mapping.
     */
    var mode = -1
    private var launchRecorded = AtomicBoolean(false)

    companion object {
        const val DESTINATION = "onboarding"
        private const val TAG = "ONBOARDING_ACTIVITY"
    }

    var currentPageIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        pagerAdapter = OnboardingAdapter(
            this@OnboardingActivity,
            intent.getIntExtra("mode", mode),
            photoChooser,
            remoteConfigHelper
        )
        // Starts with only the welcome screen. The list grows once a path is picked in
        // onPageChanged.
        pagerAdapter!!.updateScreens(listOf("welcome"))

        binding.onboardingPager.apply {
            // Swiping is off, so the page changes only through setCurrentItem in movePage and
            // onBackPressed.
            isUserInputEnabled = false
            adapter = pagerAdapter
            setPageTransformer(ZoomOutPageTransformer())
            offscreenPageLimit = 1
        }

        EventBus.getDefault().register(this)

        // Keeps the HTTP helper's base URL in step with the remote config value. The observer is
        // tied to this activity's lifecycle.
        remoteConfigHelper.api_endpointLiveData.observe(this) {
            httpHelper.remoteBaseUrl = it
        }




    }


    override fun onBackPressed() {
        // Shows the page before the popped one. For example, popping "permission" (index 2) shows
        // index 1. With an empty stack the default handling runs and the activity finishes.
        if(pageStack.size > 0) {
            val page = pageStack.pop()
            val index = getIndexFromName(page)
            binding.onboardingPager.setCurrentItem(index -1, false)
        }else{
            super.onBackPressed()
            finish()
        }
    }


    /**
     * Runs on the main thread because it updates the pager and shows dialogs. For example,
     * "newuser" sets mode to 1, loads welcome, newuser and permission, and moves to index 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageChanged(event: OnboardingEvent) {
        when(event.page) {
            "newuser" -> {
                mode = 1
                pagerAdapter?.updateScreens(listOf("welcome","newuser","permission"))
                movePage(event.page)
            }
            "existinguser" -> {
                mode = 2
                pagerAdapter?.updateScreens(listOf("welcome","existinguser","permission"))
                movePage(event.page)
            }
            "exit" -> {
                exitOnboarding()
            }
            "setttings" -> {
                // Existing users skip business setup and leave onboarding at once. Everyone else
                // gets AddBusinessDialog as a full-screen dialog with the ADD and onboarding
                // flags.
                if (mode == 2) {
                    exitOnboarding()
                    return
                }
                val bdDialog = AddBusinessDialog()
                bdDialog.arguments = Bundle().apply {
                    putString("mode", "ADD")
                    putBoolean("ONBOARDING_MODE", true)
                }
                bdDialog.setStyle( DialogFragment.STYLE_NORMAL,R.style.full_screen_dialog)
                bdDialog.show(supportFragmentManager, "BD")
            }
            else -> {
                movePage(event.page)
            }
        }

    }

    private fun exitOnboarding() {
        // Refresh runs first, then the settings helper from the activity component is cleared and
        // reloaded. After that MainActivity starts and this activity finishes.
        PLApplication.components.Refresh()
        val oldSettingsHelper = PLApplication.components.activityComponent?.getSettingsHelper()
        oldSettingsHelper?.clear()
        oldSettingsHelper?.LoadSettings()
        startActivity(Intent(this.applicationContext, MainActivity::class.java))
        finish()
    }

    private fun movePage(page: String) {
        // Records the index so other code can read which page is showing.
        currentPageIndex = getIndexFromName(page)
        binding.onboardingPager.setCurrentItem(currentPageIndex, false)
        pageStack.push(page)
    }

    /**
     * Maps a page name to its pager position for the current mode. Unknown names map to 0, the
     * welcome page, and "setttings" has its own position only in mode 1.
     */
    private fun getIndexFromName(page: String): Int {
        return if(mode == 1) {
            when (page) {
                "newuser" -> 1
                "permission" -> 2
                "setttings" -> 3
                else -> 0
            }
        } else {
            when (page) {
                "existinguser" -> 1
                "permission" -> 2
                else -> 0
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persist the recorded state
        outState.putBoolean(LAUNCH_RECORDED_BUNDLE_KEY, launchRecorded.get())
    }

    override fun onDestroy() {
        fragmentBackPressHandler = null

        // Unregister ViewPager adapter
        binding.onboardingPager.adapter = null

        // Nullify references
        pagerAdapter = null

        // Unregisters before super.onDestroy, so no further OnboardingEvent reaches this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Forward only One Tap results to fragments
        if (requestCode == REQ_ONE_TAP) {
            // Every fragment currently in the support fragment manager receives the result, not
            // only the one that started the request.
            for (fragment in supportFragmentManager.fragments) {
                fragment.onActivityResult(requestCode, resultCode, intent)
            }
        }
    }
}
