/*
 * Shows report summaries as swipeable tabs: a ViewPager2 backed by SummarySectionsPagerAdapter is
 * tied to a TabLayout by TabLayoutMediator. The mediator titles each tab from the adapter and tags
 * it with the page's module type. When a tab is selected, the pager moves to it and a
 * ModuleContext flagged as a sub-feature is saved through appSettingsHelper. onViewCreated then
 * adds a zoom-out page transition if app settings ask for one.
 */
package fragments.homefragments

import adapters.SummarySectionsPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.e8.common.enums.ModuleType
import com.e8.dtos.eventmessages.ModuleContext
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import fragments.BaseFragment
import os.pokledlite.R

class ReportsDetailsFragment : BaseFragment() {
    lateinit var mViewPager: ViewPager2
    private val TAG: String = "ReportsDetailsFragment"

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View? {
        val rootView: View = inflater.inflate(R.layout.activity_summarytabshome, container, false)
        val context = requireActivity()
        // The adapter is only a local, so the pager and the mediator's callback are what keep it
        // in use after this method returns.
        val mSummarySectionsPagerAdapter = SummarySectionsPagerAdapter(context, plAppContext)
        // Set up the ViewPager with the sections adapter.
        mViewPager = rootView.findViewById(R.id.summaryViewPager)

        // Keeps one neighbouring page alive on each side of the visible one.
        mViewPager.offscreenPageLimit = 1
        mViewPager.adapter = mSummarySectionsPagerAdapter
        val tabLayout = rootView.findViewById<TabLayout>(R.id.tabsSummary)

        // Uses the mediator's default flags, whereas the home tabs pass both flags explicitly as
        // true.
        TabLayoutMediator(tabLayout, mViewPager
        ) { tab, position ->
            tab.text = mSummarySectionsPagerAdapter.getPageTitle(position)
            tab.tag = mSummarySectionsPagerAdapter.getModuleType(position)
        }.attach()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mViewPager.currentItem = tab.position

                // store the selected report tab as a sub feature context
                val ctx = ModuleContext()
                // As on the home tabs, the tag's string form must name a ModuleType constant, or
                // valueOf throws.
                ctx.featureModule = ModuleType.valueOf("${tab.tag}" )
                ctx.tabNumber = tabLayout.getSelectedTabPosition()
                // Setting true separates this context from the top-level one that MainFragment
                // stores with false.
                ctx.isSubFeature = true

                appSettingsHelper.setTabContext(ctx)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
       
        return rootView
    }
    
    override fun onViewCreated( view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appSettings = appSettingsHelper.settings
        // If there are no settings or the flag is off, the pager keeps its default transition.
        if (appSettings != null) {
            if ( appSettings.isFadeintabmovement ) {
                mViewPager.setPageTransformer(ZoomOutPageTransformer())
            }
        }
    }
}
