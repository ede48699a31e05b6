/*
 * Supplies three report pages to a ViewPager2: position 0 is the summary, 1 the entry page and 2
 * the saved reports. createFragment builds a new fragment for each position and records it in
 * fragmentHashMap, while getPageTitle and getModuleType map the same positions to a tab label and
 * a module type.
 */
package adapters

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.e8.common.enums.ModuleType

import fragments.reportsfragment.ReportsEntryFragment
import fragments.reportsfragment.ReportsSavedFragment
import fragments.reportsfragment.ReportsSummaryFragment

import os.pokledlite.R

class SummarySectionsPagerAdapter(fragmentActivity: FragmentActivity?,var context: Context) : FragmentStateAdapter(fragmentActivity!!) {

     /**
      * Filled in init so positions 0 to 2 each have an entry before the pager creates any page;
      * every createFragment call then overwrites that entry with the fragment it returns.
      */
     var fragmentHashMap: HashMap<Int, Fragment> = HashMap()

    init {
        fragmentHashMap[0] = ReportsSummaryFragment()
        fragmentHashMap[1] = ReportsEntryFragment()
        fragmentHashMap[2] = ReportsSavedFragment()
    }
    override fun createFragment(position: Int): Fragment {

        // Any position other than 0 or 1 falls to the saved page, which fits getItemCount
        // returning 3.
        val fragment: Fragment = when (position) {
            0 -> ReportsSummaryFragment()
            1 -> ReportsEntryFragment()
            else -> ReportsSavedFragment()
        }
        fragmentHashMap[position] = fragment
        return fragment
    }

    fun getPageTitle(position: Int): String? {
        when (position) {
            0 -> return context.getString(R.string.reportsheader3)
            1 -> return context.getString(R.string.reportsheader2)
            2 -> return context.getString(R.string.reportsheader4)
            else ->{
                return null
            }
        }
    }

    fun getModuleType(position: Int): ModuleType {
        when (position) {
            0 -> return ModuleType.summaryreport
            1 -> return ModuleType.partyreport
            2 -> return ModuleType.savedreport
            else ->{
                return ModuleType.summaryreport
            }
        }
    }

    override fun getItemCount(): Int {
       return 3
    }

}
