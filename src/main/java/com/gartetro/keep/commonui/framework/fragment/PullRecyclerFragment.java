/*
 * Fixes the layout to a shared home-content layout and looks up its PullRecyclerView once the view
 * is inflated; loading is left to subclasses through onFirstLoad and onVisible.
 */
package com.gartetro.keep.commonui.framework.fragment;

import android.os.Bundle;
import android.view.View;

import com.gartetro.keep.commonui.R;
import com.gartetro.keep.commonui.widget.pullrecyclerview.PullRecyclerView;

public abstract class PullRecyclerFragment extends AsyncLoadFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_content;
    }

    @Override
    public void onViewInflated(View contentView, Bundle savedInstanceState) {
        initRecyclerView();
    }

    public final void initRecyclerView() {
        PullRecyclerView view = (PullRecyclerView) contentView.findViewById(R.id.recycler_view_home);
    }
}
