/*
 * Tests the older main screen against the test backend through KApplication's RestDataSource, once
 * logged out and once signed in. Each test finds the tab's fragment among the activity's
 * fragments, waits for its adapter to fill, then drives it through its own listeners. It then
 * checks either the intent started or the rows that were reloaded. The private helpers walk the
 * fragment manager and the row adapters, and return null while nothing is there yet, so the wait
 * helpers keep polling.
 */
package com.gartetro.androidtv.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import app.api.ApiTestHost;
import com.gartetro.androidtv.OlderGenerationTestHost;
import com.gartetro.androidtv.R;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.data.model.course.TVCourseMapEntity;
import com.gartetro.keep.data.model.home.HomeJoinedPlanEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older main screen, logged out: its all-course tab loads the course types from the backend
 * stand-in through KApplication's RestDataSource, and a type's card opens that type's course list;
 * the settings tab shows its row; signed in, a joined plan is quit from "my courses".
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void allCourseTabShowsTheStandInsCourseTypesAndOpensOne() {
        ApiTestHost.INSTANCE.start();
        KApplication.resetRestDataSource();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        AllCourseFragment courses = allCourseFragment(activity);
        // The all-course tab's first row holds the course type cards, and await retries while the
        // adapter is unset.
        ListRow row = ApiTestHost.INSTANCE.await(() -> courses.getAdapter() == null ? null : (ListRow) courses.getAdapter().get(0));
        ApiTestHost.INSTANCE.await(() -> OlderGenerationTestHost.shownRow(courses));
        ObjectAdapter cards = row.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            names.add(((TVCourseMapEntity.DataEntity.CourseTag) cards.get(i)).getName());
        }
        // This fixes the card order, so "Yoga" sits at index 2, the card that is clicked next.
        assertEquals(Arrays.asList("Fat burning", "Strength", "Yoga", "Stretch", "all_course"), names);

        // Clicking index 2 should open the classification list with tag_name "Yoga".
        courses.getOnItemViewClickedListener().onItemClicked(null, cards.get(2), null, row);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassificationCourseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Yoga", started.getStringExtra("tag_name"));

        // The settings fragment appears only after the tab click, so it is first awaited by type
        // and then until its first row is laid out.
        activity.findViewById(R.id.tab_setting).performClick();
        SettingFragment settings = ApiTestHost.INSTANCE.await(() -> (SettingFragment) fragment(activity, SettingFragment.class));
        ApiTestHost.INSTANCE.await(() -> OlderGenerationTestHost.shownRow(settings));
    }

    /**
     * Signed in, the menu key on a selected plan of "my courses" asks to quit it; confirming quits
     * the plan at the stand-in and the reloaded row no longer holds it.
     */
    @Test
    public void menuKeyOnASelectedJoinedPlanQuitsIt() throws Exception {
        OlderGenerationTestHost.start();
        OlderGenerationTestHost.signIn();
        // A second plan for the signed-in user to join, next to the one already seeded; the
        // assertion below expects it listed after that one.
        String stretch = "5d3f1a7c9e2b4a0012a1b006";
        // The join is sent before the main screen is built, so the first home load already
        // contains both plans.
        KApplication.getRestDataSource().getTrainingService().joinTrainCollection(stretch).execute();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainFragment home = OlderGenerationTestHost.runUntil(5000, () -> (MainFragment) fragment(main.get(), MainFragment.class));
        ListRow plans = OlderGenerationTestHost.runUntil(5000, () -> myCourses(home));
        assertEquals(Arrays.asList("5d3f1a7c9e2b4a0012a1b002", stretch), planIds(plans));

        // The second plan goes straight to the fragment's selection listener, so the menu key that
        // follows acts on it.
        home.getOnItemViewSelectedListener().onItemSelected(null, plans.getAdapter().get(1), null, plans);
        main.get().onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();

        // The wait returns true only once the reloaded row holds a single plan; returning null
        // keeps runUntil polling.
        OlderGenerationTestHost.runUntil(5000, () -> planIds(myCourses(home)).size() == 1 ? true : null);
        assertEquals(Arrays.asList("5d3f1a7c9e2b4a0012a1b002"), planIds(myCourses(home)));
        main.pause().stop().destroy();
    }

    /**
     * Matches the row by its literal header text, and returns null while the adapter is unset or
     * no row has that header.
     */
    private static ListRow myCourses(MainFragment home) {
        ObjectAdapter rows = home.getAdapter();
        for (int i = 0; rows != null && i < rows.size(); i++) {
            ListRow row = (ListRow) rows.get(i);
            if ("我的课程".equals(row.getHeaderItem().getName())) return row;
        }
        return null;
    }

    /**
     * A null row gives an empty list, so a missing row reads as no plans instead of throwing.
     */
    private static List<String> planIds(ListRow row) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; row != null && i < row.getAdapter().size(); i++) {
            ids.add(((HomeJoinedPlanEntity) row.getAdapter().get(i)).getId());
        }
        return ids;
    }

    /**
     * Returns the first fragment of the given type, or null, so it can be used directly as the
     * condition for await and runUntil.
     */
    private static Fragment fragment(MainActivity activity, Class<?> type) {
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    /**
     * Unlike fragment, this fails at once, since the all-course tab is expected to be attached as
     * soon as setup returns.
     */
    private static AllCourseFragment allCourseFragment(MainActivity activity) {
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (f instanceof AllCourseFragment) return (AllCourseFragment) f;
        }
        throw new AssertionError("the all-course tab is not shown");
    }
}
