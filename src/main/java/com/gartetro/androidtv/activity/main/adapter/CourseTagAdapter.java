/*
 * Backs a Leanback row of course tag cells. It is an ArrayObjectAdapter whose presenter selector
 * returns one CourseTagItemPresenter for every item, whatever its type, and addOption appends each
 * tag to the end of the list in call order.
 */
package com.gartetro.androidtv.activity.main.adapter;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import com.gartetro.androidtv.activity.main.presenter.CourseTagItemPresenter;
import com.gartetro.keep.data.model.course.TVCourseMapEntity;

public class CourseTagAdapter extends ArrayObjectAdapter {

    private final CourseTagItemPresenter presenter = new CourseTagItemPresenter();

    public CourseTagAdapter() {
        super();

        setPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object item) {
                return presenter;
            }
        });
    }

    public void addOption(TVCourseMapEntity.DataEntity.CourseTag entity) {
        add(entity);
    }
}
