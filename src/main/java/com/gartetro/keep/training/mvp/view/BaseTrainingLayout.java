/*
 * Builds the training screen from a TrainingData by inflating ViewStubs and storing the views it
 * finds in public fields, which the TrainingLayoutView getters then return. initViews picks one of
 * two paths: the multi-video path (initLandscapeLongVideoUi) or the regular path
 * (initTrainingViews), which also sets up the video players, the optional recording overlay and
 * the rhythm views. Fields that belong to the path not taken stay null, so getters return null
 * until initViews has run and for views the chosen path never sets. When recording is enabled,
 * touch interception and touch events go through viewDragHelper so the recording overlay can be
 * moved inside the video parent.
 */
package com.gartetro.keep.training.mvp.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.exoplayer2.ui.PlayerView;
import com.gartetro.keep.player.MediaPlayerView;
import com.gartetro.keep.training.R;
import com.gartetro.keep.training.ijk.TextureVideoViewWIthIjkForTraining;

import j.j.a.c;

import app.module.base.common.utils.DeviceUtils;
import app.module.base.training.config.TrainingConfigProvider;
import app.module.base.training.data.TrainingData;
import app.module.base.training.helper.AudioPlayHelper;
import app.module.base.training.helper.RecordVideoHelper;
import app.module.base.training.layout.contract.LayoutTransitionHelper;
import app.module.base.training.layout.contract.TrainingLayoutView;
import app.module.base.training.player.wrapper.IjkVideoPlayer;
import app.module.base.training.player.wrapper.MediaVideoPlayer;
import app.module.base.training.player.wrapper.TrainingVideoPlayer;
import app.module.base.ui.view.outline.RoundedOutlineProvider;

public class BaseTrainingLayout extends RelativeLayout implements TrainingLayoutView {
    /**
     * Read inside the debug long-click listener only when the debug view is first inflated, so
     * setAudioPlayer must be called before the first long press for that view to get a helper.
     */
    public AudioPlayHelper audioPlayer;
    public AudioDebugView audioDebugView;
    public PauseView pauseView;
    public TotalProgressBar totalProgressBar;
    public MultiVideoProgressBar multiVideoProgressBar;
    public RestView restView;
    public StartCountDownText countDownText;
    public TrainingSettingView trainingSettingView;
    public LiveTrainingView liveView;
    public LockView lockView;
    public TrainingRecordView trainRecordView;
    public RelativeLayout videoWrapper;
    public TrainingVideoPlayer firstVideoView;
    /**
     * Assigned only when the double-video mode is chosen and otherwise stays null.
     */
    public TrainingVideoPlayer secondVideoView;
    public ProgressBar loadingView;
    public View multiVideoErrorParent;
    public ViewGroup screenWrapper;
    public View landscapeLongVideoView;
    public View resolutionParent;
    public TextView videoName;
    public PlayerView playerView;
    public RhythmView landscapeRhythmView;
    public RhythmView portraitRhythmView;
    public FrameLayout comboViewParent;
    /**
     * Set only by initTrainingViews when recording is enabled; whether it is null decides which
     * touch-handling branch runs below.
     */
    public c viewDragHelper;

    public View totalTimeParent;
    public View thumbnailParent;
    public ConstraintLayout controlViewParent;

    public BaseTrainingLayout(Context context) {
        this(context, null);
    }

    public BaseTrainingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTrainingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Chooses the wrapper by the runtime class of the view found: an Ijk texture view gets
     * IjkVideoPlayer, and anything else is cast to MediaPlayerView. The ids only exist once
     * inflateVideoStub has inflated the matching stubs, so this must run after it.
     */
    private void setVideoView(boolean isDoublePlayer) {
        View firstMediaPlayerView = findViewById(R.id.mediaPlayerViewFirst);
        if (firstMediaPlayerView instanceof TextureVideoViewWIthIjkForTraining)
            firstVideoView = new TrainingVideoPlayer(new IjkVideoPlayer((TextureVideoViewWIthIjkForTraining) firstMediaPlayerView));
        else
            firstVideoView = new TrainingVideoPlayer(new MediaVideoPlayer((MediaPlayerView) firstMediaPlayerView));

        if (isDoublePlayer) {
            View secondMediaPlayerView = findViewById(R.id.mediaPlayerViewSecond);
            if (secondMediaPlayerView instanceof TextureVideoViewWIthIjkForTraining)
                secondVideoView = new TrainingVideoPlayer(new IjkVideoPlayer((TextureVideoViewWIthIjkForTraining) secondMediaPlayerView));
            else
                secondVideoView = new TrainingVideoPlayer(new MediaVideoPlayer((MediaPlayerView) secondMediaPlayerView));
        }
    }

