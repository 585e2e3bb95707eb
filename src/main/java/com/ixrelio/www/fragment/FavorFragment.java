/*
 * Shows five favourites lists in a ViewPager under a TabLayout, one page per category. setupPager
 * fills a MyPagerAdapter with the list fragments and their titles in matching order.
 * setupWithViewPager then binds the tabs to the pager, so switching a tab and swiping a page stay
 * in step.
 */
package com.ixrelio.www.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;

import java.util.ArrayList;
import java.util.List;

public class FavorFragment extends BasiceFragment {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favors, null);
        tabLayout = (TabLayout)view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager)view.findViewById(R.id.view_pager);
        // A limit of 3 keeps up to three pages on each side alive; with five pages, standing on
        // the middle one keeps all of them in memory.
        viewPager.setOffscreenPageLimit(3);
        setupPager(viewPager);
        tabLayout.addTab(tabLayout.newTab().setText("石种"));
        tabLayout.addTab(tabLayout.newTab().setText("企业"));
        tabLayout.addTab(tabLayout.newTab().setText("供求"));
        tabLayout.addTab(tabLayout.newTab().setText("案例"));
        tabLayout.addTab(tabLayout.newTab().setText("产品"));
        // setupWithViewPager rebuilds the tabs from the adapter's getPageTitle values, so the tab
        // text comes from the titles given in setupPager.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }



    private void setupPager(ViewPager pager) {
        // The child FragmentManager ties the page fragments to this fragment rather than to the
        // activity.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());

        adapter.addFragment(new StoneFavorListFragment(), "石种");
        adapter.addFragment(new WebOfficeFavorListFragment(), "企业");
        adapter.addFragment(new SupplyFavorListFragment(), "供求");
        adapter.addFragment(new CaseFavorListFragment(), "案例");
        adapter.addFragment(new ProductFavorListFragment(), "产品");
        pager.setAdapter(adapter);
    }

    /**
     * Pages are kept in two parallel lists, so index i in both belongs to page i; addFragment
     * always adds one entry to each.
     */
    public static class MyPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public MyPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when its manager holds no fragment for that
            // position yet, and reuses the one it tagged after that.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
