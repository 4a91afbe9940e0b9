/*
 * Overlay used during training for either a rest countdown or a pause screen; both modes show the
 * loaded motto plus the name, equipment and image of the current step. In rest mode a
 * single-thread scheduled executor ticks once a second off the UI thread, decrementing
 * currRestCount while isPause is false, and finishRest cancels that task and sends RestFinishEvent
 * through EventBus from the UI thread. A rest may instead carry a questionnaire question shown on
 * a wheel picker, whose answer is written back into BaseData. initMottoData must run before
 * setDataForRest or setDataForPause for motto text to appear, and the executor is shut down on
 * detach and recreated on reattach.
 */
package com.gartetro.keep.training.core.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;
import com.aigestudio.wheelpicker.view.WheelStraightPicker;
import com.gartetro.keep.analytics.AnalyticsAPI;
import com.gartetro.keep.common.utils.RR;
import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.commonui.uilib.CircleRestView;
import com.gartetro.keep.commonui.uilib.UILHelper;
import com.gartetro.keep.data.model.body.PhysicalQuestionnaireEntity;
import com.gartetro.keep.data.model.home.DailyStep;
import com.gartetro.keep.data.model.training.MottoEntity;
import com.gartetro.keep.domain.utils.CaughtReportHandler;
import com.gartetro.keep.domain.utils.EventLogWrapperUtil;
import com.gartetro.keep.training.R;
import com.gartetro.keep.training.core.BaseData;
import com.gartetro.keep.training.event.OpenPreviewActivityEvent;
import com.gartetro.keep.training.event.PauseFinishEvent;
import com.gartetro.keep.training.event.RestFinishEvent;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MottoView extends RelativeLayout {
    private static final float TEXT_WRAPPER_MARGIN_TOP_PORTRAIT_DP = 90f;
    private static final float TEXT_WRAPPER_MARGIN_TOP_LANDSCAPE_DP = 27f;

    private static final float TEXT_WRAPPER_MARGIN_LEFT_RIGHT_PORTRAIT_DP = 47.5f;

    private static final float TEXT_WRAPPER_MARGIN_LEFT_RIGHT_LANDSCAPE_DP = 75f;

    private static final float EXPLAIN_WRAPPER_MARGIN_BOTTOM_PORTRAIT_DP = 30f;
    private static final float EXPLAIN_WRAPPER_MARGIN_BOTTOM_LANDSCAPE_DP = 20f;

    private ScheduledExecutorService schedule;
    /**
     * Volatile because setPause writes it on the UI thread while the tick thread reads it; while
     * true, ticks leave the count unchanged, so the countdown freezes.
     */
    private volatile boolean isPause;
    private TextView mottoContent;
    private TextView mottoAuthor;
    private RelativeLayout mottoTextWrapper;
    private TextView btnSkipRestInMotto;
    private TextView mottoEquipment;
    private RelativeLayout mottoExplainWrapper;
    private ImageView mottoPreviewImage;
    private TextView mottoPreviewTitle;
    private TextView mottoPreviewDetail;
    private RelativeLayout pauseInMotto;
    private ImageView pauseIconPlay;
    private RelativeLayout restInMotto;
    private RelativeLayout questionMottoWrapper;
    private TextView textQuestionInMotto;
    private TextView textQuestionCountdownInMotto;
    private WheelStraightPicker pickerQuestionOptionInMotto;
    /**
     * Seconds left in the current rest: decremented on the tick thread, forced to 0 by finishRest,
     * and read by setRestCountDown for the ring and the question countdown text.
     */
    private int currRestCount;
    /**
     * Handle of the running countdown task; finishRest nulls it, so non-null means a rest is still
     * counting down.
     */
    private ScheduledFuture<?> scheduleFuture;
    /**
     * Loaded by initMottoData and reused by every later setDataForRest or setDataForPause call
     * until replaced.
     */
    private MottoEntity.MottoData singleMottoData;
    private CircleRestView restCircleView;

    public MottoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView = LayoutInflater.from(context).inflate(R.layout.motto_wrapper_in_training, this);
        // Focusable so the view can receive the remote keys handled in onKeyDown.
        setFocusable(true);
        initView(rootView);

        schedule = Executors.newScheduledThreadPool(1);

        mottoExplainWrapper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new OpenPreviewActivityEvent());
            }
        });
    }

    /**
     * Switches to rest mode and starts a countdown of restSeconds. With a rest question the wheel
     * and skip button show and the view itself is not clickable; without one the motto and
     * progress ring show and a tap anywhere on the view ends the rest.
     */
    public void setDataForRest(final int restSeconds, BaseData baseData) {
        uniqueSetData(baseData);
        pauseInMotto.setVisibility(GONE);
        if (baseData.getCurrRestQuestion() != null) {
            btnSkipRestInMotto.setVisibility(VISIBLE);
            btnSkipRestInMotto.setOnClickListener(restOnClickListener);

            mottoTextWrapper.setVisibility(GONE);
            restInMotto.setVisibility(GONE);

            questionMottoWrapper.setVisibility(VISIBLE);
            // Removes tap-to-finish so only the skip button can end a question rest early.
            this.setOnClickListener(null);

            PhysicalQuestionnaireEntity.QuestionData currRestQuestion = baseData.getCurrRestQuestion();
            setQuestionView(currRestQuestion, baseData);
            // Records the default up front because the wheel listener stores an answer only when a
            // selection happens; a default index of 2 is stored as answer 3.
            baseData.putQuestionAnswer(currRestQuestion.getId(), currRestQuestion.getDefaultAnswerIndex() + 1);
        } else {
            btnSkipRestInMotto.setVisibility(GONE);
            btnSkipRestInMotto.setOnClickListener(null);

            mottoTextWrapper.setVisibility(VISIBLE);
            restInMotto.setVisibility(VISIBLE);

            questionMottoWrapper.setVisibility(GONE);
            setOnClickListener(restOnClickListener);

            pickerQuestionOptionInMotto.clearCache();
        }
        mottoPreviewTitle.setText(RR.getString(R.string.next_train_step));

        currRestCount = restSeconds;
        // Draws the full count once, since the first tick fires only after one second.
        setRestCountDown(currRestCount);
        // Example with restSeconds 30: ticks take the count to 29, 28 and so on, and the 30th tick
        // reaches 0 and calls finishRest. Throwables are reported and swallowed because an
        // exception escaping a fixed-rate task stops all its later runs.
        scheduleFuture = schedule.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isPause) {
                        currRestCount--;
                        // Passes the original total, not the remaining count, so progress is
                        // measured against the whole rest.
                        setRestCountDown(restSeconds);
                        if (currRestCount <= 0) {
                            finishRest();
                        }
                    }
                } catch (Throwable e) {
                    CaughtReportHandler.caughtReport(e);
                }
            }
        }, 1000L, 1000L, TimeUnit.MILLISECONDS);
        updateUIForNewOrientation();
    }

    /**
     * Fills the wheel from the question and stores each selection as a 1-based option into
     * baseData.
     */
    private void setQuestionView(final PhysicalQuestionnaireEntity.QuestionData currRestQuestion, final BaseData baseData) {
        textQuestionInMotto.setText(currRestQuestion.getQuestion());
        pickerQuestionOptionInMotto.setData(currRestQuestion.getOptionsAsStringList());
        pickerQuestionOptionInMotto.setItemIndex(currRestQuestion.getDefaultAnswerIndex());
        pickerQuestionOptionInMotto.setOnWheelChangeListener(new AbstractWheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolling(float deltaX, float deltaY) {
            }

            @Override
            public void onWheelSelected(int position, String data) {
                // 下标从0开始 选项的id从1开始
                baseData.putQuestionAnswer(currRestQuestion.getId(), position + 1);
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });
    }

    public MottoEntity.MottoData initMottoData(String id) {
        singleMottoData = MottoProvider.INSTANCE.getMotto(getContext(), id);
        return singleMottoData;
    }

    /**
     * Example: restSeconds 30 and 27 left give (3 / 30) * 100 = 10, truncated by the int cast; a
     * restSeconds of 0 gives 0f / 0, which is NaN and casts to 0. The text update is posted
     * because this also runs on the tick thread.
     */
    private void setRestCountDown(final int restSeconds) {
        int progress = (int) (((float) (restSeconds - currRestCount) / restSeconds) * 100);
        restCircleView.setProgress(progress <= 0 ? 0 : progress);
        restCircleView.setCurrentText(currRestCount);
        textQuestionCountdownInMotto.post(new Runnable() {
            @Override
            public void run() {
                textQuestionCountdownInMotto.setText(String.valueOf(currRestCount));
            }
        });
    }

    /**
     * Synchronized with the null check so that only the first caller among the final tick, a tap,
     * the skip button or a TV key cancels the task and sends RestFinishEvent; later calls only
     * zero the count.
     */
    private synchronized void finishRest() {
        currRestCount = 0;
        if (scheduleFuture != null) {
            // 立即结束
            scheduleFuture.cancel(true);
            scheduleFuture = null;
            // Posted so the event is sent from the UI thread even when the tick thread ends the
            // rest.
            post(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new RestFinishEvent());
                }
            });
        }
    }

    /**
     * Pause mode starts no countdown; resuming is signalled by PauseFinishEvent from the play
     * icon.
     */
    public void setDataForPause(BaseData baseData) {
        uniqueSetData(baseData);
        pauseInMotto.setVisibility(VISIBLE);
        mottoTextWrapper.setVisibility(VISIBLE);

        restInMotto.setVisibility(GONE);
        questionMottoWrapper.setVisibility(GONE);

        mottoPreviewTitle.setText(RR.getString(R.string.current));

        // Drops the tap-to-finish listener a previous rest may have set on the whole view.
        setOnClickListener(null);
        pauseIconPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new PauseFinishEvent());
            }
        });
        updateUIForNewOrientation();
    }

    /**
     * 设置休息和暂停共有的数据，如motto，预览图等
     */
    private void uniqueSetData(BaseData baseData) {
        setMotto();
        setPreview(baseData);
    }

    /**
     * Fills the preview from baseData's current step; the image loads through ImageLoader with the
     * shared default options.
     */
    private void setPreview(BaseData baseData) {
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) mottoTextWrapper.getLayoutParams();
        layoutParams.topMargin = ViewUtils.dpToPx(getContext(), 20);
        mottoTextWrapper.setLayoutParams(layoutParams);

        DailyStep dailyStep = baseData.getCurrStep();
        String equipmentString = baseData.getEquipmentOnly(baseData.getCurrStep());

        mottoPreviewDetail.setText(baseData.getActionNameToShowInMotto(dailyStep));
        mottoEquipment.setText(equipmentString);
        ImageLoader.getInstance().displayImage(baseData.getPreviewImage(dailyStep), mottoPreviewImage,
                UILHelper.INSTANCE.getDefaultOptions());
    }

    private void setMotto() {
        if (singleMottoData != null) {
            mottoContent.setText(singleMottoData.getContent());
            // Leading spaces and a dash are prepended to the author name.
            mottoAuthor.setText("   ——" + singleMottoData.getAuthor());
            eventLog(singleMottoData);
        }
    }

    public void setPause(boolean value) {
        isPause = value;
    }

    /**
     * Logs the same motto id to two tracking channels, each with its own event and key names.
     */
    private void eventLog(MottoEntity.MottoData mottoData) {
        Map<String, String> mapEvent = new HashMap<>();
        mapEvent.put("mottoId", mottoData.get_id());
        EventLogWrapperUtil.onEvent(getContext(), "training_showMotto", mapEvent);

        Map<String, Object> args = new HashMap<>();
        args.put("motto_id", mottoData.get_id());
        AnalyticsAPI.track("training_motto_show", args);
    }

    /**
     * Picks margin sets by current orientation; the layout params are changed in place, so
     * requestLayout is needed for them to apply.
     */
    public void updateUIForNewOrientation() {
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        LayoutParams layoutParams = (LayoutParams) mottoTextWrapper.getLayoutParams();
        layoutParams.topMargin = ViewUtils.dpToPx(getContext(), isLandscape ? TEXT_WRAPPER_MARGIN_TOP_LANDSCAPE_DP : TEXT_WRAPPER_MARGIN_TOP_PORTRAIT_DP);
        layoutParams.leftMargin = layoutParams.rightMargin = ViewUtils.dpToPx(getContext(), isLandscape ? TEXT_WRAPPER_MARGIN_LEFT_RIGHT_LANDSCAPE_DP : TEXT_WRAPPER_MARGIN_LEFT_RIGHT_PORTRAIT_DP);

        LayoutParams explainLayoutParams = (LayoutParams) mottoExplainWrapper.getLayoutParams();
        explainLayoutParams.bottomMargin = ViewUtils.dpToPx(getContext(), isLandscape ? EXPLAIN_WRAPPER_MARGIN_BOTTOM_LANDSCAPE_DP : EXPLAIN_WRAPPER_MARGIN_BOTTOM_PORTRAIT_DP);
        this.requestLayout();
    }

    private void initView(View rootView) {
        btnSkipRestInMotto = (TextView) rootView.findViewById(R.id.btn_skip_rest_in_motto);
        mottoContent = (TextView) rootView.findViewById(R.id.motto_content);
        mottoAuthor = (TextView) rootView.findViewById(R.id.motto_author);
        mottoTextWrapper = (RelativeLayout) rootView.findViewById(R.id.motto_text_wrapper);
        mottoPreviewImage = (ImageView) rootView.findViewById(R.id.motto_preview_image);
        mottoEquipment = (TextView) rootView.findViewById(R.id.motto_equipment);
        mottoPreviewTitle = (TextView) rootView.findViewById(R.id.motto_preview_title);
        mottoPreviewDetail = (TextView) rootView.findViewById(R.id.motto_preview_detail);
        mottoExplainWrapper = (RelativeLayout) rootView.findViewById(R.id.motto_explain_wrapper);
        textQuestionInMotto = (TextView) rootView.findViewById(R.id.text_question_in_motto);
        textQuestionCountdownInMotto = (TextView) rootView.findViewById(R.id.text_question_countdown_in_motto);
        pickerQuestionOptionInMotto = (WheelStraightPicker) rootView.findViewById(R.id.picker_question_option_in_motto);
        questionMottoWrapper = (RelativeLayout) rootView.findViewById(R.id.question_motto_wrapper);

        pauseIconPlay = (ImageView) rootView.findViewById(R.id.pause_icon_play);
        pauseInMotto = (RelativeLayout) rootView.findViewById(R.id.pause_in_motto);

        // rootView is this view itself, because inflate with a non-null root attaches to it and
        // returns that root, so both lookup styles search the same tree.
        restCircleView = (CircleRestView) findViewById(R.id.rest_circleview);
        restInMotto = (RelativeLayout) findViewById(R.id.normal_rest_in_motto);
    }

    /**
     * Shared by the skip button and the whole view in plain rest mode.
     */
    private final OnClickListener restOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            finishRest();
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A shut-down executor rejects new tasks, so without this a reattached view would fail in
        // setDataForRest when scheduling the countdown.
        if (schedule.isShutdown()) {
            schedule = Executors.newScheduledThreadPool(1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops any running countdown without sending RestFinishEvent.
        schedule.shutdownNow();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only TV remotes get these shortcuts: MENU opens the preview, and center or enter resumes
        // from pause or ends the rest. The key is passed to super in every case.
        if (ViewUtils.isTv(pauseInMotto.getContext())) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_MENU:
                    EventBus.getDefault().post(new OpenPreviewActivityEvent());
                    break;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    if (pauseInMotto.getVisibility() == View.VISIBLE) {
                        EventBus.getDefault().post(new PauseFinishEvent());
                    } else {
                        finishRest();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
