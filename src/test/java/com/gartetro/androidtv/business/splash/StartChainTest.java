/*
 * Boots StartApplication against a BackendServer that is started once for the class. Its base URL
 * reaches the app through the start.backend system property, which is cleared after the class.
 * Each test builds activities through start, which records their controllers so destroyActivities
 * can tear them down after every test. awaitRows polls until some course grid holds items, and
 * find walks a view tree for views with a given id. Together they let the tests check the explore
 * rows, the top tabs, remote focus moves and the one-time privacy agreement.
 */
package com.gartetro.androidtv.business.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import androidx.leanback.widget.CustomVerticalGridView;
import androidx.viewpager.widget.ViewPager;
import analytics.aop.privacy.PermissionState;
import analytics.core.Analytics;
import app.tv.privacy.PrivacyAgreementDialog;
import com.gartetro.androidtv.R;
import com.gartetro.androidtv.business.main.activity.TvMainActivity;
import com.gartetro.androidtv.business.splash.activity.TvSplashActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import start.StartApplication;
import stubs.backend.BackendServer;

/**
 * The start job: the application starts against the backend stand-in, the splash hands over to the
 * main screen after its delay, the main screen shows its tabs and the explore rows computed from
 * what the stand-in serves, and the privacy agreement is asked for on the first start only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi", application = StartApplication.class)
public class StartChainTest {
    private static BackendServer backend;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
        // Set in the class-level hook, before Robolectric builds any test's activities.
        System.setProperty("start.backend", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("start.backend");
        backend.stop();
    }

    /** The main screen's view model listens to the account manager until its activity is destroyed. */
    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashOpensMainWithCourseRowsAndAsksForTheAgreementOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TvSplashActivity splash = start(Robolectric.buildActivity(TvSplashActivity.class));
        // Nothing has started at 1000 ms but the main screen has by 1600 ms, so the splash delay
        // falls between the two in looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TvMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityController<TvMainActivity> firstMain = Robolectric.buildActivity(TvMainActivity.class, next);
        TvMainActivity main = start(firstMain);
        View root = main.getWindow().getDecorView();
        CustomVerticalGridView rows = awaitRows(root);
        assertNotNull("explore rows from the stand-in", rows);
        // logged out, the main screen opens on Explore, whose rows span the screen
        assertEquals(1, ((ViewPager) root.findViewById(R.id.viewPagerMain)).getCurrentItem());
        shadowOf(Looper.getMainLooper()).idle();
        // The first row is exactly as wide as the grid's inner width, meaning it fills the space
        // between the paddings.
        assertEquals(rows.getWidth() - rows.getPaddingLeft() - rows.getPaddingRight(), rows.getChildAt(0).getWidth());
        List<String> tabs = new ArrayList<>();
        ViewGroup menu = root.findViewById(R.id.viewGridTopMenu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            tabs.add(((TextView) menu.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of(app.getString(R.string.tv_my_course), app.getString(R.string.tv_explore_all_course)), tabs);

        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof PrivacyAgreementDialog && agreement.isShowing());
        // No permission is stored while the dialog is up; the positive click stores it, enables
        // Analytics and dismisses the dialog.
        assertFalse(PermissionState.hasStoredPermission());
        agreement.findViewById(R.id.textPositive).performClick();
        assertTrue(PermissionState.hasStoredPermission());
        assertTrue(Analytics.instance.enabled);
        assertFalse(agreement.isShowing());

        // a second main screen over the first (a deep link, a login) shows its tabs; back on the first
        ShadowDialog.reset();
        firstMain.pause().stop();
        ActivityController<TvMainActivity> second = Robolectric.buildActivity(TvMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(2, ((ViewGroup) second.get().findViewById(R.id.viewPagerMain)).getChildCount());
        second.pause().stop().destroy();
        // Brings the first main screen back to the front after the second is destroyed;
        // destroyActivities tears it down later, as it is in started.
        firstMain.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The remote moves right from the last tab to search and settings, and up from the rows out of them. */
    @Test
    public void remoteReachesSearchAndSettingsFromTheTabsAndRows() throws Exception {
        View root = start(Robolectric.buildActivity(TvMainActivity.class)).getWindow().getDecorView();
        CustomVerticalGridView rows = awaitRows(root);
        ViewGroup menu = root.findViewById(R.id.viewGridTopMenu);
        TextView tab = (TextView) menu.getChildAt(menu.getChildCount() - 1);
        assertTrue(tab.requestFocus());
        // the focused tab's label reads on its background
        int background = ((GradientDrawable) tab.getBackground().getCurrent()).getColor().getDefaultColor();
        // The focused state's GradientDrawable supplies the background's default color. 4.5 is the
        // WCAG AA contrast ratio for normal text.
        assertTrue(ColorUtils.calculateContrast(tab.getCurrentTextColor(), background) > 4.5);
        View search = tab.focusSearch(View.FOCUS_RIGHT);
        assertEquals(R.id.viewSearchEntry, search.getId());
        View settings = search.focusSearch(View.FOCUS_RIGHT);
        assertEquals(R.id.viewSettingsEntry, settings.getId());
        // focused, the settings entry looks otherwise, as the search entry does
        Drawable idle = settings.getBackground().getCurrent();
        assertTrue(settings.requestFocus());
        // getCurrent returns the drawable the state list has selected, so a different object after
        // focus shows the state change took effect.
        assertNotSame(idle, settings.getBackground().getCurrent());

        // Runs a second of posted work before the rows take focus.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(rows.requestFocus());
        // Searching up from the focused view inside the rows gives the view the remote would move
        // to.
        View up = root.findFocus().focusSearch(View.FOCUS_UP);
        // focus leaves the rows
        assertFalse(find(rows, up.getId()).contains(up));
    }

    private static CustomVerticalGridView awaitRows(View root) throws InterruptedException {
        // Up to 200 rounds of 100 ms looper time and 20 ms of real sleep, so loads on other
        // threads have about four seconds of wall time to land. Returns null if no grid fills.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            // More than one course grid can exist; the first whose adapter has items is returned.
            for (View grid : find(root, R.id.viewCourseList)) {
                if (((CustomVerticalGridView) grid).getAdapter().getItemCount() > 0) {
                    return (CustomVerticalGridView) grid;
                }
            }
        }
        return null;
    }

    private <T extends Activity> T start(ActivityController<T> controller) {
        // Recorded before the caller checks anything, so a failing test's screens are still
        // destroyed afterwards.
        started.add(controller.setup());
        return controller.get();
    }

    private static List<View> find(View view, int id) {
        List<View> found = new ArrayList<>();
        // The root counts as a match too, and every child group is searched, so nested matches all
        // come back in tree order.
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return found;
    }
}
