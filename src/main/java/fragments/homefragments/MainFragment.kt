/*
 * Hosts the home screen's tabbed pager: a ViewPager2 fed by MainSectionsPagerAdapter is linked to
 * a TabLayout through TabLayoutMediator. The mediator labels each tab with the adapter's title and
 * tags it with the adapter's module type. Selecting a tab moves the pager and saves a
 * ModuleContext with that module type and position through appSettingsHelper. The fragment is
 * subscribed to EventBus from view creation to view destruction, and events can re-show the tab
 * strip or select a tab by index. onCreateView must run before onViewCreated and the handlers,
 * because they use the lateinit pager and tab layout it assigns.
 */
package fragments.homefragments

import adapters.MainSectionsPagerAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.e8.common.enums.ModuleType
import com.e8.dtos.event.SettingsChangeEvent
import com.e8.dtos.event.TabLayoutEvent
import com.e8.dtos.eventmessages.EntryByCustomerMessage
import com.e8.dtos.eventmessages.ModuleContext
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import fragments.BaseFragment
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import os.pokledlite.R

// Groups the home page modules into tabs. Tab titles and module types come from
// MainSectionsPagerAdapter.
class MainFragment  : BaseFragment() {
    lateinit var mViewPager: ViewPager2
    /**
     * Nullable, but it is assigned in onCreateView before the mediator is attached, and the
     * mediator's callback dereferences it with !!.
     */
    private var mMainSectionsPagerAdapter: MainSectionsPagerAdapter? = null
    var map: HashMap<String, Boolean>? = null
    private lateinit var tabLayout: TabLayout

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ) : View{
        super.onCreateView(inflater, container, savedInstanceState)
        // This registration is paired with the unregister in onDestroyView, so the subscription
        // follows the view's lifetime.
        EventBus.getDefault().register(this)

        val rootView: View = inflater.inflate(R.layout.activity_tabshome, container, false)
        val context: FragmentActivity = requireActivity()
        mMainSectionsPagerAdapter = MainSectionsPagerAdapter(context, appSettingsHelper, sharedPermissionHelper)

        // Set up the ViewPager with the sections adapter.
        mViewPager = rootView.findViewById(R.id.mainViewPager)
        mViewPager.adapter = mMainSectionsPagerAdapter

        // Keeps one page on each side of the visible one created, so neighbouring modules stay
        // built while swiping.
        mViewPager.offscreenPageLimit = 1
        tabLayout = rootView.findViewById(R.id.tabs)
        tabLayout.setBackgroundColor( plAppContext.getColor(R.color.dls_accent1))

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mViewPager.currentItem = tab.position
                syncronizeTab(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // The two true flags make tabs refresh when the adapter's data changes and make tab clicks
        // scroll the pager smoothly.
        TabLayoutMediator(tabLayout, mViewPager, true, true,
            { tab, position ->
            tab.text = mMainSectionsPagerAdapter!!.getTabTitleByPosition( position)
            // The tag holds the module type, which syncronizeTab later turns back into a
            // ModuleType from its string form.
            tab.tag = mMainSectionsPagerAdapter!!.getModuleType( position) })
            .attach()

        return rootView
    }

    override fun onViewCreated( view: View, savedInstanceState: Bundle?) {
        val appSettings = appSettingsHelper.settings
        if (appSettings != null) {
            // The zoom-out transition is applied only when settings exist and the fade-in flag is
            // on; otherwise the pager keeps its default paging.
            if ( appSettings.isFadeintabmovement ) {
                mViewPager.setPageTransformer(ZoomOutPageTransformer())
            }
        }
        tabLayout.visibility = View.VISIBLE
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    /**
     * Any settings change only makes the tab strip visible again; the event's contents are not
     * read.
     */
    fun HandleSettingsChangeEvent( event: SettingsChangeEvent) {
        tabLayout.visibility = View.VISIBLE
    }

    // Switches to the first tab when an entry was added.
    @Subscribe (threadMode = ThreadMode.MAIN)
    fun HandleEntryAddedEvent( event: EntryByCustomerMessage) {
        Log.d(TAG, "HandleBusEvent: " + event)
        tabLayout.getTabAt(0)?.select()
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    fun HandleTabEvent( event: TabLayoutEvent) {
        // the requested tab may not exist, in which case nothing is selected
        tabLayout.getTabAt(event.tab)?.select()
    }

    // Stores the module and position of the selected tab as the current tab context.
    private fun syncronizeTab( tab : TabLayout.Tab ) {
        val ctx: ModuleContext = ModuleContext()
        // valueOf succeeds only if the tag's string form equals a ModuleType constant name, and it
        // throws IllegalArgumentException otherwise.
        ctx.featureModule = ModuleType.valueOf("${tab.tag}" )
        // For example, selecting the third tab stores tabNumber 2 with isSubFeature false, which
        // marks a top-level module rather than a report sub-tab.
        ctx.tabNumber = tabLayout.getSelectedTabPosition()
        ctx.isSubFeature = false
        appSettingsHelper.setTabContext(ctx)
    }

    companion object {
        private const val TAG = "MainFragment"
    }
}
