/*
 * Uploads a finished workout's log to the training service, retrying on failure, and on success
 * shows a QR code that points at the saved log, then closes itself after a delay. onCreate starts
 * the upload only on a fresh launch. sendTrainingLog reads the workout data and total time from
 * the intent and shows the spinner. sendTrainingLogTask then builds the request body through
 * convertTrainingSendLogData and enqueues it. The shared counter sendCount caps the attempts. The
 * success callback draws the QR bitmap and posts finishRunnable on the progress bar, and finish
 * removes it again.
 */
package com.gartetro.androidtv.activity.training.core;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.zxing.WriterException;
import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.main.event.RefreshMainDataEvent;
import com.gartetro.androidtv.uibase.BaseActivity;
import com.gartetro.androidtv.uilib.EncodingHandler;
import com.gartetro.androidtv.utils.error.CatchedReportHandler;
import com.gartetro.androidtv.utils.file.SpWrapper;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.analytics.AnalyticsAPI;
import com.gartetro.keep.common.utils.TimeConvertUtils;
import com.gartetro.keep.common.utils.ToastUtils;
import com.gartetro.keep.data.http.KeepCallback;
import com.gartetro.keep.data.model.logdata.TrainingLogResponse;
import com.gartetro.keep.data.model.logdata.TrainingLogVendorData;
import com.gartetro.keep.data.model.logdata.TrainingSendLogData;
import com.gartetro.keep.domain.utils.GenderUtils;
import com.gartetro.keep.domain.utils.SystemUtils;
import com.gartetro.keep.logger.KLog;
import com.gartetro.keep.training.core.BaseData;
import com.gartetro.keep.training.utils.VideoDraftHelper;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class SendTrainLogActivity extends BaseActivity {
    /**
     * Incremented before each request, so the fifth failure ends the retries and at most five
     * requests are made.
     */
    private int sendCount;//发送记录次数，上传超过5次失败后，不再上传
    @Bind(R.id.image_layout_bg)
    ImageView imgLayoutBackground;
    @Bind(R.id.id_upload_train_log_qc)
    ImageView upLoadTrainLogQC;
    @Bind(R.id.layout_send_training_log_tip)
    RelativeLayout layoutSendTrainingLogTip;
    @Bind(R.id.id_upload_train_log_tip)
    ImageView imgUploadTrainLogTip;
    private BaseData baseData;
    private int totalTime;
    @Bind(R.id.id_upload_train_log_qc_progressbar)
    ProgressBar progressBar;
    @Bind(R.id.id_get_qc_failed)
    TextView qcGetFailed;
    @Bind(R.id.id_get_qc_failed_txt)
    TextView qcGetFailedTxt;

    /**
     * Posted on progressBar by countdownQC so the screen closes on its own once the QR code has
     * been shown for a while.
     */
    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_train_log);
        ButterKnife.bind(this);

        // A restored instance skips the upload, so recreating the activity does not start a second
        // upload of the same log.
        if (savedInstanceState == null) {
            sendTrainingLog();
        }
    }

    /**
     * Passing true shows the spinner and hides both failure texts; passing false does the reverse,
     * which happens only after the last retry fails.
     */
    private void setViewState(boolean isShow) {
        progressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
        qcGetFailed.setVisibility(isShow ? View.GONE : View.VISIBLE);
        qcGetFailedTxt.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * The mood value defaults to 2 when the intent has no "currentEmoji" extra, and the end time
     * is read from the clock on every call. It is called again on final failure to log the
     * payload, so that logged copy carries a later end time than the one sent.
     */
    private TrainingSendLogData convertTrainingSendLogData() {
        TrainingSendLogData.Builder builder = new TrainingSendLogData.Builder(baseData.getDailyWorkout().get_id(),
                getIntent().getIntExtra("currentEmoji", 2),
                baseData.getExerciseCount(), System.currentTimeMillis(),
                TimeConvertUtils.convertToTimestampFromTZString(baseData.getStartTime()), totalTime,
                baseData.getGroupLogDataList(), GenderUtils.getTrainGenderId(KApplication.getSharedPreferenceProvider()).toLowerCase())
                .device(new TrainingLogVendorData("Keep", "AndroidTV"));
        // Schedule wins over boot camp, and boot camp wins over suit; a plain workout gets none of
        // these ids and no trainingSource.
        if (baseData.isFromSchedule()) {
            builder.scheduleId(KApplication.getScheduleProvider().getCurrentScheduleId())
                    .scheduleDay(baseData.getScheduleDay())
                    .trainingSource("scheduleV2");
        } else if (baseData.isFromBootCamp()) {
            builder.bootCampId(baseData.getBootCampId())
                    .bootCampDay(baseData.getBootCampDay())
                    .trainingSource("bootcamp");
        } else if (baseData.isFromSuit()) {
            builder.suitId(baseData.getSuitId()).suitDay(baseData.getSuitDay()).trainingSource("suit");
        }
        builder.timezone(TimeConvertUtils.getTimeZone());
        builder.clientVersion(SystemUtils.getAppVersion(this));
        return builder.build();
    }

    private void sendTrainingLog() {
        Intent intent = getIntent();
        // baseData and totalTime must be set before sendTrainingLogTask runs, because every retry
        // rebuilds the request from them.
        baseData = (BaseData) intent.getSerializableExtra("baseData");
        totalTime = intent.getIntExtra("totalTime", 0);
        setViewState(true);
        sendTrainingLogTask();
    }

    private void sendTrainingLogTask() {
        try {
            // Counted before the request is built, so the first attempt already makes it 1.
            sendCount++;
            Call<TrainingLogResponse> call;
            // Yoga plans post to a separate endpoint, and their QR link later uses the yoga log id
            // instead of the training log id.
            if ("yoga".equals(baseData.getPlanType())) {
                call = KApplication.getRestDataSource().getTrainingService().saveYogaLog(convertTrainingSendLogData());
            } else {
                call = KApplication.getRestDataSource().getTrainingService().saveTrainingLog(convertTrainingSendLogData());
            }
            call.enqueue(new KeepCallback<TrainingLogResponse>() {
                @Override
                public void success(TrainingLogResponse result) {
                    layoutSendTrainingLogTip.setVisibility(View.VISIBLE);
                    //清楚草稿中的训练视频
                    VideoDraftHelper.getInstance().markVideoAsFinish();
                    try {
                        // Only workouts started from a schedule, boot camp or suit post
                        // RefreshMainDataEvent, keyed by the workout id.
                        if (baseData.isFromSchedule() || baseData.isFromBootCamp() || baseData.isFromSuit()) {
                            EventBus.getDefault().post(new RefreshMainDataEvent(baseData.getDailyWorkout().get_id()));
                        }
                        // For a non-yoga plan the link ends in "&trainingType=normal" after the
                        // returned training log id; for yoga it ends in "&trainingType=yoga".
                        String qrcode = "keep://qrcode?type=tweet&traininglog=" +
                                ("yoga".equals(baseData.getPlanType()) ? result.getData().getYogaLogId() : result.getData().getTrainingLog()) +
                                "&trainingType=" + ("yoga".equals(baseData.getPlanType()) ? "yoga" : "normal");
                        // The logo drawable is passed in with the text, and 250 is the requested
                        // image size.
                        Bitmap qrCode = EncodingHandler.createQRImage(qrcode, BitmapFactory.decodeResource(KApplication.getContext().getResources(), R.drawable.qc_keep_logo), 250);
                        upLoadTrainLogQC.setImageBitmap(qrCode);
                        Map<String, Object> map = new HashMap<>();
                        // The "login" flag is true only when the stored login_type equals "0".
                        map.put("login", SpWrapper.COMMON.getValueFromKey("login_type").equals("0"));
                        AnalyticsAPI.track("tv_entry_barcode_show", map);
                        // The auto-close timer starts only if the QR image was built; a
                        // WriterException skips both the analytics event and the timer.
                        countdownQC();
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                    // Runs whether or not the QR code was built, so the spinner never stays up
                    // after a successful upload.
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void failure(int errorCode) {
                    // Worked example: attempts 1 to 4 fail and sendCount goes from 1 to 4, so each
                    // one retries; the fifth failure sees 5 and stops.
                    if (sendCount >= 5/*超过5次就算了*/) {
                        setViewState(false);
                        ToastUtils.show("服务器故障，上传训练记录失败");
                        CatchedReportHandler.catchedReport(SendTrainLogActivity.class, "sendLogTask()", "upload train log failure" + convertTrainingSendLogData().toString());
                        KLog.d("Error: ", "upload train log failure" + convertTrainingSendLogData().toString());
                    } else {
                        // Retries at once with no delay, by starting a new request from inside the
                        // failure callback.
                        sendTrainingLogTask();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // Drops any pending auto-close so it cannot fire after the screen has already been closed.
        progressBar.removeCallbacks(finishRunnable);
        finishRunnable = null;
        super.finish();
    }

    private void countdownQC() {
        // 600000 ms is ten minutes after the QR code appears.
        progressBar.postDelayed(finishRunnable, 600000);
    }

}
