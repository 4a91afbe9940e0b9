/*
 * A focusable panel that shows either a rest countdown or a pause screen, together with a randomly
 * picked motto and a preview of the current step. Callers pick the mode with setDataForRest or
 * setDataForPause, and both refresh the motto and the preview from the given BaseData. In rest
 * mode a one-thread scheduler ticks once a second. Each tick posts back to the UI thread to count
 * down and redraw the circle until the rest ends. Rest and pause end by posting RestFinishEvent or
 * PauseFinishEvent on the default EventBus. The scheduler is shut down on detach and recreated on
 * attach.
 */
package com.gartetro.androidtv.activity.training.core.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.training.core.BaseData;
import com.gartetro.androidtv.activity.training.core.event.OpenPreviewActivityEvent;
import com.gartetro.androidtv.activity.training.core.event.PauseFinishEvent;
import com.gartetro.androidtv.activity.training.core.event.RestFinishEvent;
import com.gartetro.androidtv.uilib.CircleRestView;
import com.gartetro.androidtv.utils.ui.DisplayUtil;
import com.gartetro.androidtv.utils.view.TrainImageViewHelper;
import com.gartetro.androidtv.utils.view.UILHelper;
import com.gartetro.keep.data.model.home.DailyStep;

import de.greenrobot.event.EventBus;

