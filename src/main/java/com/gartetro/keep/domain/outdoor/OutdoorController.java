/*
 * Runs one outdoor workout session. The constructor builds the GPS, GPS-state, fake-point,
 * step-point, auto-pause and train-state providers, plus a point filter, a smoother and a point
 * processor. The public start, pause, resume, stop and recovery methods then drive them all.
 * Location data arrives as EventBus events: raw points update the GPS state and, while training or
 * paused, go to the filter. The later labelled and smoothed events are handed to the smoother and
 * then to the point processor. Most handlers check TrainStateProvider's state, and destroy must be
 * called to unregister from the bus.
 */
package com.gartetro.keep.domain.outdoor;

import android.content.Context;

import com.gartetro.keep.common.utils.ToastUtils;
import com.gartetro.keep.data.event.outdoor.LocationChangeEvent;
import com.gartetro.keep.data.event.outdoor.LocationErrorEvent;
import com.gartetro.keep.data.event.outdoor.LocationFilteredByStepOneEvent;
import com.gartetro.keep.data.event.outdoor.LocationInaccurateChangeEvent;
import com.gartetro.keep.data.event.outdoor.LocationSmoothedEvent;
import com.gartetro.keep.data.event.outdoor.LocationSpeedUpdateEvent;
import com.gartetro.keep.data.event.outdoor.LocationWithProcessLabelEvent;
import com.gartetro.keep.data.event.outdoor.OutdoorActivityOnPauseEvent;
import com.gartetro.keep.data.event.outdoor.OutdoorStepsEvent;
import com.gartetro.keep.data.event.outdoor.SecondCountChangeEvent;
import com.gartetro.keep.data.event.outdoor.UiDataNotifyEvent;
import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.data.model.outdoor.OutdoorConfigEntity;
import com.gartetro.keep.data.model.outdoor.OutdoorRoute;
import com.gartetro.keep.data.preference.SharedPreferenceProvider;
import com.gartetro.keep.data.realm.RealmDataSource;
import com.gartetro.keep.data.realm.outdoor.datasource.OutdoorRealmDataSource;
import com.gartetro.keep.domain.R;
import com.gartetro.keep.domain.outdoor.filter.OutdoorPointFilter;
import com.gartetro.keep.domain.outdoor.filter.OutdoorPointSmooth;
import com.gartetro.keep.domain.outdoor.processor.AbstractPointProcessor;
import com.gartetro.keep.domain.outdoor.processor.PointProcessorFactory;
import com.gartetro.keep.domain.outdoor.provider.autopause.AutoPauseProvider;
import com.gartetro.keep.domain.outdoor.provider.autopause.AutoPauseProviderFactory;
import com.gartetro.keep.domain.outdoor.provider.common.TrainStateProvider;
import com.gartetro.keep.domain.outdoor.provider.fake.FakePointProvider;
import com.gartetro.keep.domain.outdoor.provider.gps.AMapGpsProvider;
import com.gartetro.keep.domain.outdoor.provider.gps.FakeAMapGpsProvider;
import com.gartetro.keep.domain.outdoor.provider.gps.GpsProvider;
import com.gartetro.keep.domain.outdoor.provider.gps.GpsStateProvider;
import com.gartetro.keep.domain.outdoor.provider.step.StepPointProvider;
import com.gartetro.keep.domain.outdoor.steps.IStepObserver;
import com.gartetro.keep.domain.outdoor.steps.OutdoorStepController;
import com.gartetro.keep.domain.outdoor.utils.OutdoorActivityEndUtils;
import com.gartetro.keep.domain.outdoor.utils.OutdoorUtils;
import com.gartetro.keep.domain.outdoor.utils.RecordReplayUtils;

import de.greenrobot.event.EventBus;

public class OutdoorController {

    private final Context context;
    /**
     * Kept after construction so resetOutdoorConfig can rebuild the point processor with the same
     * flag.
     */
    private final boolean isRelease;
    /**
     * A non-null value marks an interval run; isIntervalRun and the auto-pause factory both rely
     * on this null check.
     */
    private DailyWorkout workoutInfo;
    /**
     * Replaced only by resetOutdoorConfig, and only when the activity type changes.
     */
    private OutdoorConfig outdoorConfig;
    /**
     * Read only when startTrain passes it to the point processor, so setting it afterwards affects
     * only a later startTrain.
     */
    private OutdoorRoute outdoorRoute;
    private final OutdoorRealmDataSource outdoorRealmDataSource;
    private final SharedPreferenceProvider preferenceProvider;
    private final OutdoorStepController outdoorStepController;
    private final GpsProvider gpsProvider;
    private final GpsStateProvider gpsStateProvider;
    private final FakePointProvider fakePointProvider;
    private final StepPointProvider stepPointProvider;
    private final TrainStateProvider trainStateProvider;
    private final OutdoorPointFilter outdoorPointFilter;
    private final OutdoorPointSmooth outdoorPointSmooth;
    /**
     * Mirrors the config's activity type and decides in startStepDetector whether step detection
     * runs.
     */
    private String workType;

