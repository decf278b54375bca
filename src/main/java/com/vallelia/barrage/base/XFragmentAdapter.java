/*
 * Pager adapter serving a fixed list of fragments copied at construction; the page count equals
 * the list size.
 */
package com.vallelia.barrage.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class XFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList = new ArrayList<>();

    public XFragmentAdapter(FragmentManager manager,List<Fragment> list) {
        super(manager);
        // The caller's entries are copied, so later changes to the passed list do not reach the
        // adapter.
        fragmentList.clear();
        fragmentList.addAll(list);
    }

    @Override
    public Fragment getItem(int position) {
        // A null entry yields a new empty Fragment instead of null.
        if(fragmentList.get(position)!=null){
            return fragmentList.get(position);
        }else {
            return new Fragment();
        }
    }


    @Override
    public int getCount() {
        return fragmentList.size();
    }

}
