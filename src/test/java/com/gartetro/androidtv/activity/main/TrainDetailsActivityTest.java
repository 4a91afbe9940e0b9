/*
 * Checks the plan detail screen, built from intents shaped like the ones the app itself starts:
 * joining a plan, the screen that reopens after the join, and opening a plan from a link. The
 * tests use runUntil to wait for the details fragment's adapter to load from the test backend,
 * then read the first action of its overview row. After a join, the backend's home data is queried
 * directly to confirm the plan was added.
 */
package com.gartetro.androidtv.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.leanback.widget.Action;
import androidx.leanback.widget.DetailsOverviewRow;

import com.gartetro.androidtv.OlderGenerationTestHost;
import com.gartetro.androidtv.R;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.data.model.home.HomeJoinedPlanEntity;
import com.gartetro.keep.data.model.home.HomeTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A signed-in user opens a plan they have not joined from the main screen's recommendations and
 * joins it: the join reaches the backend stand-in (the plan is among the user's plans of the
 * older home), and the screen reopens itself joined at the plan's difficulty, offering to start the
 * training.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainDetailsActivityTest {

    /**
     * A plan the signed-in user has not joined yet; the link test opens the same plan.
     */
    private static final String PLAN_ID = "5d3f1a7c9e2b4a0012a1b001";

    @Test
    public void joiningAPlanReachesTheStandInAndReopensTheScreenJoined() throws Exception {
        OlderGenerationTestHost.start();
        OlderGenerationTestHost.signIn();
        // as MainFragment's recommendation click builds it
        Intent intent = new Intent(KApplication.getContext(), TrainDetailsActivity.class)
                .putExtra("planId", PLAN_ID).putExtra("planName", "HIIT fat burner").putExtra("type", 0);
        ActivityController<TrainDetailsActivity> details = Robolectric.buildActivity(TrainDetailsActivity.class, intent).setup();
        Action join = firstAction(details.get());
        // Before joining, the first action carries the join_course label.
        assertEquals(details.get().getString(R.string.join_course), join.getLabel1());

        // The join is sent by calling the overview presenter's action listener directly with that
        // action.
        fragment(details.get()).dorPresenter.getOnActionClickedListener().onActionClicked(join);
        // After the join, the screen starts a new copy of itself and finishes, and runUntil waits
        // for that intent.
        Intent reopened = OlderGenerationTestHost.runUntil(5000, () -> shadowOf(details.get()).getNextStartedActivity());
        assertTrue(details.get().isFinishing());
        // joinedPlanIds asks the backend itself, so this checks that the join reached the server
        // and not only the screen.
        assertTrue(joinedPlanIds().contains(PLAN_ID));

        ActivityController<TrainDetailsActivity> joined = Robolectric.buildActivity(TrainDetailsActivity.class, reopened).setup();
        assertEquals(joined.get().getString(R.string.start_course), firstAction(joined.get()).getLabel1());
        // The title combines the plan name with the difficulty text that the joined screen adds.
        assertEquals("HIIT fat burner K2初学", fragment(joined.get()).getTitle().toString());
        // The duration label shows the workout length in seconds as the backend reports it, here
        // 201.
        assertEquals("201 秒", ((TextView) joined.get().findViewById(R.id.text_during)).getText().toString());

        // Both copies are destroyed, the reopened one first.
        joined.pause().stop().destroy();
        details.pause().stop().destroy();
    }

    @Test
    public void aPlanLinkOpensTheScreenOfThatPlan() throws Exception {
        OlderGenerationTestHost.start();
        // as PlanSchemaHandler builds it for keep://plans/<id>
        Intent intent = new Intent(KApplication.getContext(), TrainDetailsActivity.class)
                .putExtra("fromSchema", true).putExtra("UriFromSchema", "keep://plans/" + PLAN_ID);
        ActivityController<TrainDetailsActivity> details = Robolectric.buildActivity(TrainDetailsActivity.class, intent).setup();
        assertEquals(PLAN_ID, details.get().getPlanId());
        details.pause().stop().destroy();
    }

    private static TrainDetailsFragment fragment(TrainDetailsActivity activity) {
        // The fragment is looked up by its layout id in the activity's framework fragment manager.
        return (TrainDetailsFragment) activity.getFragmentManager().findFragmentById(R.id.details_fragment);
    }

    private static Action firstAction(TrainDetailsActivity activity) throws Exception {
        TrainDetailsFragment fragment = fragment(activity);
        // Waits until the adapter exists; its first item is taken as the overview row, whose
        // actions hold the join or start button.
        DetailsOverviewRow row = OlderGenerationTestHost.runUntil(5000,
                () -> fragment.getAdapter() == null ? null : (DetailsOverviewRow) fragment.getAdapter().get(0));
        return (Action) row.getActionsAdapter().get(0);
    }

    private static List<String> joinedPlanIds() throws Exception {
        List<String> ids = new ArrayList<>();
        // Passes the current time to getHomeData and collects the id of every plan in sections of
        // type joinedCourse.
        for (HomeTypeDataEntity section : KApplication.getRestDataSource().getTrainingService()
                .getHomeData(System.currentTimeMillis()).execute().body().getData()) {
            if ("joinedCourse".equals(section.getType())) {
                for (HomeJoinedPlanEntity plan : section.getPlans()) ids.add(plan.getId());
            }
        }
        return ids;
    }
}