    /**
     * Not final because resetOutdoorConfig swaps in a freshly built processor instead of
     * reconfiguring this one; the same holds for autoPauseProvider.
     */
    private AbstractPointProcessor pointProcessor;
    private AutoPauseProvider autoPauseProvider;

    // 当前返回的数据
    private UiDataNotifyEvent uiDataNotifyEvent;
    // 是否为自动暂停或自动恢复
    private boolean isAutoTrain;

    public void setOutdoorRoute(OutdoorRoute outdoorRoute) {
        this.outdoorRoute = outdoorRoute;
    }

    /**
     * 构造函数
     * isRelease 是否是正式环境
     */
    public OutdoorController(Context context, boolean isRelease, DailyWorkout workoutInfo, OutdoorConfig config,
                             SharedPreferenceProvider preferenceProvider, RealmDataSource realmDataSource,
                             OutdoorConfigEntity.OutdoorGSensorData gSensorConfig, OutdoorRoute outdoorRoute) {
        this.context = context;
        this.isRelease = isRelease;
        this.workoutInfo = workoutInfo;
        this.outdoorConfig = config;
        this.outdoorRoute = outdoorRoute;
        this.workType = config.getActivityType();
        this.outdoorRealmDataSource = realmDataSource.getOutdoorRealmDataSource();
        this.preferenceProvider = preferenceProvider;
        this.outdoorStepController = new OutdoorStepController(context, gSensorConfig);
        // Integration-test mode gets the fake GPS provider. Since the field is final, this choice
        // lasts for the controller's lifetime; resetOutdoorConfig only reconfigures it.
        this.gpsProvider = config.isIntegrationTestMode() ? new FakeAMapGpsProvider() : new AMapGpsProvider(context, config);
        this.gpsStateProvider = new GpsStateProvider(context, config);
        this.fakePointProvider = new FakePointProvider(config);
        this.stepPointProvider = new StepPointProvider(context, config);
        // The boolean tells the factory whether this is an interval run, using the same null test
        // as isIntervalRun.
        this.autoPauseProvider = AutoPauseProviderFactory.create(context, config, workoutInfo != null,
                preferenceProvider);
        this.trainStateProvider = new TrainStateProvider(context, config.getAutoCompleteUpperLimitInMills());
        this.outdoorPointFilter = new OutdoorPointFilter(config);
        this.outdoorPointSmooth = new OutdoorPointSmooth(config, isRelease);
        this.pointProcessor = PointProcessorFactory.build(context, isRelease, config, preferenceProvider,
                outdoorRealmDataSource);
        // Registration comes last, so every field is assigned before any onEventMainThread handler
        // can be invoked.
        EventBus.getDefault().register(this);
    }

    /**
     * 重置训练项目
     */
    public void resetWorkoutInfo(DailyWorkout workoutInfo) {
        // This is a reference comparison. Passing the same object does nothing, while moving
        // between null and non-null only updates the interval flag on the existing auto-pause
        // provider.
        if (this.workoutInfo != workoutInfo) {
            this.workoutInfo = workoutInfo;
            this.autoPauseProvider.setIsIntervalRun(workoutInfo != null);
        }
    }

    /**
     * 重置训练类型
     */
    public void resetOutdoorConfig(OutdoorConfig outdoorConfig) {
        // Only the activity type is compared, so a new config with the same type is ignored
        // entirely. The argument must be non-null, or this call throws.
        if (!this.outdoorConfig.getActivityType().equals(outdoorConfig.getActivityType())) {
            this.outdoorConfig = outdoorConfig;
            this.workType = outdoorConfig.getActivityType();
            this.gpsProvider.resetOutdoorConfig(outdoorConfig);
            this.gpsStateProvider.resetOutdoorConfig(outdoorConfig);
            this.fakePointProvider.resetOutdoorConfig(outdoorConfig);
            this.stepPointProvider.resetOutdoorConfig(outdoorConfig);
            // The auto-pause provider and the point processor are rebuilt from factories, while
            // the other collaborators keep their state and just take the new config.
            this.autoPauseProvider = AutoPauseProviderFactory.create(context, outdoorConfig,
                    workoutInfo != null, preferenceProvider);
            this.outdoorPointFilter.resetOutdoorConfig(outdoorConfig);
            this.outdoorPointSmooth.resetOutdoorConfig(outdoorConfig);
            this.pointProcessor = PointProcessorFactory.build(context, isRelease, outdoorConfig, preferenceProvider,
                    outdoorRealmDataSource);
        }
    }