import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MottoView extends RelativeLayout {
    /**
     * Picked once in the constructor, so this instance shows the same motto every time it is
     * filled.
     */
    private String singleMotto;
    private ScheduledExecutorService schedule;
    /**
     * Null whenever no rest is running. The tick checks this, so ticks already posted before
     * finishRest ran do nothing.
     */
    private ScheduledFuture<?> scheduleFuture;
    /**
     * Seconds left in the current rest; finishRest sets it to 0.
     */
    private int currRestCount;
    /**
     * Set only through setPause. While it is true, ticks leave the count and the circle unchanged.
     */
    private boolean isPause;

    @Bind(R.id.motto_content)
    TextView mottoContent;
    @Bind(R.id.motto_author)
    TextView mottoAuthor;
    @Bind(R.id.rest_circleview)
    CircleRestView restCircleview;
    @Bind(R.id.rest_in_motto)
    RelativeLayout restInMotto;
    @Bind(R.id.pause_icon_play)
    ImageView pauseIconPlay;
    @Bind(R.id.pause_in_motto)
    RelativeLayout pauseInMotto;
    @Bind(R.id.motto_preview_image)
    ImageView mottoPreviewImage;
    @Bind(R.id.motto_equipment)
    TextView mottoEquipment;
    @Bind(R.id.motto_preview_title)
    TextView mottoPreviewTitle;
    @Bind(R.id.motto_preview_detail)
    TextView mottoPreviewDetail;
    @Bind(R.id.motto_explain_container)
    RelativeLayout mottoExplainContainer;
    @Bind(R.id.motto_text_wrapper)
    RelativeLayout mottoTextWrapper;

    /**
     * Attached to the whole view only in rest mode, so a click ends the rest early.
     * setDataForPause removes it again.
     */
    private OnClickListener restOnClickListener = v -> finishRest();

    public MottoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.motto_wrapper_in_accompany, this);
        setFocusable(true);
        ButterKnife.bind(this);
        String[] mottoes = getResources().getStringArray(R.array.motto);
        // The index falls in 0 to length minus 1. An empty motto array makes nextInt throw here.
        singleMotto = mottoes[new Random().nextInt(mottoes.length)];
        // A single worker thread means ticks never overlap; all UI work is posted back to the main
        // thread.
        schedule = Executors.newScheduledThreadPool(1);

        mottoExplainContainer.setOnClickListener(v -> EventBus.getDefault().post(new OpenPreviewActivityEvent()));
    }

    public void setDataForRest(final int restSeconds, BaseData baseData) {
        uniqueSetData(baseData);
        pauseInMotto.setVisibility(GONE);
        restInMotto.setVisibility(VISIBLE);
        mottoPreviewTitle.setText("接下来:");

        currRestCount = restSeconds;
        // Passing the remaining count as the total gives 0 percent, so the circle starts empty and
        // shows the full count.
        setRestView(currRestCount);
        // Ticks every second after a one-second delay. Each tick decrements, then draws, so with
        // restSeconds 3 the circle shows 3, 2, 1, 0 and the rest ends on the third tick.
        // While paused, ticks still fire but change nothing.
        scheduleFuture = schedule.scheduleAtFixedRate(() -> post(() -> {
            if (!isPause && scheduleFuture != null) {
                --currRestCount;
                // Passes the original total, so progress follows elapsed time. With restSeconds 10
                // and 7 left, (10 - 7) / 10 gives 30 percent.
                setRestView(restSeconds);
                if (currRestCount <= 0) {
                    finishRest();
                }
            }
        }), 1000, 1000, TimeUnit.MILLISECONDS);
        setOnClickListener(restOnClickListener);
    }

    /**
     * Progress is the elapsed share of restSeconds, truncated to an int and clamped at 0. The
     * centre text shows the remaining count.
     */
    private void setRestView(final int restSeconds) {
        int percent = (int) (((float) (restSeconds - currRestCount) / restSeconds) * 100);
        restCircleview.setProgress(percent <= 0 ? 0 : percent);
        restCircleview.setCurrentText(currRestCount);
    }

    private void finishRest() {
        currRestCount = 0;
        if (scheduleFuture != null) {
            // cancel(true) stops further ticks. Nulling the handle also makes any tick already
            // queued on the UI thread skip its work.
            scheduleFuture.cancel(true);
            scheduleFuture = null;
        }
        EventBus.getDefault().post(new RestFinishEvent());
    }

    public void setDataForPause(BaseData baseData) {
        uniqueSetData(baseData);
        pauseInMotto.setVisibility(VISIBLE);
        restInMotto.setVisibility(GONE);
        mottoPreviewTitle.setText("当前:");

        // Removes the rest listener, so a click on the panel no longer ends anything. In this mode
        // only the play icon or the centre or Enter key posts PauseFinishEvent.
        setOnClickListener(null);
        pauseIconPlay.setOnClickListener(v -> EventBus.getDefault().post(new PauseFinishEvent()));
    }

    private void uniqueSetData(BaseData baseData) {
        setMotto();
        setPreview(baseData);
    }

    private void setPreview(BaseData baseData) {
        final RelativeLayout.LayoutParams layoutParams = (LayoutParams) mottoTextWrapper.getLayoutParams();
        // The wrapper sits 75dp down for a step in accompany mode and 20dp otherwise, converted to
        // pixels for this display.
        layoutParams.topMargin = DisplayUtil.dip2px(getContext(), baseData.isInAccompany() ? 75 : 20);
        mottoTextWrapper.setLayoutParams(layoutParams);

        final DailyStep currStep = baseData.getCurrStep();
        final String equipment = baseData.getEquipmentOnly(baseData.getCurrStep());

        mottoPreviewDetail.setText(baseData.getActionNameToShowInMotto(currStep));
        mottoEquipment.setText(equipment);
        TrainImageViewHelper.displayTrainImage(baseData.getPreviewImage(currStep), mottoPreviewImage,
                UILHelper.INSTANCE.getDefaultOptions());
    }

    @SuppressLint("SetTextI18n")
    private void setMotto() {
        // Every motto entry must contain the separator. The text after the first separator becomes
        // the author line, and an entry without one throws ArrayIndexOutOfBoundsException at index
        // 1.
        final String[] mottoAndAuthor = singleMotto.split("——");
        mottoContent.setText(mottoAndAuthor[0]);
        mottoAuthor.setText("   ——" + mottoAndAuthor[1]);
    }

    public void setPause(boolean isPause) {
        this.isPause = isPause;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow shuts the executor down, and a shut-down executor rejects new
        // tasks. A reattached view therefore needs a fresh one before setDataForRest schedules
        // again.
        if (schedule.isShutdown()) {
            schedule = Executors.newScheduledThreadPool(1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // shutdownNow drops the pending periodic tick, so no countdown goes on after the view
        // leaves the window.
        schedule.shutdownNow();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In pause mode, centre or Enter posts PauseFinishEvent and still falls through to super.
        // In rest mode it ends the rest and consumes the key.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (pauseInMotto.getVisibility() == VISIBLE) {
                    EventBus.getDefault().post(new PauseFinishEvent());
                } else {
                    finishRest();
                    return true;
                }
                break;
            // Menu has the same effect as a click on the explanation container: it opens the
            // preview.
            case KeyEvent.KEYCODE_MENU:
                EventBus.getDefault().post(new OpenPreviewActivityEvent());
                break;
            default:
                break;
        }
        // Passes the key on to super unless a rest was just ended, so default handling still runs.
        return super.onKeyDown(keyCode, event);
    }
}
