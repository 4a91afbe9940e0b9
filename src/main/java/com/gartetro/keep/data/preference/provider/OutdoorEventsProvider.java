/*
 * Persists outdoor event data as Gson JSON, together with the home running and cycling tip
 * timestamps and show flags, in the private "outdoor_events" preferences file. The constructor
 * loads everything. Lombok generates the accessors, and callers change fields through them and
 * then call saveData. outdoorScheduleData and eventsData are held in memory only, because neither
 * loadData nor saveData touches them.
 */
package com.gartetro.keep.data.preference.provider;

import android.content.Context;

import com.google.gson.Gson;
import com.gartetro.keep.data.model.events.OutdoorEventsData;
import com.gartetro.keep.data.model.events.OutdoorScheduleData;
import com.gartetro.keep.data.preference.AbstractDataProvider;

import java.util.Collections;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutdoorEventsProvider extends AbstractDataProvider {

    private static final String SP_NAME = "outdoor_events";
    private static final String SP_KEY_EVENTS = "events";
    private static final String SP_KEY_HOME_RUNNING_TIP_LAST_SHOW_TIME = "runningLastShowTime";
    private static final String SP_KEY_HOME_CYCLING_TIP_LAST_SHOW_TIME = "cyclingLastShowTime";
    private static final String SP_KEY_NEED_TO_SHOW_HOME_RUNNING_TIP = "needToShowHomeRunningTip";
    private static final String SP_KEY_NEED_TO_SHOW_HOME_CYCLING_TIP = "needToShowHomeCyclingTip";
    private OutdoorEventsData outdoorEventsData;
    private OutdoorScheduleData outdoorScheduleData;
    private OutdoorEventsData.EventsData eventsData;
    private long runningLastShowTime;
    private long cyclingLastShowTime;
    private boolean needToShowHomeRunningTip;
    private boolean needToShowHomeCyclingTip;

    /**
     * The preferences must be assigned before loadData reads them.
     */
    public OutdoorEventsProvider(Context context) {
        sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        loadData();
    }

    @Override
    public void saveData() {
        // Writes the events JSON and the four tip values in one asynchronous apply().
        sharedPreferences.edit()
                .putString(SP_KEY_EVENTS, new Gson().toJson(outdoorEventsData))
                .putLong(SP_KEY_HOME_RUNNING_TIP_LAST_SHOW_TIME, runningLastShowTime)
                .putLong(SP_KEY_HOME_CYCLING_TIP_LAST_SHOW_TIME, cyclingLastShowTime)
                .putBoolean(SP_KEY_NEED_TO_SHOW_HOME_RUNNING_TIP, needToShowHomeRunningTip)
                .putBoolean(SP_KEY_NEED_TO_SHOW_HOME_CYCLING_TIP, needToShowHomeCyclingTip)
                .apply();
    }

    @Override
    protected void loadData() {
        // Timestamps default to 0 and the show flags to false when they were never saved.
        runningLastShowTime = sharedPreferences.getLong(SP_KEY_HOME_RUNNING_TIP_LAST_SHOW_TIME, 0);
        cyclingLastShowTime = sharedPreferences.getLong(SP_KEY_HOME_CYCLING_TIP_LAST_SHOW_TIME, 0);
        needToShowHomeRunningTip = sharedPreferences.getBoolean(SP_KEY_NEED_TO_SHOW_HOME_RUNNING_TIP, false);
        needToShowHomeCyclingTip = sharedPreferences.getBoolean(SP_KEY_NEED_TO_SHOW_HOME_CYCLING_TIP, false);

        String eventsData = sharedPreferences.getString(SP_KEY_EVENTS, "");

        // An empty stored string makes Gson return null, and corrupt JSON throws. Both cases end
        // with an OutdoorEventsData holding an empty list, so outdoorEventsData is never null
        // after a load.
        try {
            outdoorEventsData = new Gson().fromJson(eventsData, OutdoorEventsData.class);
            if (outdoorEventsData == null) {
                outdoorEventsData = new OutdoorEventsData();
                outdoorEventsData.setData(Collections.emptyList());
            }
        } catch (Exception e) {
            outdoorEventsData = new OutdoorEventsData();
            outdoorEventsData.setData(Collections.emptyList());
        }
    }
}
