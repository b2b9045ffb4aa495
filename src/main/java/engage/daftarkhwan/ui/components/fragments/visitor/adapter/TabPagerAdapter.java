/*
 * Serves pager pages from a position-keyed fragment map: the page count is the map's size and each
 * position is looked up as a key, so keys must run from 0 to size - 1 or getItem returns null.
 */
package engage.daftarkhwan.ui.components.fragments.visitor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import engage.daftarkhwan.util.PhotoOptions;

import java.util.HashMap;

public class TabPagerAdapter extends FragmentStatePagerAdapter implements PhotoOptions {

    private HashMap<Integer, Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, HashMap<Integer, Fragment> fragments) {
        super(fm);
        // Keeps the caller's map object itself, so later changes to that map show through getCount
        // and getItem.
        this.fragments = fragments;
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


}
