/*
 * Returns the fragment at the page index and reports the list size as the page count.
 */
package com.meldelix.words2.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments, in list order.
 */
public class FragmentsPagerAdapter extends FragmentPagerAdapter {

    /**
     * The list is stored as given. A position outside it makes get() throw
     * IndexOutOfBoundsException.
     */
    private final List<? extends Fragment> fragments;

    public FragmentsPagerAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