    /**
     * 跑步界面销毁时调用
     */
    public void destroy() {
        // Unregistering first stops further events from reaching providers while they are torn
        // down below.
        EventBus.getDefault().unregister(this);
        gpsProvider.onDestroy();
        gpsStateProvider.onDestroy();
        fakePointProvider.cancelSchedule();
        stepPointProvider.stopTrain();
        autoPauseProvider.quit();
        pointProcessor.destroy();
        trainStateProvider.reset();
        outdoorStepController.stopStepDetector();
    }

    /**
     * 跑步界面显示到前台时调用,若从草稿或存活的服务恢复,需要从上一次状态中恢复
     */
    public void activityResume(boolean fromDraft, boolean isServiceSurvival) {
        // Location starts on every resume with the config's heartbeat interval; the
        // OutdoorActivityOnPauseEvent handler may stop it again.
        gpsProvider.startLocation(outdoorConfig.getHeartbeatInMills());
        gpsStateProvider.checkGpsPermission(context);
        // Cases: fromDraft true with no surviving service gives pause. Any surviving service gives
        // in-train. If both flags are false, no recovery runs at all.
        if (fromDraft || isServiceSurvival) {
            if (fromDraft && !isServiceSurvival) {
                trainStateProvider.setPause();
            } else {
                trainStateProvider.setInTrain();
            }
            // The data source is recovered before the processor, which is told whether the
            // restored state is in-train.
            outdoorRealmDataSource.recoveryFromDraft();
            pointProcessor.recoveryFromDraft(trainStateProvider.isInTrain());
            resumeGSensorForDraft();
        }
    }

    /**
     * 恢复草稿后，GSensor根据不同的训练模式需要执行的操作不同
     */
    private void resumeGSensorForDraft() {
        autoPauseProvider.start();
        // Marked paused with isAuto false, whichever train state activityResume just set.
        autoPauseProvider.setIsPause(true, false);
        startStepDetector();
    }

    /**
     * 开始训练
     *
     * @param fromDraft   是否从草稿中恢复
     * @param trainSource 训练来源
     */
    public void startTrain(boolean fromDraft, String trainSource) {
        gpsProvider.startLocation(outdoorConfig.getHeartbeatInMills());
        // The processor gets the current wall-clock time as the start time before the train state
        // turns in-train.
        pointProcessor.startTrain(System.currentTimeMillis(), fromDraft, workoutInfo, outdoorRoute, trainSource);

        trainStateProvider.setInTrain();
        stepPointProvider.startOrResumeTrain();
        autoPauseProvider.start();
        startStepDetector();
    }

    private void startStepDetector() {
        // Both conditions are needed. For example, a cycling workout or an auto-pause provider
        // that is not an IStepObserver gets no step detection.
        if (autoPauseProvider instanceof IStepObserver &&
                (OutdoorUtils.isRun(workType) || OutdoorUtils.isTreadmill(workType))) {
            outdoorStepController.addStepObserver((IStepObserver) autoPauseProvider);
            outdoorStepController.startStepDetector();
        }
    }

    /**
     * 结束训练
     *
     * @param isDrop                 是否放弃保存
     * @param isFromRunningAssistant 是否由跑步助手触发
     * @param isAuto                 是否是自动停止
     * @param isIntervalRunFinished  间歇跑是否完成
     */
    public void stopTrain(boolean isDrop, boolean isFromRunningAssistant, boolean isAuto, boolean isIntervalRunFinished) {
        // 停止回放
        RecordReplayUtils.getInstance().stopReplay();
        // All input sources are stopped before the train state and the processor are finalised.
        gpsProvider.stopLocation();
        stepPointProvider.stopTrain();
        outdoorPointFilter.stopTrain();
        fakePointProvider.cancelSchedule();
        autoPauseProvider.quit();
        outdoorStepController.stopStepDetector();

        // 结束计时
        trainStateProvider.setAfterTrain();
        // The flags pass straight through; the end handling below receives only isAuto and isDrop.
        pointProcessor.stopTrain(isDrop, isFromRunningAssistant, isAuto, isIntervalRunFinished);

        // 处理训练结束
        OutdoorActivityEndUtils.handleOutdoorStop(context, preferenceProvider, outdoorRealmDataSource, isAuto,
                isDrop);

        // 记录状态
        preferenceProvider.getMultiProcessDataProvider().setOutdoorActivityRunning(false);
        // The running flag is cleared and saved through the multi-process provider.
        preferenceProvider.getMultiProcessDataProvider().saveData();
    }

