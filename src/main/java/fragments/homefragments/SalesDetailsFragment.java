/*
 * Hosts a tabbed pager of sales detail pages from SalesDetailsSectionsPagerAdapter in the shared
 * activity_summarytabshome layout. Tabs are linked to the pager with setupWithViewPager. Selecting
 * a tab posts a SUBTABCHANGE StatusMessege with the tab text and position on the default EventBus
 * and then moves the pager. Reselecting the current tab posts the same message again without
 * moving the pager.
 */
package fragments.homefragments;

import adapters.SalesDetailsSectionsPagerAdapter;

import android.os.Bundle;
import android.util.Log;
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

public class SalesDetailsFragment extends BaseFragment {
    public static final String TAG = "SalesDetailsFragment";
    public static final String ARG_POSITION = "position";
    /**
     * Set from the ARG_POSITION entry of a saved state, otherwise left at -1.
     */
    public int mCurrentPosition = -1;
    private SalesDetailsSectionsPagerAdapter mSectionsPagerAdapter;
    private TabLayout tabLayout;
    public ViewPager mViewPager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restore value of members from saved state
            mCurrentPosition = savedInstanceState.getInt(ARG_POSITION);
        }

        View root = inflater.inflate(R.layout.activity_summarytabshome, container, false);

        // Nested page fragments need the child fragment manager, not the activity's.
        mSectionsPagerAdapter = new SalesDetailsSectionsPagerAdapter(this.getChildFragmentManager(), getContext());
        mViewPager = root.findViewById(R.id.summaryViewPager);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        tabLayout = root.findViewById(R.id.tabsSummary);
        // Builds the tabs from the adapter's pages and ties tab selection to pager swipes.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // The message is posted before the pager moves, so subscribers get the new tab
                    // number while the old page may still be showing.
                    EventBus.getDefault().post(StatusMessege.builder().tabName(Objects.requireNonNull(tab.getText()).toString()).type(LPTypes.MessageType.SUBTABCHANGE).tabNumber(tab.getPosition()).build());
                mViewPager.setCurrentItem(tab.getPosition());}
                catch ( Exception e){
                    // A null tab text makes requireNonNull throw; it is logged here and the pager
                    // is not moved.
                    Log.e( TAG, "error onTabSelected: ",e );
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // This call has no try block, so a tab with null text throws out of the listener
                // instead of being logged.
                EventBus.getDefault().post(StatusMessege.builder().tabName(Objects.requireNonNull(tab.getText()).toString()).type(LPTypes.MessageType.SUBTABCHANGE).tabNumber(tab.getPosition()).build());
            }
        });

        return root;
    }
}
