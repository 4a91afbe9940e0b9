/*
 * Shows one training plan on a Leanback details screen, downloads the media for a chosen workout
 * and then opens the training or exercise preview screen. onCreate reads the launching intent: a
 * schema URI, or a "type" extra where 0 is a plain plan, 1 a schedule entry, 2 a boot camp workout
 * and 3 a suit item. It shows a loading dialog and requests the plan by id. The success callback
 * stores planData and dailyWorkouts, and each mode builds its overview row off the main thread and
 * binds it with its own subscriber. Action clicks set currentDay and go through checkOnClickDown,
 * which drives the shared downloadTask and progress dialog. When the download finishes,
 * doDownloadFinished fetches the completed count and handlePlanData starts TrainingActivity.
 */
package com.gartetro.androidtv.activity.main;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import androidx.annotation.NonNull;
import androidx.leanback.app.DetailsFragment;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.DetailsOverviewRow;
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.main.data.ExerciseCardRowData;
import com.gartetro.androidtv.activity.main.event.RefreshMainDataEvent;
import com.gartetro.androidtv.activity.main.presenter.DetailsPresenter;
import com.gartetro.androidtv.activity.training.core.TrainingActivity;
import com.gartetro.androidtv.activity.training.core.event.UpdateTrainDetailBackgroundEvent;
import com.gartetro.androidtv.activity.training.preview.PreviewActivity;
import com.gartetro.androidtv.utils.ProgressDialogUtil;
import com.gartetro.androidtv.utils.VideoPlayHelper;
import com.gartetro.androidtv.utils.error.CatchedReportHandler;
import com.gartetro.androidtv.utils.file.SpWrapper;
import com.gartetro.androidtv.utils.schema.SchemaParseUtil;
import com.gartetro.androidtv.utils.ui.DisplayUtil;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.analytics.AnalyticsAPI;
import com.gartetro.keep.common.utils.FormatUtils;
import com.gartetro.keep.common.utils.GetResourcesUtils;
import com.gartetro.keep.common.utils.ToastUtils;
import com.gartetro.keep.data.http.KeepCallback;
import com.gartetro.keep.data.http.cache.CacheFileHelper;
import com.gartetro.keep.data.model.bootcamp.BootCampStaticDataEntity;
import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.home.CollectionDataEntity;
import com.gartetro.keep.data.model.home.DailyExerciseData;
import com.gartetro.keep.data.model.home.DailyStep;
import com.gartetro.keep.data.model.home.DailyStepWrapper;
import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.data.model.schedule.ScheduleWorkoutEntity;
import com.gartetro.keep.data.model.timeline.SuitDataEntity;
import com.gartetro.keep.data.model.training.WorkoutDynamicData;
import com.gartetro.keep.domain.download.task.WorkoutDownloadErrorType;
import com.gartetro.keep.domain.download.task.WorkoutDownloadTask;
import com.gartetro.keep.domain.utils.EventLogWrapperUtil;
import com.gartetro.keep.domain.utils.GenderUtils;
import com.gartetro.keep.domain.utils.InputUtils;
import com.gartetro.keep.domain.utils.file.SdcardUtils;
import com.gartetro.keep.logger.KLog;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Mode flags, the plan id and the presenter are set in onCreate from the intent and refined when
 * the plan response arrives; the download callbacks, action listeners and subscribers all read and
 * write the same fields.
 */
public class TrainDetailsFragment extends DetailsFragment {

    /**
     * Key prefix for the locally cached plan JSON; a plan id "abc" is stored under the key
     * "plan_abc".
     */
    public static final String PLAN_CACHE_PREFIX = "plan_";
    Activity context;
    CollectionDataEntity.CollectionData planData;
    SuitDataEntity.TodoListEntity suitData;
    ExerciseCardRowData exerciseCardRowData;
    FullWidthDetailsOverviewRowPresenter dorPresenter;
    /**
     * Index of the workout whose exercises the plain-plan mode shows, updated when an action is
     * selected; the card click listener also uses it in that mode.
     */
    int currentAction;
    /**
     * Index into dailyWorkouts of the workout that is downloaded and started; action click
     * listeners set it from the action id.
     */
    int currentDay;
    /**
     * The single task this fragment listens to; changeDownloadHelper and resumeLatestPlanDownload
     * replace it, and removeDownload sets it back to null.
     */
    private WorkoutDownloadTask downloadTask;
    /**
     * Forced to true for schedule, boot camp and suit launches; otherwise read per plan id from
     * the train data provider.
     */
    boolean isJoined;
    /**
     * True when the stored "login_type" value equals "0"; decides whether the completed count is
     * fetched and whether a join action is offered.
     */
    boolean isLogin;
    private String planName;
    private String planId;
    private String planPicture;
    private String bootCampId;
    /**
     * Set by every progress callback and cleared after the success analytics event, so that event
     * is only sent when progress was reported before completion.
     */
    private boolean hasDownload;
    private boolean isFromSchedule;
    private boolean isFromBootCamp;
    private boolean isFromSuit;
    ScheduleWorkoutEntity scheduleData;
    BootCampStaticDataEntity.BootcampEntity.DaysEntity.WorkoutsEntity bootCampData;
    /**
     * Entry mode from the "type" extra; it stays -1 when the extra is missing, and then no branch
     * in initRowData or fillPlanData matches.
     */
    private int type;
    private String suitId;
    /**
     * Completed count passed to TrainingActivity as "completeCount"; it is 0 for guests or when
     * the count request fails.
     */
    private int count;
    private List<DailyWorkout> dailyWorkouts;
    /**
     * Taken from the boolean "fromSchema" extra; it selects schema setup in onCreate and the extra
     * title and background work in fillSchemaData.
     */
    private boolean isFromOutside;
    private boolean isMale;
    /**
     * Action id that maps to day 0 in the plain-plan click handler; the actions built in
     * planDetailRowData use ids from 0 upward.
     */
    private static final int ACTION_START_TRAIN = -1;

    /**
     * Indeterminate loading dialog shown while the plan request runs; the request callbacks
     * dismiss it.
     */
    private ProgressDialog dialog;
    /**
     * Horizontal download progress dialog with a maximum of 100, fed by updateProgress.
     */
    private ProgressDialog progressDialog;
    /**
     * Makes the storage permission request after a download error run at most once per fragment
     * instance.
     */
    private boolean hasCheckPermission;