    @Override
    public void initViews(TrainingData training) {
        if (training.getBaseData().getDailyWorkout().getPlayType() == DailyWorkout.PlayType.MULTI_VIDEO)
            initLandscapeLongVideoUi();
        else
            initTrainingViews(training);
    }

    /**
     * Inflates two nested stubs: the outer parent depends on isDouble (texture-view parent for
     * double, surface-view parent for single), and the inner wrapper depends on the config's Ijk
     * flag. A ViewStub can be inflated only once, so call this at most once per layout. The
     * videoWrapper set here is replaced later in initTrainingViews.
     */
    public final ViewGroup inflateVideoStub(boolean isDouble) {
        ViewGroup videoParent;
        if (isDouble) {
            videoParent = (ViewGroup) ((ViewStub) findViewById(R.id.view_stub_train_video_parent_textureview)).inflate();
            if (TrainingConfigProvider.getInstance().getConfig().isIjkEnabled()) {
                videoWrapper = (RelativeLayout) ((ViewStub) videoParent.findViewById(R.id.view_stub_double_ijk)).inflate();
            } else {
                videoWrapper = (RelativeLayout) ((ViewStub) videoParent.findViewById(R.id.view_stub_double_surface)).inflate();
            }
        } else {
            videoParent = (ViewGroup) ((ViewStub) findViewById(R.id.view_stub_train_video_parent_surfaceview)).inflate();
            if (TrainingConfigProvider.getInstance().getConfig().isIjkEnabled()) {
                videoWrapper = (RelativeLayout) ((ViewStub) videoParent.findViewById(R.id.view_stub_single_ijk)).inflate();
            } else {
                videoWrapper = (RelativeLayout) ((ViewStub) videoParent.findViewById(R.id.view_stub_single_surface)).inflate();
            }
        }
        return videoParent;
    }

    public final void initAudioDebugView() {
        // 通过长按悬浮按钮，出现调试音频信息浮层
        if (TrainingConfigProvider.isDebug()) {
            // portraitRhythmView is set only on the non-FULL branch of initTrainingViews, so in
            // FULL mode and in the multi-video path no listener is attached.
            if (portraitRhythmView != null) {
                portraitRhythmView.findViewById(R.id.btn_more_in_training).setOnLongClickListener(v -> {
                    // The debug view is inflated lazily on the first long press, and later presses
                    // only make it visible again.
                    if (audioDebugView == null) {
                        ViewStub stub = findViewById(R.id.view_stub_audio_debug);
                        audioDebugView = (AudioDebugView) stub.inflate();
                        audioDebugView.setAudioPlayHelper(audioPlayer);
                    }
                    audioDebugView.setVisibility(View.VISIBLE);
                    return true;
                });
            }
        }
    }

