/*
 * Connects a MainActivity's view fields to the views in its layout and sends taps on the
 * add-course button to the activity. bind looks up each view by resource id and casts it to its
 * field's type, and unbind clears the same fields, so bind must run before any field is read.
 */
package com.gartetro.androidtv.activity.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gartetro.androidtv.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A lookup raises an error instead of returning null when the id is absent from source,
        // and the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.tab_my_course, "field 'tabMyCourse'");
        target.tabMyCourse = finder.castView(view, R.id.tab_my_course, "field 'tabMyCourse'");
        view = finder.findRequiredView(source, R.id.tab_all_course, "field 'tabAllCourse'");
        target.tabAllCourse = finder.castView(view, R.id.tab_all_course, "field 'tabAllCourse'");
        view = finder.findRequiredView(source, R.id.tab_setting, "field 'tabSetting'");
        target.tabSetting = finder.castView(view, R.id.tab_setting, "field 'tabSetting'");
        view = finder.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
        target.layoutContainer = finder.castView(view, R.id.layout_container, "field 'layoutContainer'");
        view = finder.findRequiredView(source, R.id.divider_my_course, "field 'dividerMyCourse'");
        // The divider fields take the plain View, so no cast is needed.
        target.dividerMyCourse = view;
        view = finder.findRequiredView(source, R.id.divider_all_course, "field 'dividerAllCourse'");
        target.dividerAllCourse = view;
        view = finder.findRequiredView(source, R.id.divider_setting, "field 'dividerSetting'");
        target.dividerSetting = view;
        view = finder.findRequiredView(source, R.id.layout_tab, "field 'layoutTab'");
        target.layoutTab = finder.castView(view, R.id.layout_tab, "field 'layoutTab'");
        view = finder.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'");
        target.layoutEmpty = finder.castView(view, R.id.layout_empty, "field 'layoutEmpty'");
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        view = finder.findRequiredView(source, R.id.btn_add_course, "field 'btnAddCourse' and method 'addCourseOnClick'");
        target.btnAddCourse = finder.castView(view, R.id.btn_add_course, "field 'btnAddCourse'");
        // Repeated taps in quick succession are ignored, so rapid presses do not call
        // addCourseOnClick several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.addCourseOnClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // All ten fields set in bind are cleared here, so the activity stops holding these views.
        target.tabMyCourse = null;
        target.tabAllCourse = null;
        target.tabSetting = null;
        target.layoutContainer = null;
        target.dividerMyCourse = null;
        target.dividerAllCourse = null;
        target.dividerSetting = null;
        target.layoutTab = null;
        target.layoutEmpty = null;
        target.btnAddCourse = null;
    }
}
