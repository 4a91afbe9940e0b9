/*
 * Shows one exercise preview page: a muted, looping video together with a title and an HTML
 * description in a WebView. onCreateView binds the views, registers for EventBus page-change
 * events and reads the step and page index from the arguments. It then sizes the video area on
 * layout, fills the text and fetches the video into SdcardUtils.videoPath unless a file is already
 * there. A cached or downloaded file is checked against the exercise's hash before it goes to the
 * player. The prepared callback and onEvent share isPrepared and shouldStartAfterPrepared to
 * decide whether this page plays, pauses or rewinds. onDestroyView stops playback and tears down
 * the event subscription and the views.
 */
package com.gartetro.androidtv.activity.training.preview;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.training.event.PreviewPageChangeEvent;
import com.gartetro.androidtv.uibase.TVWebView;
import com.gartetro.androidtv.uilib.CircleProgressView;
import com.gartetro.androidtv.uilib.scrollable.ScrollUtils;
import com.gartetro.androidtv.utils.common.Util;
import com.gartetro.androidtv.utils.error.CatchedReportHandler;
import com.gartetro.androidtv.utils.file.UriUtil;
import com.gartetro.keep.common.utils.ToastUtils;
import com.gartetro.keep.data.model.home.DailyExerciseData;
import com.gartetro.keep.data.model.home.DailyStep;
import com.gartetro.keep.domain.utils.file.FileUtils;
import com.gartetro.keep.domain.utils.file.SdcardUtils;
import com.gartetro.keep.logger.KLog;
import com.gartetro.keep.training.ijk.TextureVideoViewWIthIjk;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class VideoPreviewFragment extends Fragment {
    /**
     * Bundle keys written by newInstance and read back in onCreateView.
     */
    private final static String DAILY_STEP_ARG = "dailyStep";

    private final static String IS_MALE_ARG = "isMale";

    private final static String INDEX_ARG = "index";

    private final static String IS_FIRST_PAGE_ARG = "firstPage";

    @Bind(R.id.layoutVideo)
    FrameLayout layoutVideo;
    @Bind(R.id.previewvideo)
    TextureVideoViewWIthIjk previewVideo;

    @Bind(R.id.preview_loading_progress)
    CircleProgressView previewLoadingProgress;
    private DailyStep dailyStep;
    @Bind(R.id.videomask)
    RelativeLayout videoMask;

    @Bind(R.id.preview_title)
    TextView previewTitle;

    @Bind(R.id.webview_preview)
    TVWebView webViewDes;

    /**
     * Path of the video relative to SdcardUtils.videoPath, derived from the remote URL in
     * downloadVideo. The download callback compares against it before playing.
     */
    private String videoSavePath;

    /**
     * This page's position, compared with PreviewPageChangeEvent.getCurrPosition to decide whether
     * this page is the one that should play.
     */
    private int index;

    private boolean isFirstPage;

    /**
     * Set by onEvent while the player is not yet prepared, and read in handleWithPrepared.
     */
    private boolean shouldStartAfterPrepared;

    /**
     * Until this is true, onEvent only records shouldStartAfterPrepared and does not touch the
     * player.
     */
    private boolean isPrepared;

    /**
     * Expected hash of the video file. It stays empty until fillData reads it from the exercise,
     * and both playVideo and the error listener use it to detect a damaged file.
     */
    private String videoDefaultHash = "";

    /**
     * Source video dimensions captured on layout, passed to transformVideo in the non-normal
     * sizing mode.
     */
    private int currentVideoWidth;

    private int currentVideoHeight;

    /**
     * Fraction added to the view width for the fixed surface size in non-normal mode, e.g. width
     * 1000 gives 1000 + 400 = 1400.
     */
    private static final float SCALE_VIDEO = 0.4f;

    /**
     * One client per fragment; the Host header added in downloadVideo stays on the client for any
     * later request.
     */
    private final AsyncHttpClient client = new AsyncHttpClient();

    /**
     * Packs the step, gender flag, index and first-page flag into the arguments bundle so they
     * survive fragment recreation.
     */
    public static VideoPreviewFragment newInstance(DailyStep dailyStep, boolean isMale, int index, boolean isFirstPage) {
        VideoPreviewFragment fragment = new VideoPreviewFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(DAILY_STEP_ARG, dailyStep);
        arguments.putBoolean(IS_MALE_ARG, isMale);
        arguments.putInt(INDEX_ARG, index);
        arguments.putBoolean(IS_FIRST_PAGE_ARG,isFirstPage);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_land_video_preview, container, false);
        // Views must be bound before initChild sizes and fills them, and before registering,
        // because a delivered event can reach previewVideo.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // dailyStep has to be read before initChild, because both fillData and the layout listener
        // read its exercise.
        dailyStep = (DailyStep) getArguments().getSerializable(VideoPreviewFragment.DAILY_STEP_ARG);
        index = getArguments().getInt(INDEX_ARG);
        isFirstPage = getArguments().getBoolean(IS_FIRST_PAGE_ARG);
        initChild();
        initMediaPlayer();
        return view;
    }

    private void initMediaPlayer() {
        // On each prepare, the listener hides the mask, applies the play/pause decision and then
        // mutes the player.
        previewVideo.setOnPreparedListener(mediaPlayer -> {
            handleWithPrepared();
            mediaPlayer.setVolume(0f, 0f);
        });

        // Loop the preview video
        previewVideo.setOnCompletionListener(mediaPlayer -> {
            previewVideo.seekTo(0);
            previewVideo.start();
        });
        // Re-checks the saved file to choose the message. A missing file or a hash mismatch each
        // get their own dialog, and a mismatched file is deleted so a later visit downloads it
        // again. Otherwise a generic dialog appears unless what is 100. Every error returns true,
        // i.e. reported as handled.
        previewVideo.setOnErrorListener((mp, what, extra) -> {
            KLog.d("media player error code", String.valueOf(what));
            File video = new File(SdcardUtils.videoPath + videoSavePath);
            if (!video.exists()) {
                showErrorDialog("视频文件不存在，暂时无法播放");
            } else if (!FileUtils.isFileExistAndMD5Checked(video.getAbsolutePath(), videoDefaultHash)) {
                showErrorDialog("视频文件已损坏，暂时无法播放");
                Util.deleteFile(video.getAbsolutePath());
            } else if (100 != what) {
                showErrorDialog("播放出了点问题，请稍后再试");
            }
            return true;
        });
    }


    /**
     * If a page change already chose this page, it starts now. Otherwise the first page starts
     * after 100 ms, skipped if onDestroyView has cleared previewVideo by then. Any other page is
     * started, paused and rewound to 0, so it waits at its beginning for a page-change event.
     */
    private void handleWithPrepared() {
        isPrepared = true;
        videoMask.setVisibility(View.GONE);
        if (shouldStartAfterPrepared) {
            previewVideo.start();
        } else if(isFirstPage) {
            previewVideo.postDelayed(() -> {
                if(previewVideo!=null){
                    previewVideo.start();
                }
            },100);
        } else {
            previewVideo.start();
            previewVideo.pause();
            previewVideo.seekTo(0);
        }

        // Focus moves to the description, with a null check because destroyWebView can clear the
        // field.
        if(webViewDes!=null){
            webViewDes.setFocusable(true);
            webViewDes.requestFocus();
        }
    }

    /**
     * Called by EventBus for each PreviewPageChangeEvent while registered; once prepared, only
     * positions 0 and 1 are acted on. Example with index 1: scrolling from position 0 pauses and
     * rewinds this page, settling on 1 starts it, and settling on 0 pauses and rewinds it.
     */
    public void onEvent(PreviewPageChangeEvent previewPageChangeEvent) {
        if (isPrepared) {
            if (previewPageChangeEvent.getCurrPosition() < 2) {
                if (previewPageChangeEvent.isInScroll()) {
                    previewVideo.pause();
                    if (index != previewPageChangeEvent.getCurrPosition()) {
                        previewVideo.seekTo(0);
                    }
                } else {
                    if (index == previewPageChangeEvent.getCurrPosition()){
                        previewVideo.start();
                    }else {
                        previewVideo.pause();
                        previewVideo.seekTo(0);
                    }

                }
            }
        } else {
            // Not prepared yet: remember whether this page should start playing once ready
            shouldStartAfterPrepared = !previewPageChangeEvent.isInScroll() && previewPageChangeEvent.getCurrPosition() == this.index;
        }

    }

    /**
     * Sizing is only registered here as a layout listener; fillData then sets the text and starts
     * the video fetch.
     */
    private void initChild() {
        adjustVideoHeight();
        fillData();
    }

    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    private void fillData() {
        // When the step has no exercise, nothing is filled or downloaded and the player never gets
        // a path.
        DailyExerciseData dailyExerciseData = dailyStep.getExercise();
        if (previewTitle != null) {
            if (dailyExerciseData != null) {
                previewTitle.setText("" + dailyExerciseData.getName());

                webViewDes.getSettings().setSupportZoom(false);
                webViewDes.getSettings().setDefaultTextEncodingName("UTF-8");
                webViewDes.getSettings().setJavaScriptEnabled(true);
                webViewDes.setLayerType(View.LAYER_TYPE_HARDWARE,null);

                StringBuffer html = new StringBuffer(dailyExerciseData.getDescription());

                String css = "<head>" +
                        "<link rel=\"stylesheet\" href=\"file:///android_asset/exstyle.css\" type=\"text/css\" />" +
                        "</head>";

                // Inject the stylesheet right after the opening <html> tag, or at the start if there is none
                int index = html.indexOf("<html>");
                // Example: for "<html><body>x</body></html>" indexOf returns 0 and the head goes
                // in at 6; for "<p>x</p>" it returns -1 and the head goes first.
                html.insert(index < 0 ? 0 : index + 6, css);

                webViewDes.loadDataWithBaseURL("http://media.example", String.valueOf(html), "text/html", "UTF-8",null);
                // Color 0 is fully transparent, so the layout behind shows through the
                // description.
                webViewDes.setBackgroundColor(0);

                // The hash is stored before downloadVideo, whose cached-file path calls playVideo
                // at once and checks against it.
                videoDefaultHash = dailyExerciseData.getVideo().getDefaultHash();
                downloadVideo(dailyExerciseData.getVideo().getUrl());
            }
        }
    }

    private void downloadVideo(String path) {
        // The local relative path comes from UriUtil.getReplacedPath. It is written to the field
        // and also kept in a final copy, so the success callback can tell whether the fragment has
        // since moved to another video.
        final String pathToSave = videoSavePath = UriUtil.getReplacedPath(path);
        File localFile = new File(SdcardUtils.videoPath + pathToSave);
        // A file that already exists is played without downloading; otherwise the mask and
        // progress are shown while the URL is fetched to a temporary file.
        if (localFile.exists()) {
            playVideo();
        } else {
            videoMask.setVisibility(View.VISIBLE);
            previewLoadingProgress.setVisibility(View.VISIBLE);
            try {
                // The Host header comes from the URL; if the URL cannot be parsed, the stack trace
                // is printed and the request is still sent.
                client.addHeader("Host", new URL(path).getHost());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            client.get(path, new FileAsyncHttpResponseHandler(previewVideo.getContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                    // The partial file is removed, and the toast is shown only while the fragment
                    // is attached to an activity.
                    FileUtils.deleteFileSafely(file);
                    if (getActivity() != null) {
                        ToastUtils.show("下载视频失败,请稍后重试");
                    }
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, File file) {
                    if (file != null) {
                        KLog.d("path is", file.getName());
                        File newFile = new File(SdcardUtils.videoPath + pathToSave);
                        try {
                            // The download lands in a temp file and is copied to its final path. A
                            // failed temp delete is only reported and does not stop playback. On
                            // IOException nothing plays, the progress bar is hidden and a toast is shown.
                            FileUtils.copyFile(file, newFile);
                            boolean isSuccess = file.delete();
                            if(!isSuccess){
                                CatchedReportHandler.catchedReport(PreviewActivity.class,"downloadVideo.onSuccess()","delete error");
                            }
                            // Only play if this is still the video the fragment is showing
                            if (pathToSave.equals(videoSavePath)) {
                                playVideo();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (previewLoadingProgress != null) {
                                previewLoadingProgress.setVisibility(View.GONE);
                            }
                            if (getActivity() != null) {
                                ToastUtils.show("下载视频失败,请稍后重试");
                            }
                        }
                    }
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    super.onProgress(bytesWritten, totalSize);
                    KLog.d("bytesWritten", bytesWritten + "/" + totalSize);
                    // Percentage from bytes received, e.g. 512 of 2048 gives 0.25 × 100 = 25.
                    int progress = (int)(((float)bytesWritten/(float)totalSize)*100f);
                    if (previewLoadingProgress != null) {
                        previewLoadingProgress.setProgress(progress);
                    }
                }
            });
        }
    }

    /**
     * Shared end point for the cached and downloaded paths. It hides the progress and hands the
     * file to the player only if the file exists and passes FileUtils.isFileExistAndMD5Checked
     * against videoDefaultHash. It does nothing once stopMediaPlayer has cleared previewVideo, as
     * when a download finishes after the view is gone.
     */
    private void playVideo() {
        if (previewVideo != null) {
            previewLoadingProgress.setVisibility(View.GONE);
            File video = new File(SdcardUtils.videoPath + videoSavePath);
            if (!video.exists()) {
                showErrorDialog("视频文件不存在，暂时无法播放");
            } else if (!FileUtils.isFileExistAndMD5Checked(video.getAbsolutePath(), videoDefaultHash)) {
                showErrorDialog("视频文件已损坏，暂时无法播放");
                Util.deleteFile(video.getAbsolutePath());
            } else {
                previewVideo.setVideoPath(SdcardUtils.videoPath + videoSavePath);
            }
        }
    }

    private void adjustVideoHeight() {
        if (previewVideo != null) {
            // The listener reads sizes only after the view has been laid out, and checks
            // previewVideo for null in case the view was released first.
            ScrollUtils.addOnGlobalLayoutListener(previewVideo, () -> {
                if(previewVideo !=null){
                    currentVideoWidth = previewVideo.getVideoWidth();
                    currentVideoHeight = previewVideo.getVideoHeight();

                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layoutVideo.getLayoutParams();

                    int videoWidth = previewVideo.getWidth();

                    // Height defaults to the view width, a square box. In normal mode it becomes
                    // 16:9 with integer division first: width 1280 gives 1280 / 16 * 9 = 720, and
                    // width 1000 gives 62 * 9 = 558.
                    int videoHeight = videoWidth;

                    if (dailyStep.getExercise().getVideo().isShouldModeByNormal()) {
                        videoHeight = videoWidth/ 16 * 9;
                    } else {
                        // Otherwise the box stays square while the surface is set to 1.4 times the
                        // width and transformed using the source size read above.
                        int fixedSize = (int) (videoWidth + videoWidth * SCALE_VIDEO);
                        previewVideo.setFixedSize(fixedSize, fixedSize);
                        previewVideo.transformVideo(currentVideoWidth, currentVideoHeight);
                    }

                    lp.height = videoHeight;
                    layoutVideo.setLayoutParams(lp);

                    // The mask gets the same height, so it covers exactly the video area while
                    // loading.
                    RelativeLayout.LayoutParams lpMask = (RelativeLayout.LayoutParams) videoMask.getLayoutParams();
                    lpMask.height = videoHeight;
                    videoMask.setLayoutParams(lpMask);
                }

            });


        }
    }

    /**
     * Stops playback and drops previewVideo, unbinds the views, and unregisters from EventBus so
     * no more page events arrive, then releases the WebView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopMediaPlayer();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        destroyWebView();
    }

    /**
     * Detaches the WebView from its parent before destroying it, then drops the reference; it does
     * nothing when the field is already null.
     */
    private void destroyWebView() {
        if (webViewDes != null) {
            ViewGroup parent = (ViewGroup) webViewDes.getParent();
            if (parent != null) {
                parent.removeView(webViewDes);
            }
            webViewDes.removeAllViews();
            webViewDes.destroy();
            webViewDes = null;
        }
    }

    /**
     * Clearing previewVideo makes the delayed start, playVideo and showErrorDialog do nothing for
     * callbacks that arrive later.
     */
    private void stopMediaPlayer() {
        if (previewVideo != null) {
            previewVideo.stopPlayback();
            previewVideo = null;
        }
    }

    /**
     * Shows a modal message only while the video view exists and the fragment has an activity. Its
     * single button finishes the activity unless it is already finishing, and touches outside the
     * dialog do not dismiss it.
     */
    private void showErrorDialog(String hint) {
        if (previewVideo != null) {
            if(getActivity()!=null){
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(hint);
                builder.setTitle("提示");
                builder.setPositiveButton("确定", (dialog, which) -> {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getActivity().finish();
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }
    }

}
