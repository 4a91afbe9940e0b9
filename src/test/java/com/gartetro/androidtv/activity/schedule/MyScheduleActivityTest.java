package com.gartetro.androidtv.activity.schedule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.app.BrowseFragment;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiTestHost;
import com.gartetro.androidtv.OlderGenerationTestHost;
import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.main.MainActivity;
import com.gartetro.androidtv.activity.main.MainFragment;
import com.gartetro.androidtv.activity.suit.SuitDetailActivity;
import com.gartetro.androidtv.utils.file.SpWrapper;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.data.http.service.KeepTVService;
import com.gartetro.keep.data.model.login.QRCodeEntity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A logged-in user's schedule and suit cards on the older main screen open their calendars, which
 * load the days from the backend stand-in and open on today (seed user Lena: a 4-day schedule
 * started yesterday, today a training day; a 7-day suit started two days ago, today a rest day).
 */
@RunWith(RobolectricTestRunner.class)
public class MyScheduleActivityTest {

    @Test
    public void scheduleAndSuitCardsOpenTheirCalendarsOnToday() throws Exception {
        ApiTestHost.INSTANCE.start();
        KApplication.resetRestDataSource();
        // the older QR login's calls, confirmed by the phone stand-in as the first seed user
        KeepTVService tv = KApplication.getRestDataSource().getKeepTVService();
        QRCodeEntity.DataEntity code = tv.getQRCodeData("test-tv").execute().body().getData();
        ApiTestHost.INSTANCE.getServer().scanQrCode(code.getCode(), null);
        SpWrapper.COMMON.commonSave("login_type", "0");
        KApplication.getUserInfoDataProvider().setAuthToken(tv.getQRCodeStates(code.getToken()).execute().body().getData().getToken());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainFragment home = ApiTestHost.INSTANCE.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the home data reaches the tab 50 ms later
            for (Fragment f : main.get().getFragmentManager().getFragments()) {
                if (f instanceof MainFragment && ((MainFragment) f).getAdapter() != null && ((MainFragment) f).getAdapter().size() > 0) return (MainFragment) f;
            }
            return null;
        });

        ListRowPresenter.ViewHolder scheduleRow = OlderGenerationTestHost.runUntil(5000, () -> {
            home.setSelectedPosition(1); // down to the schedule's card
            return (ListRowPresenter.ViewHolder) home.getRowsFragment().findRowViewHolderByPosition(1);
        });
        assertEquals("Core in four days", ((TextView) scheduleRow.getGridView().getChildAt(0).findViewById(R.id.text_title)).getText().toString());
        ActivityController<MyScheduleActivity> schedule = Robolectric.buildActivity(MyScheduleActivity.class,
                clickFirstCard(home, main, main.get().getString(R.string.my_schedule))).setup();
        TextView scheduleName = schedule.get().findViewById(R.id.text_schedule_name);
        ApiTestHost.INSTANCE.await(() -> scheduleName.getText().length() > 0 ? true : null);
        assertEquals("Core in four days", scheduleName.getText().toString());
        assertEquals(4, ((RecyclerView) schedule.get().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, schedule.get().findViewById(R.id.rows_container).getVisibility());
        assertEquals("第2天", ((TextView) schedule.get().findViewById(R.id.text_schedule_day)).getText().toString());
        OlderGenerationTestHost.runUntil(5000, () -> OlderGenerationTestHost.shownRow((BrowseFragment) schedule.get().getFragmentManager().findFragmentByTag("rows")));
        schedule.pause().stop().destroy();

        Intent suitCard = clickFirstCard(home, main, main.get().getString(R.string.my_suit));
        ActivityController<SuitDetailActivity> suit = Robolectric.buildActivity(SuitDetailActivity.class, suitCard).setup();
        TextView suitName = suit.get().findViewById(R.id.text_suit_name);
        ApiTestHost.INSTANCE.await(() -> suitName.getText().length() > 0 ? true : null);
        assertEquals("7-day kickstart", suitName.getText().toString());
        assertEquals(7, ((RecyclerView) suit.get().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, suit.get().findViewById(R.id.layout_rest).getVisibility());
        // the day before, a training day, shows its workout row once the remote moves onto it
        ((RecyclerView) suit.get().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_schedule_day).requestFocus();
        OlderGenerationTestHost.runUntil(5000, () -> OlderGenerationTestHost.shownRow((BrowseFragment) suit.get().getFragmentManager().findFragmentByTag("rows")));
        suit.pause().stop().destroy();
        // while the days cannot load, the user backs out of the loading dialog and presses down
        ApiTestHost.INSTANCE.withServerDown(() -> {
            ActivityController<SuitDetailActivity> loading = Robolectric.buildActivity(SuitDetailActivity.class, suitCard).setup();
            ShadowDialog.getLatestDialog().cancel();
            loading.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
            loading.pause().stop().destroy();
            return null;
        });
        main.pause().stop().destroy();
    }

    /** The intent the home row with this header starts for its first card. */
    private static Intent clickFirstCard(MainFragment home, ActivityController<MainActivity> main, String header) {
        for (int i = 0; i < home.getAdapter().size(); i++) {
            ListRow row = (ListRow) home.getAdapter().get(i);
            if (header.equals(row.getHeaderItem().getName())) {
                home.getOnItemViewClickedListener().onItemClicked(null, row.getAdapter().get(0), null, row);
                return shadowOf(main.get()).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row " + header);
    }
}
