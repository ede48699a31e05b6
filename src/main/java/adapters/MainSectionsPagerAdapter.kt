/*
 * Builds the home screen's tab pager from view permissions. Each allowed section, in the fixed
 * order entries, party, invoice, quotations and reports, takes the next free position, so
 * positions run densely from 0. init fills three maps keyed by the same positions: a template
 * fragment, a tab title and a module type. It does this in two passes that must check permissions
 * in the same order to stay aligned. createFragment clones the template at a position, and
 * getItemCount counts the templates.
 */
package adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.e8.common.enums.FetchFilter
import com.e8.common.enums.ModuleType
import data.SharedPermissionHelper
import fragments.homefragments.CustomerFragment
import fragments.homefragments.EntryFragment
import fragments.homefragments.ReportsDetailsFragment
import fragments.salesfragments.InvoiceListFragment
import fragments.salesfragments.QuotationsFragment
import os.AppSettingsHelper
import os.pokledlite.R

class MainSectionsPagerAdapter(
    activity: FragmentActivity,
    private val _appSettingsHelper: AppSettingsHelper,
    sharedPermissionHelper: SharedPermissionHelper,
) : FragmentStateAdapter(activity) {

    /**
     * Only createActualFragment reads this, and only during init, so the templates carry the value
     * Lastmonth. Assigning it later leaves their arguments unchanged.
     */
    var fetchFilter: FetchFilter = FetchFilter.Lastmonth
    var fragmentHashMap: HashMap<Int, Fragment?> = HashMap()
    var fragmentTitleMap: HashMap<Int, String> = HashMap()
    var fragmentModuleTypeMap: HashMap<Int, ModuleType> = HashMap()


    init {
        // For example, if only entries and reports are allowed, entries goes to 0 and reports to
        // 1, which gives two tabs.
        var position = 0
        if (sharedPermissionHelper.isViewAllowed("entries")) {
            fragmentHashMap[position] = createActualFragment(0)
            position += 1
        }
        if (sharedPermissionHelper.isViewAllowed("party")) {
            fragmentHashMap[position] = createActualFragment(1)
            position += 1
        }
        if (sharedPermissionHelper.isViewAllowed("invoice")) {
            fragmentHashMap[position] = createActualFragment(2)
            position += 1
        }

        // The invoice permission also gates the quotations tab, so the two tabs appear together or
        // not at all.
        if (sharedPermissionHelper.isViewAllowed("invoice")) {
            fragmentHashMap[position] = createActualFragment(3)
            position += 1
        }

        if (sharedPermissionHelper.isViewAllowed("reports")) {
            // This is the last section, so position is not advanced.
            fragmentHashMap[position] = createActualFragment(4)
        }

        // This second pass repeats the same checks in the same order, so the title and module type
        // at each position belong to the fragment stored there.
        position = 0
        if (sharedPermissionHelper.isViewAllowed("entries")) {
            fragmentTitleMap[position] = activity.applicationContext.getString(R.string.ui_entries)
            fragmentModuleTypeMap[position] = ModuleType.entry
            position += 1
        }
        if (sharedPermissionHelper.isViewAllowed("party")) {
            fragmentTitleMap[position] =
                activity.applicationContext.getString(R.string.rpt_parties)
            fragmentModuleTypeMap[position] = ModuleType.party
            position += 1
        }
        if (sharedPermissionHelper.isViewAllowed("invoice")) {
            fragmentTitleMap[position] = activity.applicationContext.getString(R.string.mainheader61)
            fragmentModuleTypeMap[position] = ModuleType.invoice
            position += 1
        }

        if (sharedPermissionHelper.isViewAllowed("invoice")) {
            fragmentTitleMap[position] =
                activity.applicationContext.getString(R.string.qutation_header)
            fragmentModuleTypeMap[position] = ModuleType.quotations
            position += 1
        }

        if (sharedPermissionHelper.isViewAllowed("reports")) {
            fragmentTitleMap[position] =
                activity.applicationContext.getString(R.string.mainheader51)
            fragmentModuleTypeMap[position] = ModuleType.summaryreport
        }
    }

    /**
     * Returns null for any position past the allowed sections.
     */
    fun getTabTitleByPosition(pos: Int): String? {
        return fragmentTitleMap[pos]
    }

    fun getModuleType(pos: Int): ModuleType? {
        return fragmentModuleTypeMap[pos]
    }


    override fun createFragment(position: Int): Fragment {
        // Hands out a new instance of the kind built in init, with a copy of its arguments. Every
        // position below getItemCount is present and non-null, so the !! holds for valid positions.
        val built = fragmentHashMap[position]!!
        // Reflection requires a no-argument constructor on each fragment class. Copying the Bundle
        // keeps the new fragment's arguments separate from the template's.
        val fragment = built.javaClass.getDeclaredConstructor().newInstance()
        fragment.arguments = built.arguments?.let { Bundle(it) }
        return fragment
    }

    private fun createActualFragment(fragmentKind: Int): Fragment? {

        val fragment: Fragment?
        val arguments = Bundle()
        // The filter travels as its enum name under the FETCHFILTER key.
        arguments.putString("FETCHFILTER", fetchFilter.name)

        if (fragmentKind == 0) {
            fragment = EntryFragment()
            fragment.arguments = arguments

        } else if (fragmentKind == 1) {
            fragment = CustomerFragment()
            fragment.arguments = arguments
        } else if (fragmentKind == 2) {
            fragment = InvoiceListFragment()
            fragment.arguments = arguments
        } else if (fragmentKind == 3) {
            fragment = QuotationsFragment()
            fragment.arguments = arguments
        } else if (fragmentKind == 4) {
            fragment = ReportsDetailsFragment()
            fragment.arguments = arguments
        } else {
            // Only kinds 0 to 4 are mapped, and any other kind yields null.
            fragment = null
        }

        return fragment
    }

    override fun getItemCount(): Int {
        // Each allowed section adds exactly one template, so this count equals the number of tabs,
        // and the title and module maps have the same keys.
        return fragmentHashMap.size
    }

    companion object {
        private const val TAG = "MainSectionsPagerAdapte"
    }
}
