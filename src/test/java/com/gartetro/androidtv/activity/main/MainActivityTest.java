package com.gartetro.androidtv.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import app.api.ApiTestHost;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.data.model.course.TVCourseMapEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The older main screen, logged out: its all-course tab loads the course types from the backend
 * stand-in through KApplication's RestDataSource, and a type's card opens that type's course list.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void allCourseTabShowsTheStandInsCourseTypesAndOpensOne() {
        ApiTestHost.INSTANCE.start();
        KApplication.resetRestDataSource();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        AllCourseFragment courses = allCourseFragment(activity);
        ListRow row = ApiTestHost.INSTANCE.await(() -> courses.getAdapter() == null ? null : (ListRow) courses.getAdapter().get(0));
        ObjectAdapter cards = row.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            names.add(((TVCourseMapEntity.DataEntity.CourseTag) cards.get(i)).getName());
        }
        assertEquals(Arrays.asList("Fat burning", "Strength", "Yoga", "Stretch", "all_course"), names);

        courses.getOnItemViewClickedListener().onItemClicked(null, cards.get(2), null, row);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassificationCourseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Yoga", started.getStringExtra("tag_name"));
    }

    private static AllCourseFragment allCourseFragment(MainActivity activity) {
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (f instanceof AllCourseFragment) return (AllCourseFragment) f;
        }
        throw new AssertionError("the all-course tab is not shown");
    }
}
