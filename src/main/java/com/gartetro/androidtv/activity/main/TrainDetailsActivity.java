/*
 * Shows the details screen for one training plan over a full-screen background image, with the
 * plan chosen by intent extras. The "type" extra (0 plan, 1 schedule, 2 bootcamp, 3 suit) picks
 * which extra supplies both the background picture and the plan id. A "fromSchema" launch skips
 * the background and takes the id from the schema uri instead. Between onCreate and onDestroy the
 * activity listens on the default EventBus: one event swaps the background, and another marks a
 * sent training log so that finish reopens MainActivity.
 */
package com.gartetro.androidtv.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.main.event.LoginOrLogoutCloseActivityEvent;
import com.gartetro.androidtv.activity.training.core.event.SendTrainingLogEvent;
import com.gartetro.androidtv.activity.training.core.event.UpdateTrainDetailBackgroundEvent;
import com.gartetro.androidtv.uibase.BaseActivity;
import com.gartetro.androidtv.utils.schema.SchemaParseUtil;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.data.model.bootcamp.BootCampStaticDataEntity;
import com.gartetro.keep.data.model.schedule.ScheduleWorkoutEntity;
import com.gartetro.keep.data.model.timeline.SuitDataEntity;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

public class TrainDetailsActivity extends BaseActivity {

    /**
     * Intent extra keys. SUIT_DATA, SCHEDULE_DATA and BOOTCAMP_DATA hold serialized entities that
     * are read back by casting, while PLAN_PICTURE and PLAN_ID hold plain strings for type 0.
     */
    public static final String SUIT_DATA = "suitData";
    public static final String SCHEDULE_DATA = "scheduleData";
    public static final String BOOTCAMP_DATA = "bootcampData";
    public static final String PLAN_PICTURE = "planPicture";
    public static final String SUIT_ID = "suitId";

    public static final String PLAN_ID = "planId";
    public static final String PLAN_NAME = "planName";
    public static final String PLAN_DIFFICULT = "planDifficult";
    public static final String BOOTCAMP_ID = "bootcampId";

    @Bind(R.id.image_background)
    ImageView imageBackground;

    /**
     * True only when the extras carry fromSchema=true, and false when the intent has no extras. It
     * decides whether onCreate loads a background and how getPlanId finds the id.
     */
    private boolean isFromOutside;

    /**
     * Stays null when type is none of 0 to 3, and initBackground then falls back to the default
     * drawable.
     */
    private String backgroundUri;
    /**
     * Set by SendTrainingLogEvent and read in finish.
     */
    private boolean isLoginAfterTrain = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // Views must be bound before initBackground loads into imageBackground, and registration
        // must come before any event can reach the handlers below.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        if (null != getIntent() && null != getIntent().getExtras())
            isFromOutside = getIntent().getExtras().getBoolean("fromSchema", false);

        // A schema launch carries no entity extras, so no background is loaded here, though an
        // UpdateTrainDetailBackgroundEvent can still set one later.
        if (!isFromOutside) {
            initBackgroundUri();
            initBackground();
        }
    }

    //获取背景图片uri
    private void initBackgroundUri() {
        // Types 1 to 3 cast a Serializable extra to the matching entity, so that extra must be
        // present and of that class, or the cast or the getPicture call fails.
        int type = getIntent().getIntExtra("type", -1);

        if (type == 0) {
            backgroundUri = getIntent().getStringExtra(PLAN_PICTURE);
        } else if (type == 1) {
            ScheduleWorkoutEntity scheduleData = (ScheduleWorkoutEntity) getIntent().getSerializableExtra(SCHEDULE_DATA);
            backgroundUri = scheduleData.getPicture();
        } else if (type == 2) {
            BootCampStaticDataEntity.BootcampEntity.DaysEntity.WorkoutsEntity bootCampData = (BootCampStaticDataEntity.BootcampEntity.DaysEntity.WorkoutsEntity) getIntent().getSerializableExtra(BOOTCAMP_DATA);
            backgroundUri = bootCampData.getPicture();
        } else if (type == 3) {
            SuitDataEntity.TodoListEntity suitData = (SuitDataEntity.TodoListEntity) getIntent().getSerializableExtra(SUIT_DATA);
            backgroundUri = suitData.getPicture();
        }
    }

    //生成背景图片
    private void initBackground() {
        // Loads at the display's pixel size because Picasso needs a resize target for centerCrop;
        // a 1920x1080 display gets a 1920x1080 center-cropped bitmap.
        DisplayMetrics mMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mMetrics);
        // Picasso rejects an empty path, so a null or empty uri is swapped for a non-empty string,
        // and a failed load shows default_background.
        Picasso.with(this)
                .load(TextUtils.isEmpty(backgroundUri) ? "xxx" : backgroundUri)
                .centerCrop()
                .resize(mMetrics.widthPixels, mMetrics.heightPixels)
                .error(R.drawable.default_background)
                .into(imageBackground);
    }

    public String getPlanId() {
        String planId;
        if (isFromOutside) {
            // From a schema, the plan id is the "UriFromSchema" path with its slash removed.
            planId = SchemaParseUtil
                    .getPathWithoutSlash(getIntent()
                            .getExtras()
                            .getString("UriFromSchema"));
        } else {
            // Uses the same type codes as initBackgroundUri, but any type other than 0, 1 or 3,
            // including the -1 default for a missing extra, reads the bootcamp extra.
            int type = getIntent().getIntExtra("type", -1);
            if (type == 0) {
                planId = getIntent().getStringExtra(PLAN_ID);
            } else if (type == 1) {
                ScheduleWorkoutEntity scheduleData = (ScheduleWorkoutEntity) getIntent().getSerializableExtra(SCHEDULE_DATA);
                planId = scheduleData.getId();
            } else if (type == 3) {
                SuitDataEntity.TodoListEntity suitData = (SuitDataEntity.TodoListEntity) getIntent().getSerializableExtra(SUIT_DATA);
                planId = suitData.getId();
            } else {
                BootCampStaticDataEntity.BootcampEntity.DaysEntity.WorkoutsEntity bootCampData = (BootCampStaticDataEntity.BootcampEntity.DaysEntity.WorkoutsEntity) getIntent().getSerializableExtra(BOOTCAMP_DATA);
                planId = bootCampData.getId();
            }
        }
        return planId;
    }

    /**
     * Goes through getPlanId, so it follows the same schema and type rules, then looks that id up
     * in the application's train data provider.
     */
    public boolean isJoined() {
        return KApplication.getTrainDataProvider().getIsCollectionJoined().get(getPlanId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends event delivery so the destroyed activity gets no further events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus delivers onEventMainThread handlers on the UI thread, so they may touch
     * views directly.
     */
    public void onEventMainThread(SendTrainingLogEvent event) {
        isLoginAfterTrain = true;
    }

    /**
     * Re-runs initBackground with the new uri, which also works after a schema launch that skipped
     * the first load.
     */
    public void onEventMainThread(UpdateTrainDetailBackgroundEvent event) {
        backgroundUri = event.getUri();
        initBackground();
    }

    @Override
    public void finish() {
        // The close event is posted and MainActivity opened before this activity itself finishes.
        if (isLoginAfterTrain) {
            EventBus.getDefault().post(new LoginOrLogoutCloseActivityEvent());
            openActivity(MainActivity.class);
        }
        super.finish();
    }
}
