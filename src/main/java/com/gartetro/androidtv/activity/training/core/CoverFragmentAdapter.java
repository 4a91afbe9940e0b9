/*
 * Feeds a pager with one page per cover. The page count is read from the cover list passed to the
 * constructor, which is stored by reference, so later changes to that list change the count.
 */
package com.gartetro.androidtv.activity.training.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gartetro.androidtv.uilib.scrollable.CacheFragmentStatePagerAdapter;
import com.gartetro.keep.data.model.home.Cover;

import java.util.List;

class CoverFragmentAdapter extends CacheFragmentStatePagerAdapter {
    private List<Cover> coverList;

    public CoverFragmentAdapter(FragmentManager fm, List<Cover> coverList) {
        super(fm);
        this.coverList = coverList;
    }

    @Override
    protected Fragment createItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return coverList.size();
    }
}