    /**
     * 恢复训练
     */
    public void resumeTrain(boolean isAuto) {
        // The next LocationChangeEvent copies this flag onto its point and then clears it, so only
        // the first point after a resume is tagged.
        isAutoTrain = isAuto;

        gpsProvider.startLocation(outdoorConfig.getHeartbeatInMills());
        pointProcessor.resumeTrain();

        stepPointProvider.startOrResumeTrain();
        autoPauseProvider.start();
        // Unlike the draft path, the pause flag is cleared here and carries whether the resume was
        // automatic.
        autoPauseProvider.setIsPause(false, isAuto);
        fakePointProvider.onResumeRun();
        // The train state turns in-train last, after every provider has restarted.
        trainStateProvider.setInTrain();
    }

    /**
     * 暂停训练
     */
    public void pauseTrain(boolean isAuto) {
        // As in resumeTrain, only the first location after the pause carries this flag.
        isAutoTrain = isAuto;
        stepPointProvider.stopTrain();
        // The smoother is told about the pause; location stays on, so points still flow, and the
        // filter receives the paused state.
        outdoorPointSmooth.setPause();
        autoPauseProvider.setIsPause(true, isAuto);
        fakePointProvider.onPauseRun();
        trainStateProvider.setPause();
        pointProcessor.pauseTrain();

        // The toast appears on every pause, manual or automatic. It picks a cycle or run string
        // and formats it with the auto-complete limit for the type.
        final int resId = outdoorConfig.isCycle() ? R.string.outdoor_cycle_auto_stop_tip : R.string.outdoor_run_auto_stop_tip;
        ToastUtils.show(context.getString(resId, outdoorConfig.getAutoCompleteUpperLimitByType()));
    }

    /**
     * 从容灾服务中恢复跑步数据
     *
     * @param fromDraft         是否是从草稿中恢复
     * @param isServiceSurvival 是否是从服务进程中恢复
     * @param fromDaemon        是否从daemon中恢复
     */
    public void recordRecovery(boolean fromDraft, boolean isServiceSurvival, boolean fromDaemon) {
        // The full resume path, including location start and draft recovery, runs before the
        // illegal-state repair.
        activityResume(fromDraft, isServiceSurvival);
        outdoorRealmDataSource.tryToRecoveryFromIllegalState();

        // 根据恢复来源记录不同的标记
        int recoveryMask = fromDaemon ? 54 : 51;
        outdoorRealmDataSource.addActivityFlag(recoveryMask);
        if (isServiceSurvival) {
            outdoorRealmDataSource.addActivityFlag(53);
        }
    }

    /**
     * 界面notify数据
     */
    public void notifyUi() {
        // The GPS and train state are pushed every time. The processor gets workoutInfo so
        // interval data can be included.
        gpsStateProvider.notifyUi();
        trainStateProvider.notifyUi();
        pointProcessor.notifyUi(workoutInfo);
        // Second-count requests are skipped until training has started; pause and after-train
        // still request them.
        if (!trainStateProvider.isBeforeTrain()) {
            pointProcessor.requestSecondCount();
        }
    }

    /**
     * 是否正在训练中或暂停中
     */
    public boolean isInTrainOrPause() {
        return trainStateProvider.isInTrainOrPause();
    }

    /**
     * 是否是间歇跑
     */
    public boolean isIntervalRun() {
        // Interval runs are identified only by workoutInfo being non-null.
        return workoutInfo != null;
    }

    /**
     * 是否可以保存
     */
    public boolean isValidRecord() {
        // Returns false until the first UiDataNotifyEvent arrives, then reflects the validity of
        // the latest one.
        return uiDataNotifyEvent != null &&
                uiDataNotifyEvent.isValid();
    }

