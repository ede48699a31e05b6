/*
 * Maps an ordered list of screen names to onboarding fragments for a ViewPager2 pager. Each page's
 * id is the hash of its name, which lets the pager keep or drop fragments as the list changes.
 * updateScreens swaps in a new list and has DiffUtil report the inserts, removes and moves. Only
 * the welcome page receives the constructor's mode.
 */
package fragments.onboarding

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

import os.PhotoChooser
import os.RemoteConfigHelper

// deals with the ViewPager -- setups the number of slides for each onboarding option
class OnboardingAdapter(
        val fragmentActivity: AppCompatActivity,
        val modeValue: Int,
        val photoChooser: PhotoChooser,
        val remoteConfigHelper: RemoteConfigHelper
) : FragmentStateAdapter(fragmentActivity) {
    /**
     * Empty until updateScreens is first called, so the pager starts with no pages.
     */
    private var screens = listOf<String>()

    override fun getItemCount() = screens.size

    /**
     * Equal names give equal ids, so each name should appear only once in the list.
     */
    override fun getItemId(position: Int): Long {
        return screens[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return screens.any { it.hashCode().toLong() == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        return when (screens[position]) {
            newuser -> RegisterFragment()
            existinguser -> LoginFragment()
            permission -> PermissionFragment()
            welcome -> WelcomeFragment().apply {
                setMode(modeValue)
            }
            else -> throw IllegalArgumentException("unknown screen type")
        }
    }

    // update the screen list and dispatch the changes to the pager
    fun updateScreens(screens: List<String>){
        val diffCallback = ScreenDiffUtil(this.screens, screens)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // Set after the diff is taken against the old list and before dispatch, so item counts
        // match the new list while the pager applies the updates.
        this.screens = screens
        diffResult.dispatchUpdatesTo(this)
    }

    private class ScreenDiffUtil(
            val startData: List<String>,
            val endData: List<String>,
    ): DiffUtil.Callback(){
        override fun getOldListSize(): Int {
            return startData.size
        }

        override fun getNewListSize(): Int {
            return endData.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return startData[oldItemPosition] == endData[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return areItemsTheSame(oldItemPosition, newItemPosition)
        }

    }
}