    /**
     * In this path restView, pauseView, totalProgressBar, the video players and the rhythm views
     * are never assigned, so their getters return null.
     */
    public void initLandscapeLongVideoUi() {
        landscapeLongVideoView = ((ViewStub) findViewById(R.id.view_stub_land_train_ui_longvideo)).inflate();
        playerView = landscapeLongVideoView.findViewById(R.id.player_view);
        totalTimeParent = findViewById(R.id.total_time_parent);
        lockView = findViewById(R.id.lock_view_in_training);
        trainingSettingView = findViewById(R.id.setting_view_in_training);
        thumbnailParent = findViewById(R.id.thumbnail_parent);
        controlViewParent = findViewById(R.id.controller_parent);
        multiVideoErrorParent = findViewById(R.id.error_parent);
        loadingView = findViewById(R.id.loading_view);
        videoName = findViewById(R.id.text_view_video_name);
        resolutionParent = findViewById(R.id.resolution_parent);
        multiVideoProgressBar = findViewById(R.id.bottom_progress_bar_in_training);
        RelativeLayout relativeLayout = findViewById(R.id.layout_timer_and_name);
        RelativeLayout.LayoutParams p= (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        // Sets the width to the screen width times 16/9, truncated to an int. For example, a
        // screen width of 1080 px gives 1920 px.
        p.width = (int) (ViewUtils.getScreenWidthPx(getContext()) * (16f / 9f));
        relativeLayout.setLayoutParams(p);
    }

    public final void initTrainingViews(TrainingData trainingView) {
        //默认设置为单流
        boolean deviceSupportsDouble = DeviceUtils.supportsDoubleVideo(getContext());
        // Double video is used only when the training data asks for it and the device supports it.
        // Otherwise a single stream is used.
        boolean isDouble = trainingView.isDoubleVideoEnabled() && deviceSupportsDouble;
        //初始化自增大小的video播放view
        ViewGroup videoParant = inflateVideoStub(isDouble);
        //设置初始化出现动画视频区域伸缩动画
        LayoutTransition layoutTransition = videoParant.getLayoutTransition();
        // A transition exists only if the inflated parent declares one, so null is skipped.
        if (layoutTransition != null) {
            LayoutTransitionHelper.enableTransition(layoutTransition, true);
        }
        // Overwrites the wrapper stored by inflateVideoStub with the view that has this id inside
        // the chosen parent.
        this.videoWrapper = videoParant.findViewById(R.id.wrapper_video_in_training);
        // Runs after inflation so the media player ids are in the hierarchy, with the same
        // isDouble so the second player is created only when its stub was inflated.
        setVideoView(isDouble);
        restView = findViewById(R.id.rest_view_in_training);
        pauseView = findViewById(R.id.pause_view_in_training);
        trainingSettingView = findViewById(R.id.setting_view_in_training);
        totalProgressBar = findViewById(R.id.bottom_progress_bar_in_training);
        totalTimeParent = findViewById(R.id.total_time_parent);
        lockView = findViewById(R.id.lock_view_in_training);
        liveView = findViewById(R.id.live_users);
        // The recording overlay, its rounded outline and the drag handling all exist only when
        // recording is enabled, and viewDragHelper stays null otherwise.
        if (RecordVideoHelper.getInstance().isRecordEnabled()) {
            ViewStub stub = findViewById(R.id.view_stub_record_video);
            // 右上角播放录像视频，可拖动
            this.trainRecordView = stub.inflate().findViewById(R.id.layout_record);
            // 设置圆角处理
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                trainRecordView.setOutlineProvider(new RoundedOutlineProvider(6.0F));
                trainRecordView.setClipToOutline(true);
            }
            // 拖动操作
            this.viewDragHelper = c.p(videoParant, new c.c_2() {
                @Override
                public int a(View child, int left, int dx) {
                    int leftBound = getPaddingLeft();
                    // The left position is clamped to [paddingLeft, width - childWidth -
                    // paddingLeft], which leaves the same gap on both sides. For example, with
                    // padding 0, width 1080 and child width 300, left -20 becomes 0 and left 900
                    // becomes 780.
                    int rightBound = getWidth() - child.getWidth() - leftBound;
                    return Math.min(Math.max(left, leftBound), rightBound);
                }

                @Override
                public int b(View child, int top, int dy) {
                    int topBound = getPaddingTop();
                    // This clamps the vertical position the same way, keeping the top padding as a
                    // gap at both the top and the bottom.
                    int bottomBound = getHeight() - child.getHeight() - topBound;
                    return Math.min(Math.max(top, topBound), bottomBound);
                }

                @Override
                public int c(int index) {
                    // Always returns the record view's index in videoParant, whatever index is
                    // passed in.
                    return videoParant.indexOfChild(trainRecordView);
                }

                @Override
                public boolean m(View child, int pointerId) {
                    // Only TrainingRecordView children are accepted, so other views in the video
                    // parent are never moved.
                    return child instanceof TrainingRecordView;
                }

                //拖拽后将控件位置写回布局参数
                @Override
                public void k(View changedView, int left, int top, int dx, int dy) {
                    super.k(changedView, left, top, dx, dy);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) trainRecordView.getLayoutParams();
                    // The right-alignment rule is cleared and the right margin set to 0, so the
                    // new left/top margins decide the position. Without this, the next layout pass
                    // would pin the overlay back to the right edge.
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    layoutParams.leftMargin = left;
                    layoutParams.topMargin = top;
                    layoutParams.rightMargin = 0;
                    trainRecordView.setLayoutParams(layoutParams);
                }
            });
        }
        // 3, 2, 1开始动画的父控件
        this.countDownText = findViewById(R.id.layout_start_count_down);
        // 连击等的父控件
        this.comboViewParent = findViewById(R.id.combo_view_parent);