    /**
     * Runs the steps in a fixed order. The loading dialog exists before any request can dismiss
     * it, and initProgressDialog sets isMale before getPlanDataWithId uses it to pick the gender
     * parameter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        exerciseCardRowData = new ExerciseCardRowData();
        currentAction = 0;
        // Without extras, isFromOutside keeps its default false and the type-based path runs.
        Intent intent = getActivity().getIntent();
        if (intent != null && intent.getExtras() != null) {
            isFromOutside = intent.getExtras().getBoolean("fromSchema", false);
        }
        // Must come before the data calls, because the plan request callbacks dismiss this dialog.
        showDialog();
        initProgressDialog();
        if (isFromOutside) {
            initSchemaData();
        } else {
            initSelectedData();
            initRowData();
        }
        // Card clicks open the exercise preview. The listener is cleared again in onDestroy.
        setOnItemViewClickedListener(new ItemViewClickedListener());
    }

    /**
     * Installs the Leanback title view into the frame with id dummy of the inflated layout before
     * handing off to the base class.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lb_details_fragment, container, false);
        BrowseFrameLayout browseFrameLayout = (BrowseFrameLayout) rootView.findViewById(R.id.dummy);
        installTitleView(inflater, browseFrameLayout, savedInstanceState);
        showTitle(true);
        // Jumps from schedule, boot camp or suit show no title
        if (!isFromSchedule && !isFromBootCamp && !isFromSuit) {
            // In schema mode the title set here is replaced by fillSchemaData once the plan
            // arrives.
            initTitle();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Created on the hosting activity and shown immediately. getPlanDataWithId dismisses it
     * through ProgressDialogUtil on every path that reaches its callbacks, except a null result or
     * null data.
     */
    private void showDialog() {
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getString(R.string.loading_text));
        dialog.show();
    }

    /**
     * Schema launches are treated as type 0 so that fillPlanData builds plain-plan rows. The plan
     * id is the path of the "UriFromSchema" extra without its slash.
     */
    private void initSchemaData() {
        type = 0;
        isLogin = SpWrapper.COMMON.getValueFromKey("login_type").equals("0");
        Intent intent = getActivity().getIntent();
        String uriStr = intent.getStringExtra("UriFromSchema");
        planId = SchemaParseUtil.getPathWithoutSlash(uriStr);

        // Joined state comes from the per-plan map in the train data provider, keyed by the id
        // parsed above.
        isJoined = KApplication.getTrainDataProvider().getIsCollectionJoined().get(planId);
        dorPresenter = new FullWidthDetailsOverviewRowPresenter(new DetailsPresenter(context,
                0, isJoined));
        getPlanDataWithId(planId);
    }

    /**
     * Builds the title as plan name, a space, then the difficulty's K name directly followed by
     * its Chinese name. The difficulty comes from the "planDifficult" extra, with 1 as default; a
     * plan that is not joined gets an empty title.
     */
    private void initTitle() {
        if (isJoined) {
            int difficult = getActivity().getIntent().getIntExtra("planDifficult", 1);
            setTitle(planName + " " + WorkoutDifficult.getByDifficult(difficult).getKName()
                    + WorkoutDifficult.getByDifficult(difficult).getChineseName());
        } else {
            setTitle("");
        }
    }

    /**
     * Progress runs from 0 to 100, and outside touches do not cancel the dialog. The dismiss
     * listener runs removeDownload whenever the shown dialog is dismissed, including dismissals
     * made by this class.
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setOnDismissListener(di -> removeDownload());
        // Read here because getPlanDataWithId and the download tasks depend on the trainee gender.
        isMale = GenderUtils.isTrainMale(KApplication.getSharedPreferenceProvider());
    }

    /**
     * Reads the extras for the entry mode. Type 0 carries plan fields directly. Types 1 to 3 carry
     * a serialized entity whose plan id is used, and they force isJoined to true and set one of
     * the from-flags.
     */
    private void initSelectedData() {
        Intent intent;
        // A missing "type" extra gives -1. No branch matches then, and planId stays null.
        type = context.getIntent().getIntExtra("type", -1);
        isLogin = SpWrapper.COMMON.getValueFromKey("login_type").equals("0");
        intent = context.getIntent();
        if (type == 0) {
            planId = intent.getStringExtra("planId");
            planName = intent.getStringExtra("planName");
            isJoined = KApplication.getTrainDataProvider().getIsCollectionJoined().get(planId);
            planPicture = intent.getStringExtra("planPicture");
        } else if (type == 1) {
            isFromSchedule = true;
            scheduleData = (ScheduleWorkoutEntity) intent.getSerializableExtra("scheduleData");
            planId = scheduleData.getPlanId();
            isJoined = true;
        } else if (type == 2) {
            isFromBootCamp = true;
            bootCampData = (BootCampStaticDataEntity.BootcampEntity.DaysEntity.WorkoutsEntity)
                    intent.getSerializableExtra("bootcampData");
            planId = bootCampData.getPlanId();
            isJoined = true;
            bootCampId = intent.getStringExtra("bootcampId");
        } else if (type == 3) {
            isFromSuit = true;
            suitData = (SuitDataEntity.TodoListEntity) intent.getSerializableExtra("suitData");
            // Suit items carry the plan id only inside their schema, so it is taken from the
            // schema path, as in schema launches.
            planId = SchemaParseUtil.getPathWithoutSlash(suitData.getSchema());
            isJoined = true;
            suitId = intent.getStringExtra("suitId");
        }
    }


    /**
     * Creates an initial presenter for the mode and starts the plan request with that mode's plan
     * id. fillPlanData later builds a new presenter once planData is known.
     */
    private void initRowData() {
        if (type == 0) {
            dorPresenter = new FullWidthDetailsOverviewRowPresenter(new DetailsPresenter(context,
                    0, isJoined));
            getPlanDataWithId(planId);
        } else if (type == 1) {
            dorPresenter = new FullWidthDetailsOverviewRowPresenter(new DetailsPresenter(context,
                    type, isJoined));
            getPlanDataWithId(scheduleData.getPlanId());
        } else if (type == 2) {
            dorPresenter = new FullWidthDetailsOverviewRowPresenter(new DetailsPresenter(context,
                    type, isJoined));
            getPlanDataWithId(bootCampData.getPlanId());
        } else if (type == 3) {
            dorPresenter = new FullWidthDetailsOverviewRowPresenter(new DetailsPresenter(context,
                    type, isJoined));
            getPlanDataWithId(SchemaParseUtil.getPathWithoutSlash(suitData.getSchema()));
        }
    }

    /**
     * Detaches this fragment's listener from the task before the views go away. The task is not
     * paused or removed here.
     */
    @Override
    public void onDestroyView() {
        if (downloadTask != null) {
            downloadTask.resetListener();
        }
        super.onDestroyView();
    }

    /**
     * Only acts for schema launches. The plan name, picture and title come from the response, and
     * an event carries the picture for the background. The rows are bound later on the main
     * thread, so planSubscriber picks up the presenter created here rather than the one from
     * fillPlanData.
     */
    private void fillSchemaData() {
        if (isFromOutside) {
            planName = planData.getName();
            planPicture = planData.getPicture();
            String title = planData.getName();
            int difficult = planData.getDifficulty();
            // Same title format as initTitle, built from the response's name and difficulty
            // instead of intent extras.
            setTitle(title + " " + WorkoutDifficult.getByDifficult(difficult).getKName()
                    + WorkoutDifficult.getByDifficult(difficult).getChineseName());

            dorPresenter = new FullWidthDetailsOverviewRowPresenter(new DetailsPresenter
                    (context, 0, isJoined));
            // Posted on the default EventBus with the plan picture, so a subscriber elsewhere can
            // update the background.
            EventBus.getDefault().post(new UpdateTrainDetailBackgroundEvent(planData.getPicture()));
        }
    }

    /**
     * Requests the plan with "M" or "F" from isMale. On success it checks the shelf state, fills
     * rows and download state, dismisses the loading dialog, applies schema data and caches the
     * raw response as JSON under PLAN_CACHE_PREFIX plus the id.
     */
    private void getPlanDataWithId(final String planId) {
        KApplication.getRestDataSource().getTrainingService().getPlan(planId,
                isMale ? "M" : "F").enqueue(new KeepCallback<CollectionDataEntity>() {
            @Override
            public void success(CollectionDataEntity result) {
                // With a null result or null data, nothing below runs, and the loading dialog is
                // not dismissed in this callback.
                if (result != null && result.getData() != null) {
                    try {
                        planData = result.getData();
                        // A plan that is off the shelf closes the screen with a toast; the early
                        // return skips filling and caching.
                        if (planData != null && checkPlanIsUnderShelf(planData)) {
                            ToastUtils.show("课程已下架");
                            ProgressDialogUtil.dismissSafely(dialog);
                            getActivity().finish();
                            return;
                        }
                    } catch (ClassCastException e) {
                        ToastUtils.show("数据加载异常，请稍候再试");
                        KApplication.getTrainDataProvider().getCollectionLastModify().setAndSave(
                                planId, "failed");
                    }
                    // Filling happens before the dialog is dismissed and before fillSchemaData,
                    // which depends on planData and replaces the presenter.
                    fillPlanData();
                    ProgressDialogUtil.dismissSafely(dialog);
                    fillSchemaData();
                    CacheFileHelper cacheFileHelper = KApplication.getCachedDataSource().
                            getCacheFileHelper();
                    // The whole response is serialized with Gson, so the cache holds the same
                    // shape the service returned.
                    cacheFileHelper.saveToLocal(new Gson().toJson(result), PLAN_CACHE_PREFIX +
                            planId);
                }
            }

            @Override
            public void failure(int errorCode) {
                // A failed request marks the plan's last-modify entry as "failed", then removes
                // the loading dialog and shows a toast.
                KApplication.getTrainDataProvider().getCollectionLastModify().setAndSave(
                        planId, "failed");
                ProgressDialogUtil.dismissSafely(dialog);
                ToastUtils.show("数据加载异常，请稍候再试");
            }
        });
    }

    /**
     * A plan is treated as off the shelf only when getStateValue() returns exactly 5.
     */
    private boolean checkPlanIsUnderShelf(CollectionDataEntity.CollectionData planData) {
        return planData.getStateValue() == 5;
    }

    /**
     * Entry point for starting the workout at currentDay. If workouts or steps are not loaded yet,
     * it only shows a toast. It tracks a start event and then either toggles a running task
     * between paused and resumed, or checks the storage directories and starts a new download.
     */
    final void checkOnClickDown() {
        if (dailyWorkouts == null || dailyWorkouts.get(currentDay) == null ||
                dailyWorkouts.get(currentDay).getSteps() == null) {
            ToastUtils.show("当前数据还未加载完成,稍后再试一下吧");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The analytics key is "plan_id", but its value is the id of the selected daily workout.
        params.put("plan_id", dailyWorkouts.get(currentDay).get_id());
        params.put("login",
                SpWrapper.COMMON.getValueFromKey("login_type").equals("0"));
        AnalyticsAPI.track("tv_training_start", params);
        // A running task is toggled, so a second click while downloading pauses and a third
        // resumes.
        if (downloadTask != null && downloadTask.isRunning()) {
            if (downloadTask.isPaused()) {
                resumeDownload();
            } else {
                pauseDownload();
            }
        } else {
            // Directories are created first, then both are checked. If either is missing, a toast
            // is shown and a report is sent with both paths.
            SdcardUtils.mkImageAndVideoDirs();
            if (new File(SdcardUtils.imagePath).exists() && new File(SdcardUtils.videoPath)
                    .exists()) {
                checkDownLoad();
            } else {
                ToastUtils.show("找不到下载目录，请清除数据或重新安装");
                CatchedReportHandler.catchedReport(TrainDetailsFragment.class, "TrainDetailsFragment" +
                        "$checkOnClickDown()", "The path was not found.\nImagePath: " + SdcardUtils.imagePath +
                        "\n VideoPath: " + SdcardUtils.videoPath);
            }
        }
    }

    /**
     * Logs the click, binds a task for the workout at currentDay and starts it with the progress
     * dialog.
     */
    private void checkDownLoad() {
        EventLogWrapperUtil.onEvent(context, "training_start_click");
        changeDownloadHelper(dailyWorkouts.get(currentDay));
        FormatUtils.formatSize(downloadTask.getBytesToDownload());
        startDownload();
    }

    /**
     * The download manager returns the task for this workout, and the fragment's listener is
     * attached to it every time.
     */
    private void changeDownloadHelper(DailyWorkout dailyWorkout) {
        downloadTask = KApplication.getDownloadManager().addDailyWorkout(dailyWorkout,
                KApplication.getSharedPreferenceProvider());
        setDownloadTaskListener();
    }

    /**
     * Routes task callbacks into the UI. Success launches training through doDownloadFinished,
     * progress updates the dialog, and errors hide the dialog, report, show the error's toast and
     * may retry after a permission grant.
     */
    private void setDownloadTaskListener() {
        downloadTask.setListener(new WorkoutDownloadTask.Listener() {
            @Override
            public void onSuccess() {

                doDownloadFinished();

                // Only sent if onProgress ran for this task, so a task that finishes with no
                // progress reported sends no download-success event.
                if (hasDownload) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("login", SpWrapper.COMMON.getValueFromKey("login_type")
                            .equals("0"));
                    AnalyticsAPI.track("tv_richmedia_download_success", params);
                    hasDownload = false;
                }
            }

            @Override
            public void onProgress(int finished, int total) {
                updateProgress(finished, total);
                hasDownload = true;

            }

            @Override
            public void onError(String url, Throwable error, WorkoutDownloadErrorType errorType) {
                // Hiding the shown dialog also fires its dismiss listener, which removes the task,
                // so a retry through checkOnClickDown creates a new one.
                hideProgressDialog();
                CatchedReportHandler.recordCatchReport(url, error);
                ToastUtils.show(errorType.getToastStringResId());
                checkPermissions();
            }

            @Override
            public void onNetworkChangedToMobile() {

            }
        });
    }

    /**
     * Requests the external storage write permission once per fragment instance. A grant retries
     * the click path, while a denial or a request error does nothing.
     */
    private void checkPermissions() {
        if (!hasCheckPermission) {
            hasCheckPermission = true;
            RxPermissions.getInstance(context).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(
                            granted -> {
                                if (granted) {
                                    checkOnClickDown();
                                }
                            },
                            throwable -> {
                            }
                    );
        }
    }

    /**
     * Clamps finished to total before converting to a percentage; for example 150 finished of 100
     * total is treated as 100 of 100.
     */
    private void updateProgress(int finished, int total) {
        finished = Math.min(finished, total);
        int progress = InputUtils.getPercentage(finished, total);
        progressDialog.setProgress(progress);
    }

    /**
     * Shows the current progress right away, pauses every workout task in the manager, then starts
     * this one, so the pause call cannot leave this task stopped.
     */
    private void resumeDownload() {
        updateProgress(downloadTask.getFinishedBytes(), downloadTask.getTotalBytes());
        progressDialog.show();
        KApplication.getDownloadManager().pauseAllWorkoutTasks();
        downloadTask.start();
    }

    /**
     * Hides the dialog first, then pauses the task; the dismiss listener set in initProgressDialog
     * also runs on this dismissal.
     */
    private void pauseDownload() {
        progressDialog.dismiss();
        downloadTask.pause();
    }

    /**
     * Shows the dialog with the task's current byte counts, pauses every other workout task, then
     * starts this one.
     */
    private void startDownload() {
        showProgressDialog();
        KApplication.getDownloadManager().pauseAllWorkoutTasks();
        downloadTask.start();
    }

    /**
     * Called through the dismiss listener. It drops the task from the manager and clears the
     * field, so the next click builds a fresh task.
     */
    private void removeDownload() {
        hideProgressDialog();
        KApplication.getDownloadManager().removeDownloadTask(downloadTask);
        downloadTask = null;
    }

    /**
     * Runs only while the activity is alive and not finishing, and does nothing more if the screen
     * is off. Logged-in users get the workout's completed count fetched first; guests and failed
     * requests use 0. Both paths end in handlePlanData.
     */
    private void doDownloadFinished() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            hideProgressDialog();
            PowerManager pw = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (!pw.isScreenOn()) {
                return;
            }
            final Intent intent = new Intent(context, TrainingActivity.class);
            if (isLogin) {
                // The workout id comes from planData's workout list at currentDay; this is the
                // same list that dailyWorkouts refers to.
                Call<WorkoutDynamicData> call = KApplication.getRestDataSource().
                        getTrainingService().getWorkoutDynamic(
                        planData.getWorkouts().get(currentDay).get_id(), 3);

                call.enqueue(new KeepCallback<WorkoutDynamicData>() {
                    @Override
                    public void success(WorkoutDynamicData result) {
                        count = result.getData().getCount().getCompleted();
                        handlePlanData(intent);
                    }

                    @Override
                    public void failure(int errorCode) {
                        count = 0;
                        handlePlanData(intent);
                    }
                });
            } else {
                count = 0;
                handlePlanData(intent);
            }

        }
    }

    /**
     * Builds the extras for TrainingActivity from the workout at currentDay and the plan, and adds
     * per-mode day data. It stops early if planData is missing or the fragment is detached.
     */
    private void handlePlanData(Intent intent) {
        if (planData == null || getActivity() == null) {
            return;
        }
        // The plan is recorded as downloaded before the launch checks, so this holds even if the
        // workout turns out to be null.
        KApplication.getTrainDataProvider().getIsCollectionDownloaded().setAndSave(
                planData.getId(), true);
        DailyWorkout currentWorkout = planData.getWorkouts().get(currentDay);

        if (currentWorkout == null) {
            ToastUtils.show("稍候再试...");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("workout", currentWorkout);
        // Prefixing with an empty string always yields a non-null String extra for the name and
        // id.
        bundle.putString("planName", "" + planData.getName());
        bundle.putString("planId", "" + planData.getId());
        bundle.putInt("completeCount", count);
        bundle.putString("planType", planData.getCategory());
        if (isFromSchedule) {
            // The schedule schema must carry an integer "scheduleDay" query parameter; otherwise
            // Integer.parseInt throws NumberFormatException.
            String schema = scheduleData.getSchema();
            Uri scheduleWork = Uri.parse(schema);
            int scheduleDay = Integer.parseInt(scheduleWork.getQueryParameter("scheduleDay"));
            bundle.putBoolean("isFromSchedule", true);
            bundle.putInt("scheduleDay", scheduleDay);
        }
        if (isFromBootCamp) {
            // Same rule for boot camp: "bootcampDay" must be an integer query parameter, and it is
            // stored under the key "bootCampDay".
            String schema = bootCampData.getSchema();
            Uri bootcampWork = Uri.parse(schema);
            int bootcampDay = Integer.parseInt(bootcampWork.getQueryParameter("bootcampDay"));
            bundle.putBoolean("isFromBootCamp", true);
            bundle.putInt("bootCampDay", bootcampDay);
            bundle.putString("bootCampId", bootCampId);
        }
        if (isFromSuit) {
            // Suit items carry their day index directly, so no URI parsing is needed.
            int suitDay = suitData.getDayIndex();
            bundle.putBoolean("isFromSuit", true);
            bundle.putInt("suitDay", suitDay);
            bundle.putString("suitId", suitId);
        }
        intent.putExtras(bundle);
        startActivity(intent);
        // Only schedule and boot camp launches close this screen after starting training; plain
        // plans and suits stay on the back stack.
        if (isFromSchedule || isFromBootCamp) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Avoids showing a dialog for an activity that is finishing. If a task exists, its byte counts
     * are shown at once instead of the last value.
     */
    private void showProgressDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            progressDialog.show();
            if (downloadTask != null) {
                updateProgress(downloadTask.getFinishedBytes(), downloadTask.getTotalBytes());
            }
        }

    }

    /**
     * Resets to 0 so the next show does not start at the previous percentage; it is null-safe for
     * calls made before the dialog exists.
     */
    private void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.setProgress(0);
            progressDialog.dismiss();
        }
    }


    /**
     * Opens the exercise preview for a clicked exercise card. It finds the workout index for the
     * entry mode, then the card's position in that workout's steps. Non-card items are only
     * logged.
     */
    private class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (item instanceof DailyStepWrapper) {
                DailyStepWrapper homePlanEntity = (DailyStepWrapper) item;
                int position = 0;

                List<DailyStep> steps = new ArrayList<>();

                int currentPlanDay = 0;
                // In the three special modes the workout is matched by the entry's id. Without a
                // match, steps stays an empty list, the position stays 0 and day 0's steps are
                // passed on.
                if (isFromSchedule) {
                    for (int i = 0; i < planData.getWorkouts().size(); i++) {
                        if (scheduleData.getId().equals(planData.getWorkouts().get(i).get_id())) {
                            steps = planData.getWorkouts().get(i).getSteps();
                            currentPlanDay = i;
                            break;
                        }
                    }
                } else if (isFromBootCamp) {
                    for (int i = 0; i < planData.getWorkouts().size(); i++) {
                        if (bootCampData.getId().equals(planData.getWorkouts().get(i).get_id())) {
                            steps = planData.getWorkouts().get(i).getSteps();
                            currentPlanDay = i;
                            break;
                        }
                    }
                } else if (isFromSuit) {
                    for (int i = 0; i < planData.getWorkouts().size(); i++) {
                        if (suitData.getId().equals(planData.getWorkouts().get(i).get_id())) {
                            steps = planData.getWorkouts().get(i).getSteps();
                            currentPlanDay = i;
                            break;
                        }
                    }
                } else {
                    // Plain plans use the workout last chosen by action selection rather than an
                    // id match.
                    steps = planData.getWorkouts().get(currentAction).getSteps();
                    currentPlanDay = currentAction;
                }
                // The position is matched by step id and defaults to 0; for example, a card whose
                // step is third in the list gives currentPos 2.
                for (int j = 0; j < steps.size(); j++) {
                    if (homePlanEntity.getDailyStep().get_id().equals(steps.get(j).get_id())) {
                        position = j;
                        break;
                    }
                }
                Bundle bundle = new Bundle();
                DailyExerciseData exercise = homePlanEntity.getDailyStep().getExercise();
                bundle.putSerializable("exercise", exercise);
                // The step list is cast to Serializable for the bundle, so the list implementation
                // returned by getSteps must be serializable.
                bundle.putSerializable("stepsObj", (Serializable) planData.getWorkouts().get
                        (currentPlanDay).getSteps());
                bundle.putInt("currentPos", position);
                bundle.putString("planId", planId);

                Intent intent = new Intent();
                intent.setClass(context, PreviewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                KLog.d("Item: ", item.toString());
            }
        }
    }

    /**
     * Runs on every item selection to size the details frame and the action spacing. Joined, guest
     * and special modes use half the screen height. Otherwise the height is (workouts / 4 + 1) *
     * 118 + 300 dp with integer division; for example 6 workouts give (1 + 1) * 118 + 300 = 536
     * dp.
     */
    final void setCardHeight() {
        if (getView() != null) {
            FrameLayout frameLayout = (FrameLayout) getView().findViewById(R.id.details_frame);
            if (frameLayout != null) {
                if (isJoined || !isLogin || isFromSchedule || isFromBootCamp || isFromSuit) {
                    frameLayout.getLayoutParams().height = DisplayUtil.getDisplayheightPixels
                            (context) / 2;
                } else {
                    frameLayout.getLayoutParams().height = DisplayUtil.dip2px(context, (planData
                            .getWorkouts().size() / 4 + 1) * 118 + 300);
                }
                // The existing parameters are copied into new FrameLayout parameters so that a top
                // margin of half the screen height can be set.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(frameLayout
                        .getLayoutParams());
                layoutParams.setMargins(0, (DisplayUtil.getDisplayheightPixels(context) / 2), 0, 0);
                frameLayout.setLayoutParams(layoutParams);
            }
            HorizontalGridView details_overview_actions = (HorizontalGridView) getView()
                    .findViewById(R.id.details_overview_actions);
            if (details_overview_actions != null) {
                // Action buttons get a 70 dp gap.
                details_overview_actions.setHorizontalSpacing(DisplayUtil.dip2px(context, 70.0f));
            }
        }
    }


    /**
     * Stores the workouts, builds the presenter and starts asynchronous row building for the entry
     * mode. It then binds a download task for currentDay and records whether the plan and that
     * workout are already downloaded, meaning no bytes are left to fetch.
     */
    private void fillPlanData() {
        if (planData == null) {
            return;
        }
        dailyWorkouts = planData.getWorkouts();
        if (type == 0) {
            dorPresenter = new FullWidthDetailsOverviewRowPresenter(new DetailsPresenter(context,
                    0, isJoined));
            handlePlanDetailRowData();
        } else if (type == 1) {
            planData.getDays();
            dorPresenter = new FullWidthDetailsOverviewRowPresenter(new DetailsPresenter(context,
                    type, isJoined, planData));
            handleScheduleDetailRowData(scheduleData);
        } else if (type == 2) {
            planData.getDays();
            // Types 1 to 3 hand planData to DetailsPresenter as well; type 0 only gets the joined
            // flag.
            dorPresenter = new FullWidthDetailsOverviewRowPresenter(new DetailsPresenter(context,
                    type, isJoined, planData));
            handleBootCampDetailRowData(bootCampData);
        } else if (type == 3) {
            planData.getDays();
            dorPresenter = new FullWidthDetailsOverviewRowPresenter(new DetailsPresenter(context,
                    type, isJoined, planData));
            handleSuitDetailRowData(suitData);
        }

        if (dailyWorkouts != null && dailyWorkouts.size() > 0) {
            // An already running download is reused so its progress keeps reaching this screen;
            // otherwise a task for currentDay is created.
            if (!resumeLatestPlanDownload()) {
                changeDownloadHelper(dailyWorkouts.get(currentDay));
            }
            // A task with zero bytes left marks the plan, and the current workout, as downloaded.
            boolean isDownloaded = downloadTask.getBytesToDownload() == 0;
            KApplication.getTrainDataProvider().getIsCollectionDownloaded().setAndSave(
                    planData.getId(), isDownloaded);

            if (currentDay < dailyWorkouts.size() && isDownloaded) {
                KApplication.getTrainDataProvider().getIsWorkoutDownloaded()
                        .setAndSave(dailyWorkouts
                                        .get(currentDay).get_id(),
                                true);
            }
        }
        if (dailyWorkouts != null && !dailyWorkouts.isEmpty()) {
            VideoPlayHelper.isMale(dailyWorkouts.get(0));
        }
    }

    /**
     * Returns true and attaches the listener when the manager already has a running task, checking
     * the whole-plan task first and then the task for the workout at currentDay. When neither is
     * running, it returns false with downloadTask holding the idle workout task, and the caller
     * replaces it through changeDownloadHelper.
     */
    private boolean resumeLatestPlanDownload() {
        downloadTask = KApplication.getDownloadManager().addPlanData(planData,
                KApplication.getSharedPreferenceProvider());

        if (downloadTask.isRunning()) {
            setDownloadTaskListener();
            return true;
        }
        downloadTask = KApplication.getDownloadManager().addDailyWorkout(dailyWorkouts.get
                        (currentDay),
                KApplication.getSharedPreferenceProvider());

        if (downloadTask.isRunning()) {
            setDownloadTaskListener();
            return true;
        }
        return false;
    }

    /**
     * Joins the plan on the server. On success it posts a refresh event, stores the joined flag
     * and reopens this screen as type 0 with the plan extras. The difficulty extra is what
     * initTitle reads on the new screen.
     */
    final void joinCourse() {
        Map<String, Object> params = new HashMap<>();
        params.put("plan_id", planId);
        AnalyticsAPI.track("tv_training_join", params);
        KApplication.getRestDataSource().getTrainingService().joinTrainCollection(
                planId).enqueue(new KeepCallback<CommonResponse>() {
            @Override
            public void success(CommonResponse result) {
                EventBus.getDefault().post(new RefreshMainDataEvent(planId));
                KApplication.getTrainDataProvider().getIsCollectionJoined().setAndSave(planId,
                        true);
                Intent intent = new Intent(context, TrainDetailsActivity.class);
                intent.putExtra("planName", planName);
                intent.putExtra("planId", planId);
                intent.putExtra("planPicture", planPicture);
                intent.putExtra("planDifficult", planData.getDifficulty());
                intent.putExtra("type", 0);
                if (getActivity() != null) {
                    getActivity().startActivity(intent);
                    getActivity().finish();
                }
            }

        });
    }

    /**
     * Builds the plan row on an io thread and binds it on the main thread through planSubscriber.
     */
    private void handlePlanDetailRowData() {
        Observable.create(new Observable.OnSubscribe<DetailsOverviewRow>() {
            @Override
            public void call(Subscriber<? super DetailsOverviewRow> subscriber) {
                subscriber.onNext(planDetailRowData());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(planSubscriber());
    }

    /**
     * A logged-in user who has not joined gets the plan as the row item and one join action with
     * id 0. Otherwise the first workout is the item. One workout gives a single start action with
     * id 0; more give one action per workout, with ids 0 to n-1 and labels formatted with 1 to n.
     * The workout list must not be empty.
     */
    @NonNull
    private DetailsOverviewRow planDetailRowData() {
        DetailsOverviewRow row;
        if (!isJoined && isLogin) {
            row = new DetailsOverviewRow(planData);
            ArrayObjectAdapter adapter = new ArrayObjectAdapter();
            adapter.add(new Action(0, getString(R.string.join_course)));
            row.setActionsAdapter(adapter);
        } else {
            row = new DetailsOverviewRow(planData.getWorkouts().get(0));
            ArrayObjectAdapter adapter = new ArrayObjectAdapter();
            if (planData.getWorkouts().size() == 1) {
                adapter.add(new Action(0, getString(R.string.start_course)));
            } else {
                for (int i = 0; i < planData.getWorkouts().size(); i++) {
                    adapter.add(new Action(i, String.format(getString(R.string
                            .action_text_joined), i + 1)));
                }
            }
            row.setActionsAdapter(adapter);
        }
        return row;
    }

    /**
     * Binds the plain-plan rows. The row-building observable emits once, and errors are ignored
     * here.
     */
    private Subscriber<DetailsOverviewRow> planSubscriber() {
        return new Subscriber<DetailsOverviewRow>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(DetailsOverviewRow detailRow) {
                ClassPresenterSelector ps = new ClassPresenterSelector();
                dorPresenter.setInitialState(1);
                if (isAdded()) {
                    dorPresenter.setBackgroundColor(GetResourcesUtils.getColor(context, R.color
                            .detail_background));
                }

                // The join-or-train decision is made at click time from the current isJoined and
                // isLogin. An action id becomes the day index, with ACTION_START_TRAIN mapped to
                // 0. Workouts whose training type is set and differs from TRAINING only show the
                // outdoor run toast.
                dorPresenter.setOnActionClickedListener((action) -> {
                    if (!isJoined && isLogin) {
                        joinCourse();
                    } else {
                        if (action.getId() == ACTION_START_TRAIN) {
                            currentDay = 0;
                        } else {
                            currentDay = (int) action.getId();
                        }
                        KLog.d("Plan CurrentDay: ", String.valueOf(currentDay));
                        if (planData.getWorkouts().get(currentDay).getTrainingType() != null &&
                                !planData.getWorkouts().get(currentDay).getTrainingType()
                                        .equals(DailyWorkout.TrainingType.TRAINING)) {
                            ToastUtils.show(R.string.run_outdoor);
                        } else {
                            checkOnClickDown();
                        }
                    }
                });
                ps.addClassPresenter(DetailsOverviewRow.class, dorPresenter);
                ps.addClassPresenter(ListRow.class, new ListRowPresenter());
                ArrayObjectAdapter rowAdapter = new ArrayObjectAdapter(ps);
                rowAdapter.add(detailRow);

                // The exercise list appears only for joined users or guests, and it starts with
                // the first workout's steps; gender for the cards is always taken from the first
                // workout.
                if (isJoined || !isLogin) {
                    String[] subcategories = new String[]{getString(R.string.exercise_list)};
                    rowAdapter
                            .add(new ListRow(new HeaderItem(0, subcategories[0]),
                                    exerciseCardRowData.getCarRowData(planData.getWorkouts().get
                                            (0).getSteps(), VideoPlayHelper.isMale(planData
                                            .getWorkouts().get(0)))));
                }
                setAdapter(rowAdapter);
                // Selecting an action in joined or guest mode records its id in currentAction. A
                // Handler posted to the current thread's looper then swaps the overview row's item
                // to that workout on a later loop pass.
                setOnItemViewSelectedListener(new OnItemViewSelectedListener() {
                    @Override
                    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                               RowPresenter.ViewHolder rowViewHolder, Row row) {
                        setCardHeight();
                        if ((isJoined || !isLogin) && item instanceof Action) {
                            Action action = (Action) item;
                            currentAction = (int) action.getId();
                            new Handler().post(() -> {
                                DetailsOverviewRow detailsOverviewRow = (DetailsOverviewRow) row;
                                detailsOverviewRow.setItem(planData.getWorkouts().get(currentAction));
                                ArrayObjectAdapter adapter = new ArrayObjectAdapter(ps);
                                adapter.add(detailRow);
                                String[] subcategories = new String[]{getString(R.string
                                        .exercise_list)};
                                adapter.add(1, new ListRow(new HeaderItem(0, subcategories[0]),
                                        exerciseCardRowData.getCarRowData(planData.getWorkouts
                                                        ().get(currentAction).getSteps(),
                                                VideoPlayHelper.isMale(planData.getWorkouts().get
                                                        (0)))));
                            });

                        }
                    }
                });
            }
        };
    }


    /**
     * Schedule variant of the same io-then-main pattern, bound by scheduleSubscriber.
     */
    private void handleScheduleDetailRowData(ScheduleWorkoutEntity scheduleData) {
        Observable.create(new Observable.OnSubscribe<DetailsOverviewRow>() {
            @Override
            public void call(Subscriber<? super DetailsOverviewRow> subscriber) {
                subscriber.onNext(scheduleDetailRowData(scheduleData));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(scheduleSubscriber());
    }

    /**
     * Boot camp variant, bound by bootCampSubscriber.
     */
    private void handleBootCampDetailRowData(BootCampStaticDataEntity.BootcampEntity.DaysEntity
                                                     .WorkoutsEntity bootCampData) {
        Observable.create(new Observable.OnSubscribe<DetailsOverviewRow>() {
            @Override
            public void call(Subscriber<? super DetailsOverviewRow> subscriber) {
                subscriber.onNext(bootCampDetailRowData(bootCampData));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bootCampSubscriber());
    }

    /**
     * Suit variant, bound by suitSubscriber.
     */
    private void handleSuitDetailRowData(SuitDataEntity.TodoListEntity suitData) {
        Observable.create(new Observable.OnSubscribe<DetailsOverviewRow>() {
            @Override
            public void call(Subscriber<? super DetailsOverviewRow> subscriber) {
                subscriber.onNext(suitDetailRowData(suitData));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(suitSubscriber());
    }

    /**
     * The schedule entity is the row item, and one start action carries the index of the workout
     * whose id matches it, or 0 if none does. The action is only added while the fragment is
     * attached, because getResources needs an attached fragment.
     */
    @NonNull
    private DetailsOverviewRow scheduleDetailRowData(ScheduleWorkoutEntity scheduleData) {
        DetailsOverviewRow row = new DetailsOverviewRow(scheduleData);
        if (isAdded()) {
            int currentAction = 0;
            for (int i = 0; i < planData.getWorkouts().size(); i++) {
                if (scheduleData.getId().equals(planData.getWorkouts().get(i).get_id())) {
                    currentAction = i;
                    break;
                }
            }
            row.addAction(new Action(currentAction, getResources().getString(R.string
                    .start_train), ""));
            return row;
        }
        return row;
    }

    /**
     * Same as the schedule version, matching by the boot camp workout id.
     */
    @NonNull
    private DetailsOverviewRow bootCampDetailRowData(BootCampStaticDataEntity.BootcampEntity
                                                             .DaysEntity.WorkoutsEntity
                                                             bootCampData) {
        DetailsOverviewRow row = new DetailsOverviewRow(bootCampData);
        if (isAdded()) {
            int currentAction = 0;
            for (int i = 0; i < planData.getWorkouts().size(); i++) {
                if (bootCampData.getId().equals(planData.getWorkouts().get(i).get_id())) {
                    currentAction = i;
                    break;
                }
            }
            row.addAction(new Action(currentAction, getResources().getString(R.string
                    .start_train), ""));

            return row;
        }

        return row;
    }

    /**
     * Same as the schedule version, matching by the suit item id.
     */
    @NonNull
    private DetailsOverviewRow suitDetailRowData(SuitDataEntity.TodoListEntity suitData) {
        DetailsOverviewRow row = new DetailsOverviewRow(suitData);
        if (isAdded()) {
            int currentAction = 0;
            for (int i = 0; i < planData.getWorkouts().size(); i++) {
                if (suitData.getId().equals(planData.getWorkouts().get(i).get_id())) {
                    currentAction = i;
                    break;
                }
            }
            row.addAction(new Action(currentAction, getResources().getString(R.string
                    .start_train), ""));

            return row;
        }
        return row;
    }

    /**
     * Binds the schedule rows. A click always trains the action's day, with no join path. The
     * exercise list shows only the matching workout's steps and is left out when no workout id
     * matches. Selection only resizes the card.
     */
    private Subscriber<DetailsOverviewRow> scheduleSubscriber() {
        return new Subscriber<DetailsOverviewRow>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(DetailsOverviewRow detailRow) {
                ClassPresenterSelector ps = new ClassPresenterSelector();
                dorPresenter.setInitialState(1);
                if (isAdded()) {
                    dorPresenter.setBackgroundColor(getResources().getColor(R.color
                            .detail_background));
                }

                dorPresenter.setOnActionClickedListener((action) -> {
                    currentDay = (int) action.getId();
                    if (planData.getWorkouts().get(currentDay).getTrainingType() != null &&
                            !planData.getWorkouts().get(currentDay).getTrainingType().equals
                                    (DailyWorkout.TrainingType.TRAINING)) {
                        ToastUtils.show(R.string.run_outdoor);
                    } else {
                        checkOnClickDown();
                    }
                });
                ps.addClassPresenter(DetailsOverviewRow.class, dorPresenter);
                ps.addClassPresenter(ListRow.class, new ListRowPresenter());
                ArrayObjectAdapter rowAdapter = new ArrayObjectAdapter(ps);
                rowAdapter.add(detailRow);
                String[] subcategories = new String[]{getString(R.string.exercise_list)};
                for (int i = 0; i < planData.getWorkouts().size(); i++) {
                    if (scheduleData.getId().equals(planData.getWorkouts().get(i).get_id())) {
                        rowAdapter
                                .add(new ListRow(new HeaderItem(0, subcategories[0]),
                                        exerciseCardRowData.getCarRowData(planData.getWorkouts()
                                                .get(i).getSteps(), VideoPlayHelper.isMale
                                                (planData.getWorkouts()
                                                        .get(0)))));
                        break;
                    }
                }
                setAdapter(rowAdapter);
                setOnItemViewSelectedListener((itemViewHolder, item, rowViewHolder, row) ->
                        setCardHeight());
            }
        };
    }


    /**
     * Boot camp counterpart of scheduleSubscriber, matching workouts by the boot camp entry id.
     */
    private Subscriber<DetailsOverviewRow> bootCampSubscriber() {
        return new Subscriber<DetailsOverviewRow>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(DetailsOverviewRow detailRow) {
                ClassPresenterSelector ps = new ClassPresenterSelector();
                dorPresenter.setInitialState(1);
                if (isAdded()) {
                    dorPresenter.setBackgroundColor(getResources().getColor(R.color
                            .detail_background));
                }

                dorPresenter.setOnActionClickedListener((action) -> {
                    currentDay = (int) action.getId();
                    if (planData.getWorkouts().get(currentDay).getTrainingType() != null &&
                            !planData.getWorkouts().get(currentDay).getTrainingType().equals
                                    (DailyWorkout.TrainingType.TRAINING)) {
                        ToastUtils.show(R.string.run_outdoor);
                    } else {
                        checkOnClickDown();
                    }
                });
                ps.addClassPresenter(DetailsOverviewRow.class, dorPresenter);
                ps.addClassPresenter(ListRow.class, new ListRowPresenter());
                ArrayObjectAdapter rowAdapter = new ArrayObjectAdapter(ps);
                rowAdapter.add(detailRow);
                String[] subcategories = new String[]{getString(R.string.exercise_list)};
                for (int i = 0; i < planData.getWorkouts().size(); i++) {
                    if (bootCampData.getId().equals(planData.getWorkouts().get(i).get_id())) {
                        rowAdapter
                                .add(new ListRow(new HeaderItem(0, subcategories[0]),
                                        exerciseCardRowData.getCarRowData(planData.getWorkouts()
                                                .get(i).getSteps(), VideoPlayHelper.isMale
                                                (planData.getWorkouts()
                                                        .get(0)))));
                        break;
                    }
                }
                setAdapter(rowAdapter);
                setOnItemViewSelectedListener((itemViewHolder, item, rowViewHolder, row) ->
                        setCardHeight());
            }
        };
    }

    /**
     * Suit counterpart of scheduleSubscriber, matching workouts by the suit item id.
     */
    private Subscriber<DetailsOverviewRow> suitSubscriber() {
        return new Subscriber<DetailsOverviewRow>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(DetailsOverviewRow detailRow) {
                ClassPresenterSelector ps = new ClassPresenterSelector();
                dorPresenter.setInitialState(1);
                if (isAdded()) {
                    dorPresenter.setBackgroundColor(getResources().getColor(R.color
                            .detail_background));
                }

                dorPresenter.setOnActionClickedListener((action) -> {
                    currentDay = (int) action.getId();
                    if (planData.getWorkouts().get(currentDay).getTrainingType() != null &&
                            !planData.getWorkouts().get(currentDay).getTrainingType().equals
                                    (DailyWorkout.TrainingType.TRAINING)) {
                        ToastUtils.show(R.string.run_outdoor);
                    } else {
                        checkOnClickDown();
                    }
                });
                ps.addClassPresenter(DetailsOverviewRow.class, dorPresenter);
                ps.addClassPresenter(ListRow.class, new ListRowPresenter());
                ArrayObjectAdapter rowAdapter = new ArrayObjectAdapter(ps);
                rowAdapter.add(detailRow);
                String[] subcategories = new String[]{getString(R.string.exercise_list)};
                for (int i = 0; i < planData.getWorkouts().size(); i++) {
                    if (suitData.getId().equals(planData.getWorkouts().get(i).get_id())) {
                        rowAdapter
                                .add(new ListRow(new HeaderItem(0, subcategories[0]),
                                        exerciseCardRowData.getCarRowData(planData.getWorkouts()
                                                .get(i).getSteps(), VideoPlayHelper.isMale
                                                (planData.getWorkouts()
                                                        .get(0)))));
                        break;
                    }
                }
                setAdapter(rowAdapter);
                setOnItemViewSelectedListener((itemViewHolder, item, rowViewHolder, row) ->
                        setCardHeight());
            }
        };
    }

    /**
     * Clears the card click listener after the base class has run its own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        setOnItemViewClickedListener(null);
    }
}
