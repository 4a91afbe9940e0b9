/*
 * Leanback presenter that shows home bootcamp entities on a BootCampCardView, passing the whole
 * entity to the card's updateUi.
 */
package com.gartetro.androidtv.activity.main.presenter;

import androidx.leanback.widget.Presenter;
import android.view.ViewGroup;

import com.gartetro.androidtv.activity.main.ui.BootCampCardView;
import com.gartetro.keep.data.model.home.HomeBootCampEntity;

/**
 * 创建Card对应的Presenter，显示Card样式
 */

public class HomeBootCampItemPresenter extends Presenter {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        // Built from the parent's context alone; unlike CourseItemPresenter's IconCardView, no
        // style is passed here.
        BootCampCardView bootcampCardView = new BootCampCardView(parent.getContext());
        return new ViewHolder(bootcampCardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {

        // Other item types are ignored, so a reused card keeps showing its previous content.
        if (item instanceof HomeBootCampEntity) {
            HomeBootCampEntity entity = (HomeBootCampEntity) item;
            BootCampCardView bootCampCardView = (BootCampCardView) viewHolder.view;
            bootCampCardView.updateUi(entity);
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
