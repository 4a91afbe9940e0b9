/*
 * Supplies course entries to a Leanback list and renders every entry with one shared
 * CourseItemPresenter; entries are appended through addOption.
 */
package com.gartetro.androidtv.activity.main.adapter;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import com.gartetro.androidtv.activity.main.presenter.CourseItemPresenter;
import com.gartetro.keep.data.model.course.CourseDataWithStringList;

public class CourseCardAdapter extends ArrayObjectAdapter {

    private CourseItemPresenter presenter;

    public CourseCardAdapter() {
        presenter = new CourseItemPresenter();
        // The selector ignores the item and returns the same presenter instance, so every entry
        // gets the same card.
        setPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object o) {
                return presenter;
            }
        });
    }


    public void addOption(CourseDataWithStringList entity) {
        add(entity);
    }



}