        // FULL play type inflates only the landscape UI, so portraitRhythmView stays null. Other
        // types inflate both landscape and portrait UIs.
        if (trainingView.getBaseData().getDailyWorkout().getPlayType() == DailyWorkout.PlayType.FULL)
            landscapeRhythmView = ((ViewStub) findViewById(R.id.view_stub_land_train_ui_full)).inflate().findViewById(R.id.landscape_ui_wrapper);
        else {
            View landscapeView = ((ViewStub) findViewById(R.id.view_stub_landscape_train_ui_new)).inflate();
            portraitRhythmView = ((ViewStub) findViewById(R.id.view_stub_portrait_train_ui_new)).inflate().findViewById(R.id.portrait_ui_wrapper);
            landscapeRhythmView = landscapeView.findViewById(R.id.landscape_ui_wrapper);
        }
        // Runs last because it depends on portraitRhythmView, which is set just above.
        initAudioDebugView();
    }

    @Override
    public ViewGroup getLayoutScreenViewWrapper() {
        // Looked up once and cached. landscapeLongVideoView is set only by
        // initLandscapeLongVideoUi, so that must have run before the first call.
        if (null == screenWrapper) {
            screenWrapper = landscapeLongVideoView.findViewById(R.id.layout_screen_wrapper);
        }
        return screenWrapper;
    }

    @Override
    public PauseView getPauseView() {
        return pauseView;
    }

    @Override
    public TotalProgressBar getTotalProgressBar() {
        return totalProgressBar;
    }

    @Override
    public MultiVideoProgressBar getMultiVideoProgressBar() {
        return multiVideoProgressBar;
    }

    @Override
    public FrameLayout getKtFrameLayout() {
        // Unlike most getters, this one runs findViewById on every call instead of returning a
        // cached field.
        return findViewById(R.id.layout_kt_wrapper);
    }

    @Override
    public RestView getRestView() {
        return restView;
    }

    @Override
    public StartCountDownText getCountDownView() {
        return countDownText;
    }

    @Override
    public TrainingSettingView getTrainingSettingView() {
        return trainingSettingView;
    }

    @Override
    public LockView getLockView() {
        return lockView;
    }

    @Override
    public RelativeLayout getVideoWrapper() {
        return videoWrapper;
    }

    @Override
    public PlayerView getPlayerView() {
        return playerView;
    }

    public View getResolutionParent() {
        return resolutionParent;
    }

    @Override
    public TextView getVideoName() {
        return videoName;
    }

    @Override
    public TrainingVideoPlayer getFirstTrainingVideoView() {
        return firstVideoView;
    }

    @Override
    public TrainingVideoPlayer getSecondTrainingVideoView() {
        // Null unless double video was chosen in initTrainingViews.
        return secondVideoView;
    }

    @Override
    public View getTotalTimerParent() {
        return totalTimeParent;
    }

    @Override
    public View getThumbnailParent() {
        return thumbnailParent;
    }

    @Override
    public ConstraintLayout getControlViewParent() {
        return controlViewParent;
    }

    @Override
    public View getLoadingView() {
        return loadingView;
    }

    @Override
    public View getMultiVideoErrorParent() {
        return multiVideoErrorParent;
    }

    public TrainingRecordView getTrainRecordView() {
        return trainRecordView;
    }

    @Override
    public RhythmView getLandscapeRhythmView() {
        return landscapeRhythmView;
    }

    @Override
    public RhythmView getPortraitRhythmView() {
        return portraitRhythmView;
    }

    public FrameLayout getComboViewParent() {
        return comboViewParent;
    }

    public LiveTrainingView getLiveView() {
        return liveView;
    }

    public ViewGroup getLiveViewContainer() {
        return findViewById(R.id.container_kt_liveroom);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (viewDragHelper != null) {
            // When the helper exists, interception is decided only by the helper's two results
            // (the first is given the record view and the event's integer coordinates), and the
            // parent's default interception is skipped.
            return viewDragHelper.E(trainRecordView, (int) event.getX(), (int) event.getY()) || viewDragHelper.O(event);
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewDragHelper != null) {
            viewDragHelper.F(event);
        }
        // Returns true in every case, so this layout consumes each touch that reaches it, whether
        // or not a helper exists.
        return true;
    }

    /**
     * Must be called before the debug view is first inflated to reach it, because that view
     * receives the helper only at inflation.
     */
    public void setAudioPlayer(AudioPlayHelper audioPlayer) {
        this.audioPlayer = audioPlayer;
    }
}
