/*
 * Hosts a tabbed pager of inventory detail pages, built by InventoryDetailsSectionsPagerAdapter
 * inside the activity_summarytabshome layout. The TabLayout takes its tabs from the adapter
 * through setupWithViewPager. Each tab selection posts a SUBTABCHANGE StatusMessege on the default
 * EventBus, carrying the tab's text and position, and then moves the pager to that position.
 */
package fragments.homefragments;

import adapters.InventoryDetailsSectionsPagerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import eventmessages.StatusMessege;

import fragments.BaseFragment;

import java.util.Objects;

import models.LPTypes;

import org.greenrobot.eventbus.EventBus;

import os.pokledlite.R;

public class InventoryDetailsFragment extends BaseFragment {
private static final String TAG = "InventoryDetailsFragment";
    public static final String ARG_POSITION = "position";
    /**
     * Restored from the saved state under ARG_POSITION; it stays -1 when there is no saved state.
     */
    public int mCurrentPosition = -1;
    private InventoryDetailsSectionsPagerAdapter mSectionsPagerAdapter;
    public ViewPager mViewPager;
    TabLayout tabLayout;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restore value of members from saved state
            mCurrentPosition = savedInstanceState.getInt(ARG_POSITION);
        }

        View root = inflater.inflate(R.layout.activity_summarytabshome, container, false);

        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        mSectionsPagerAdapter = new InventoryDetailsSectionsPagerAdapter(this.getChildFragmentManager(), getContext());
        mViewPager = root.findViewById(R.id.summaryViewPager);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        tabLayout = root.findViewById(R.id.tabsSummary);
        // Creates one tab per adapter page, titled with the adapter's page titles, and keeps tab
        // and page selection in step.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // If a tab has no text, requireNonNull throws, the catch below swallows it,
                    // and neither the event nor setCurrentItem runs for that tap.
                    EventBus.getDefault().post(StatusMessege.builder().tabName(Objects.requireNonNull(tab.getText()).toString()).type(LPTypes.MessageType.SUBTABCHANGE).tabNumber(tab.getPosition()).build());
                mViewPager.setCurrentItem(tab.getPosition());}
                catch ( Exception e){
                    //Ignore Handle
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });





        return root;

    }





}
