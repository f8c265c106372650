/*
 * Supplies a ViewPager with fragments and tab titles kept in two parallel lists, where index i of
 * each belongs to the same page. Callers add pages with addTab and empty them with removeAllTabs.
 * Callers then refresh the pager themselves, since neither method calls notifyDataSetChanged.
 */
package com.belvoro.publishvideo.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Stores title and type in a new arguments Bundle under the keys "title" and "type", replacing
     * any arguments the fragment had.
     */
    public void addTab(Fragment fragment, String title,String type) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        mList.add(fragment);
        titleList.add(title);
    }

    /**
     * Same as the three-argument form, with id added under the key "id".
     */
    public void addTab(Fragment fragment, String title,String type,String id) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("type", type);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        mList.add(fragment);
        titleList.add(title);
    }

    public void removeAllTabs() {
        mList.clear();
        titleList.clear();
    }


    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
