/*
 * Leanback presenter that creates a CourseTagView for each cell and, on every bind, passes a
 * course tag item to that view's updateUi.
 */
package com.gartetro.androidtv.activity.main.presenter;

import androidx.leanback.widget.Presenter;
import android.view.ViewGroup;

import com.gartetro.androidtv.activity.main.ui.CourseTagView;
import com.gartetro.keep.data.model.course.TVCourseMapEntity;

public class CourseTagItemPresenter extends Presenter {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        CourseTagView courseTagView = new CourseTagView(parent.getContext());
        return new ViewHolder(courseTagView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Any other item type is skipped, so a reused view keeps showing its previous content.
        if(item instanceof TVCourseMapEntity.DataEntity.CourseTag) {
            TVCourseMapEntity.DataEntity.CourseTag courseTag = (TVCourseMapEntity.DataEntity.CourseTag)item;
            ((CourseTagView) viewHolder.view).updateUi(courseTag);
        }
    }

    /**
     * Nothing is reset here; the next bind overwrites the view.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