    /**
     * 位置更新时的调用，无论是否用户启动的跑步都会调用
     *
     * @param locationChangeEvent 位置点更新
     */
    public void onEventMainThread(LocationChangeEvent locationChangeEvent) {
        // 收集gps状态
        LocationRawData newLocation = locationChangeEvent.getLocationRawData();
        // GPS state is fed every point, even before training, so signal status shows on the start
        // screen.
        gpsStateProvider.addLocationData(newLocation);
        newLocation.getProcessDataHandler().setAutoTrain(isAutoTrain);
        // Cleared right after use, so the auto flag sticks to a single point.
        isAutoTrain = false;
        if (trainStateProvider.isInTrainOrPause()) {
            fakePointProvider.addLocationData(newLocation);
            // The filter gets the pause state with each point; fake-point tracking also sees raw
            // points while paused.
            outdoorPointFilter.handleNewLocation(newLocation, trainStateProvider.isPause());
        }
    }

    /**
     * 位置不精确的情况，无论是否用户启动的跑步都会过来
     *
     * @param locationInaccurateChangeEvent 得到新的位置点
     */
    public void onEventMainThread(LocationInaccurateChangeEvent locationInaccurateChangeEvent) {
        // Like raw points, inaccurate points only update the GPS state and never enter the filter
        // pipeline.
        gpsStateProvider.addLocationInaccurateData(locationInaccurateChangeEvent.getLocationRawData());
    }

    /**
     * location error event
     *
     * @param locationErrorEvent 点数据出错
     */
    public void onEventMainThread(LocationErrorEvent locationErrorEvent) {
        // Errors go only to the GPS state provider, whatever the train state.
        gpsStateProvider.addLocationError(locationErrorEvent);
    }

    /**
     * 坐标连续性过滤通过
     *
     * @param event 过滤通过事件
     */
    public void onEventMainThread(LocationFilteredByStepOneEvent event) {
        // Points that passed the first filter step feed both the fake-point and step-point
        // providers, but only during train or pause.
        if (trainStateProvider.isInTrainOrPause()) {
            fakePointProvider.addLocationFilteredByStepOne(event.getLocationRawData());
            stepPointProvider.addLocationFilteredByStepOne(event.getLocationRawData());
        }
    }

    /**
     * 坐标平滑过程
     *
     * @param event 带噪点标签的smooth事件
     */
    public void onEventMainThread(LocationWithProcessLabelEvent event) {
        // There is no train-state check here; the smoother receives every labelled point it gets.
        outdoorPointSmooth.addLocation(event.getLocationRawData());
    }

    /**
     * 经过平滑的位置点，按处理标签交给点处理器
     *
     * @param event 平滑后的位置过程
     */
    public void onEventMainThread(LocationSmoothedEvent event) {
        if (trainStateProvider.isInTrainOrPause()) {
            LocationRawData locationRawData = event.getLocationRawData();
            // Label zero goes to process, and any other label goes to processNonNormal.
            if (locationRawData.getProcessLabel() == 0) {
                pointProcessor.process(locationRawData);
            } else {
                pointProcessor.processNonNormal(locationRawData);
            }
        }
    }

    /**
     * 速度更新
     *
     * @param event 包含时间戳和当前速度的速度事件
     */
    public void onEventMainThread(LocationSpeedUpdateEvent event) {
        // Speed samples reach auto-pause with their timestamp whatever the train state; the
        // provider decides what to do with them.
        autoPauseProvider.recordSpeed(event.getTime(), event.getSpeed());
    }

    /**
     * UI线程收到消息
     *
     * @param uiDataNotifyEvent 通知UI更新的数据
     */
    public void onEventMainThread(UiDataNotifyEvent uiDataNotifyEvent) {
        // Only the latest event is kept, overwriting the previous one.
        this.uiDataNotifyEvent = uiDataNotifyEvent;
    }

    /**
     * 跑步界面进入后台时调用
     *
     * @param onPauseEvent 退出到后台的事件
     */
    public void onEventMainThread(OutdoorActivityOnPauseEvent onPauseEvent) {
        // Going to the background stops location updates unless training or paused.
        // activityResume and resumeTrain start them again.
        if (!trainStateProvider.isInTrainOrPause()) {
            gpsProvider.stopLocation();
        }
    }

    /**
     * 步数更新
     *
     * @param event 步数变化时的事件
     */
    public void onEventMainThread(OutdoorStepsEvent event) {
        // Step counts are forwarded without a train-state check.
        pointProcessor.updateSteps(event.getSteps());
    }

    /**
     * 收到秒数变化事件
     *
     * @param event 秒数变化事件
     */
    public void onEventMainThread(final SecondCountChangeEvent event) {
        // Second counts are forwarded without a train-state check; notifyUi asks for them only
        // after training starts.
        pointProcessor.updateSecondCount(event.getSecondCount());
    }
}
