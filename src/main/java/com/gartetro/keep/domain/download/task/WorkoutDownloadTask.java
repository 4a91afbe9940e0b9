/*
 * Downloads the media for one or more workouts as a single sequential queue, covering intro
 * videos, commentary zip packets, exercise audio, exercise videos, covers, or a whole-workout zip
 * packet. addWorkoutDownloadInfo fills downloadInfoList and the byte counters. start checks free
 * space, then downloadNext works through the list by currentDownloadIndex, one file at a time.
 * Each FileDownloader callback, unzip callback or host retry calls downloadNext again to move on.
 * A failed file is retried on each host in the static domain list before its error is reported.
 * The byte counters, pause and unzip flags are shared by every callback and are reported to a
 * replaceable Listener.
 */
package com.gartetro.keep.domain.download.task;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.gartetro.keep.analytics.AnalyticsAPI;
import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.common.utils.MD5Utils;
import com.gartetro.keep.common.utils.NetUtils;
import com.gartetro.keep.data.model.home.Cover;
import com.gartetro.keep.data.model.home.DailyExerciseData;
import com.gartetro.keep.data.model.home.DailyExerciseDataVideo;
import com.gartetro.keep.data.model.home.DailyStep;
import com.gartetro.keep.data.model.home.DailyWorkout;
import com.gartetro.keep.data.model.home.InfoDownload;
import com.gartetro.keep.data.preference.SharedPreferenceProvider;
import com.gartetro.keep.data.preference.provider.CommonConfigProvider;
import com.gartetro.keep.domain.download.DownloadManager;
import com.gartetro.keep.domain.download.IDownloadTask;
import com.gartetro.keep.domain.download.KeepFileDownloadListener;
import com.gartetro.keep.domain.utils.CaughtReportHandler;
import com.gartetro.keep.domain.utils.EventLogWrapperUtil;
import com.gartetro.keep.domain.utils.GenderUtils;
import com.gartetro.keep.domain.utils.file.FilePathUtils;
import com.gartetro.keep.domain.utils.file.FileUtils;
import com.gartetro.keep.domain.utils.file.SdcardUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.exception.FileDownloadHttpException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * One queue per instance; when the queue ends, downloadNext unregisters the instance from the
 * DownloadManager it was built with.
 */
public class WorkoutDownloadTask implements IDownloadTask {
    /**
     * 预计算体积时的参数，防止下载时出现Error：ENOSPC
     */
    public static final double PARAMS_FOR_PRE_CHECK = 2.5;

    /**
     * Marks errors that carry no HTTP status; logDownload leaves out http_code when it sees this
     * value.
     */
    private static final int UNKNOWN_HTTP_STATE_CODE = 0;
    private static final String NO_CONNECTION_MSG = "no connection";
    /**
     * getErrorTypeByThrowable maps any message containing this text to NO_SPACE. The precheck
     * message in start contains it too.
     */
    private static final String THE_FILE_IS_TOO_LARGE_TO_STORE_MSG = "The file is too large to store";
    /**
     * Fixed sizes used for every audio clip and cover, both as the InfoDownload size and in the
     * byte counters, so byte totals for these files are estimates.
     */
    private static final int AUDIO_SIZE = 10 * 1024;
    private static final int COVER_SIZE = 80 * 1024;

    private final Context context;
    /**
     * Ordered queue walked by currentDownloadIndex; entries are only appended, never removed.
     */
    private final List<InfoDownload> downloadInfoList;
    /**
     * URLs already queued, checked by the add methods so a file shared between steps or workouts
     * is queued once.
     */
    private final Set<String> downloadUrlSet;
    private final DownloadManager downloadManager;

    /**
     * Last FileDownloader task created; createDownloadTask reuses it when it targets the same URL
     * and path and is not in use, which is how start resumes after pause.
     */
    private BaseDownloadTask currentDownloadTask;
    private Listener listener;
    private SharedPreferenceProvider preferenceProvider;
    private CommonConfigProvider commonConfigProvider;
    private boolean isTrainMale;
    /**
     * Sum of sizes of every queued entry.
     */
    private int totalBytes;
    /**
     * Part of totalBytes whose target file did not exist when queued; it shrinks with progress and
     * grows back on rollbacks.
     */
    private int bytesToDownload;
    /**
     * Filled only during the dry run in firstDownload; localFileBytes counts the part of
     * checkTotalBytes already on disk.
     */
    private int checkTotalBytes;
    private int localFileBytes;
    /**
     * Bytes counted as done, including sizes of files found already valid on disk.
     */
    private int finishedBytes;
    private boolean isCalculateBytes; //为true时只统计体积，不加入下载列表
    private boolean isRunning;
    private boolean isPaused;
    /**
     * Set when a commentary packet is queued, so callers know new commentary will be unpacked.
     */
    private boolean isNeedUpdateCommentary;
    private int currentDownloadIndex; //当前下载文件在列表中的下标
    private boolean shouldForceDownload; //存在需强制下载的文件时标记一下
    private boolean isUnZipping; //解压过程中不允许其他操作
    /**
     * Index into the static domain list of the next host to try for the current file; reset to 0
     * whenever the queue moves to the next file.
     */
    private int currentRetryHostIndex;

    /**
     * Starts with a no-op listener so callbacks never hit a null listener before setListener is
     * called.
     */
    public WorkoutDownloadTask(Context context,
                               CommonConfigProvider commonConfigProvider,
                               DownloadManager downloadManager) {
        this.context = context;
        this.commonConfigProvider = commonConfigProvider;
        this.downloadManager = downloadManager;
        resetListener();
        downloadUrlSet = new HashSet<>();
        downloadInfoList = new ArrayList<>();
    }

    /**
     * Detaches any caller listener by installing a no-op one; events raised afterwards are
     * dropped.
     */
    public void resetListener() {
        this.listener = new Listener() {
            @Override
            public void onSuccess() { }

            @Override
            public void onProgress(int finishedBytes, int totalBytes) { }

            @Override
            public void onError(final String url, Throwable throwable, WorkoutDownloadErrorType type) { }

            @Override
            public void onNetworkChangedToMobile() { }
        };
    }

    @Override
    public void onNetworkChangedToMobile() {
        if (isRunning && !isPaused) {
            pause();
            listener.onNetworkChangedToMobile();
        }
    }

    /**
     * Must run before start, because it sets preferenceProvider, which hasEnoughSpace,
     * addCommentary and the unzip callbacks read. It is assigned before initIsMale because
     * initIsMale reads it. A workout already marked as downloaded goes straight to per-file URL
     * mode; otherwise firstDownload chooses between URL mode and the zip packet.
     */
    public void addWorkoutDownloadInfo(DailyWorkout dailyWorkout, SharedPreferenceProvider preferenceProvider) {
        this.preferenceProvider = preferenceProvider;
        initIsMale(dailyWorkout);
        boolean shouldUrlModeDownload = preferenceProvider.getTrainDataProvider().getIsWorkoutDownloaded().get(dailyWorkout.get_id());
        if (shouldUrlModeDownload) {
            addUrlModeDownloadData(dailyWorkout);
        } else {
            firstDownload(dailyWorkout, preferenceProvider);
        }
    }

    /**
     * Runs URL mode as a dry run with isCalculateBytes true, so it only measures how much of the
     * media is already local. It then turns isCalculateBytes off and queues for real. Example: 10
     * MB of files with 6 MB on disk gives 6 > 5, so the missing files are queued one by one. With
     * 4 MB on disk the whole zip packet is queued instead.
     */
    private void firstDownload(DailyWorkout dailyWorkout, SharedPreferenceProvider preferenceProvider) {
        resetCheckBytes();
        addUrlModeDownloadData(dailyWorkout);
        isCalculateBytes = false;
        if (localFileBytes > checkTotalBytes / 2) {
            addUrlModeDownloadData(dailyWorkout);
        } else {
            addZipModeDownloadData(dailyWorkout, preferenceProvider);
        }
    }

    private void addUrlModeDownloadData(DailyWorkout dailyWorkout) {
        // Intro videos and commentary are added first, so they come first in the queue.
        addStarCourseInfo(CollectionUtils.notNull(dailyWorkout.getInfoVideos()));
        addCommentary(dailyWorkout.get_id(), dailyWorkout.getAudioPacket());
        for (DailyStep dailyStep : CollectionUtils.notNull(dailyWorkout.getSteps())) {
            DailyExerciseData dailyExerciseData = dailyStep.getExercise();
            addAudioInfo(dailyExerciseData.getAudio());
            // Novice-guide audio is added only for novice-guide workouts; a null URL is skipped by
            // addAudioInfo.
            if (dailyWorkout.isNoviceGuide()) {
                addAudioInfo(dailyExerciseData.getNoviceGuideAudio());
            }
            addVideoInfo(new ArrayList<>(Collections.singleton(dailyExerciseData.getVideo())));
            addCoverInfo(CollectionUtils.notNull(dailyExerciseData.getCovers()));
        }
    }

    /**
     * Queues only the zip packet, and only when the workout is not yet marked as downloaded and
     * the packet has a non-empty URL; no individual files are queued on this path.
     */
    private void addZipModeDownloadData(DailyWorkout dailyWorkout, SharedPreferenceProvider preferenceProvider) {
        boolean shouldUrlModeDownload = preferenceProvider.getTrainDataProvider().getIsWorkoutDownloaded().get(dailyWorkout.get_id());
        if (!shouldUrlModeDownload && dailyWorkout.getWorkoutPacket() != null && !TextUtils.isEmpty(dailyWorkout.getWorkoutPacket().getUrl())) {
            addWorkoutPacket(dailyWorkout.get_id(), dailyWorkout.getWorkoutPacket(), dailyWorkout.getAudioPacket());
        }
    }

    private void resetCheckBytes() {
        // Puts the add methods into count-only mode and clears the previous dry-run totals.
        isCalculateBytes = true;
        checkTotalBytes = 0;
        localFileBytes = 0;
    }

    @Override
    public void start() {
        if (!hasEnoughSpace()) {
            Exception customException = new Exception("The file is too large to store precheck");
            reportError("", customException, 0);
            CaughtReportHandler.caughtReport(customException);
            return;
        }
        isRunning = true;
        isPaused = false;
        // Also resumes after pause: with isPaused cleared, downloadNext picks up the entry at
        // currentDownloadIndex.
        downloadNext();
    }

    private boolean hasEnoughSpace() {
        // Nothing left to fetch, so storage is not queried at all.
        if (bytesToDownload == 0) {
            return true;
        }
        // The cast to long keeps the margin-scaled value, which can exceed the int range for large
        // queues.
        long bytes = (long) (bytesToDownload * PARAMS_FOR_PRE_CHECK);
        return SdcardUtils.isSdcardSpaceEnough(preferenceProvider.getUserLocalSettingDataProvider(), bytes);
    }

    @Override
    public void pause() {
        // Ignored when idle or already paused; isRunning stays true so start can resume.
        if (!isRunning || isPaused) {
            return;
        }
        isPaused = true;
        if (currentDownloadTask != null) {
            // Takes back the current file's partial bytes so they are not counted twice when it
            // downloads again; clamped at 0.
            finishedBytes -= currentDownloadTask.getSmallFileSoFarBytes();
            if (finishedBytes < 0) {
                finishedBytes = 0;
            }
            currentDownloadTask.pause();
        }
    }

    public int getTotalBytes() {
        return totalBytes;
    }

    public int getFinishedBytes() {
        return finishedBytes;
    }

    /**
     * finishedBytes can pass totalBytes because audio and cover sizes are estimates. Example: one
     * cover counted as 81,920 bytes that really reports 100,000 still caps progress at the total.
     */
    public int getRevisedFinishedBytes() {
        return Math.min(finishedBytes, totalBytes);
    }

    public int getBytesToDownload() {
        return bytesToDownload;
    }

    public boolean isNeedUpdateCommentary() {
        return isNeedUpdateCommentary;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public boolean isPaused() {
        return isPaused;
    }

    private void initIsMale(DailyWorkout dailyWorkout) {
        // Defaults to the user's training gender from preferences; a given workout's own gender
        // overrides it.
        isTrainMale = GenderUtils.isTrainMale(preferenceProvider);
        if (dailyWorkout != null) {
            isTrainMale = GenderUtils.isMale(dailyWorkout.getGender());
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void addWorkoutPacket(
            String workoutId,
            DailyWorkout.WorkoutPacket workoutPacket,
            DailyWorkout.PacketBean audioPacketBean
    ) {
        // A packet URL already queued is skipped in both modes, so its size is not counted twice.
        if (downloadUrlSet.contains(workoutPacket.getUrl())) {
            return;
        }
        if (!isCalculateBytes) {
            // The audio packet URL is stored so that, once unpacked, the commentary id for the
            // workout can be saved from its file name.
            String audioPacketUrl = audioPacketBean == null ? "" : audioPacketBean.getUrl();
            File file = new File(FilePathUtils.getPacketFileName(workoutPacket.getUrl()));
            InfoDownload infoDownload = new InfoDownload.DownloadInfoBuilder(workoutPacket.getUrl(), file.getPath())
                    .size(workoutPacket.getSize())
                    .defaultHash(workoutPacket.getDefaultHash())
                    .isWorkoutPacket(true)
                    .dailyWorkoutId(workoutId)
                    .forceDownload(true)
                    .audioPacketUrl(audioPacketUrl)
                    .build();
            downloadUrlSet.add(workoutPacket.getUrl());
            downloadInfoList.add(infoDownload);
            // A forced entry lets downloadNext go on while offline, so the missing connection is
            // reported as an error instead of ending as success.
            shouldForceDownload = true;
        }
        // Counted as not on disk, so the whole packet size goes into bytesToDownload.
        addBytes(false, workoutPacket.getSize());
    }

    private void addStarCourseInfo(List<DailyWorkout.InfoVideosEntity> infoVideos) {
        // Intro videos are not checked against downloadUrlSet before queuing, but their URLs are
        // recorded in it.
        for (DailyWorkout.InfoVideosEntity infoVideosEntity : infoVideos) {
            String url = infoVideosEntity.getUrl();
            File file = new File(FilePathUtils.getMovieFileName(url));
            if (!isCalculateBytes) {
                InfoDownload infoDownload = new InfoDownload.DownloadInfoBuilder(infoVideosEntity.getUrl(), file.getPath())
                        .defaultHash(infoVideosEntity.getDefaultHash())
                        .size(infoVideosEntity.getVideosize())
                        .build();
                downloadUrlSet.add(infoVideosEntity.getUrl());
                downloadInfoList.add(infoDownload);
            }
            addBytes(file.exists(), infoVideosEntity.getVideosize());
        }
    }

    private void addCommentary(String workoutId, DailyWorkout.PacketBean audioPacket) {
        // Workouts without an audio packet have no commentary to fetch.
        if (audioPacket == null) {
            return;
        }
        String lastCommentaryId = preferenceProvider.getCommentaryDataProvider().getValue(workoutId);
        // Skipped when the commentary id saved for this workout equals this packet's file name,
        // meaning the same packet was already unpacked.
        if (!TextUtils.isEmpty(lastCommentaryId) && lastCommentaryId.equals(FilePathUtils.getFileName(audioPacket.getUrl()))) {
            return;
        }
        File destination = new File(FilePathUtils.getCommentaryFileName(audioPacket.getUrl()));
        if (!isCalculateBytes) {
            InfoDownload audioDownload = new InfoDownload.DownloadInfoBuilder(audioPacket.getUrl(), destination.getPath())
                    .size(audioPacket.getSize())
                    .defaultHash(audioPacket.getDefaultHash())
                    .isZipPackage(true)
                    .dailyWorkoutId(workoutId)
                    .build();
            downloadUrlSet.add(audioPacket.getUrl());
            downloadInfoList.add(audioDownload);
            isNeedUpdateCommentary = true;
        }
        addBytes(destination.exists(), audioPacket.getSize());
    }

    private void addAudioInfo(String url) {
        // A null URL, such as a step with no novice-guide audio, or a duplicate URL is skipped.
        if (url == null || downloadUrlSet.contains(url)) {
            return;
        }
        File file = new File(FilePathUtils.getMovieFileName(url));
        if (!isCalculateBytes) {
            InfoDownload infoDownload = new InfoDownload.DownloadInfoBuilder(url, file.getPath())
                    .size(AUDIO_SIZE)
                    .build();
            downloadUrlSet.add(url);
            downloadInfoList.add(infoDownload);
        }
        addBytes(file.exists(), AUDIO_SIZE);
    }

    private void addVideoInfo(List<DailyExerciseDataVideo> videos) {
        for (DailyExerciseDataVideo video : videos) {
            String url = video.getUrl();
            // Videos for the other gender are not queued or counted.
            if (downloadUrlSet.contains(url) || !isGenderEquals(video.getGender())) {
                continue;
            }
            File file = new File(FilePathUtils.getMovieFileName(url));
            if (!isCalculateBytes) {
                InfoDownload infoDownload = new InfoDownload.DownloadInfoBuilder(url, file.getPath())
                        .defaultHash(video.getDefaultHash())
                        .size((int) video.getVideosize())
                        .forceDownload(true)
                        .build();
                downloadUrlSet.add(url);
                downloadInfoList.add(infoDownload);
                // Raises the flag only for a forced file missing on disk; the |= keeps a true set
                // by an earlier entry.
                shouldForceDownload |= !file.exists() && infoDownload.isForceDownload();
            }
            addBytes(file.exists(), (int) video.getVideosize());
        }
    }

    private void addCoverInfo(List<Cover> covers) {
        for (Cover cover : covers) {
            String url = cover.getUrl();
            File destination = new File(FilePathUtils.getTrainImagePath(url));
            // The path is built before the empty-URL check, but covers with an empty URL, a
            // duplicate URL or the other gender are skipped.
            if (TextUtils.isEmpty(url) || downloadUrlSet.contains(url) || !isGenderEquals(cover.getGender())) {
                continue;
            }
            if (!isCalculateBytes) {
                InfoDownload coverDownload = new InfoDownload.DownloadInfoBuilder(url, destination.getPath()).size(COVER_SIZE).build();
                downloadUrlSet.add(url);
                downloadInfoList.add(coverDownload);
            }
            addBytes(destination.exists(), COVER_SIZE);
        }
    }

    /**
     * In dry-run mode it adds to checkTotalBytes and, for files on disk, to localFileBytes;
     * otherwise it adds to totalBytes and, for missing files, to bytesToDownload. Example: a
     * 100-byte file on disk adds 100 to checkTotalBytes and localFileBytes in the dry run, but
     * only 100 to totalBytes when queued.
     */
    private void addBytes(boolean isExist, int size) {
        if (isCalculateBytes) {
            checkTotalBytes += size;
            if (isExist) {
                localFileBytes += size;
            }
        } else {
            totalBytes += size;
            if (!isExist) {
                bytesToDownload += size;
            }
        }
    }

    private boolean isGenderEquals(String gender) {
        // True when both the trainee and the given gender are male, or both are not male.
        return (isTrainMale && GenderUtils.isMale(gender))
                || (!isTrainMale && !GenderUtils.isMale(gender));
    }

    private void downloadNext() {
        // While paused or unzipping nothing starts; start or the unzip callback calls this again.
        if (isPaused || isUnZipping) {
            return;
        }
        // The queue ends as a success when nothing is left to fetch, the index is past the end, or
        // the device is offline and no forced file is pending. It then zeroes bytesToDownload,
        // stops, notifies the listener and unregisters from the DownloadManager.
        if (bytesToDownload == 0
                || currentDownloadIndex >= downloadInfoList.size()
                || !(NetUtils.isNetworkConnected(context) || shouldForceDownload)) {
            bytesToDownload = 0;
            isRunning = false;
            listener.onSuccess();
            downloadManager.removeDownloadTask(this);
            return;
        }

        final InfoDownload downloadInfo = downloadInfoList.get(currentDownloadIndex);

        // A file already valid on disk is counted as finished and handled as ready without any
        // network use.
        if (FileUtils.isFileExistAndChecked(downloadInfo)) {
            finishedBytes += downloadInfo.getSize();
            doWhenFileReady(downloadInfo);
        } else {
            File downloadFile = new File(downloadInfo.getSavePath());
            if (downloadFile.exists()) { //考虑网络出错的可能性，首先检查是否存在临时文件，如果存在，直接删除后重新下载
                FileUtils.deleteFile(downloadInfo.getSavePath());
            }
            // Reached only with a forced file pending, because the offline case without one ended
            // above.
            if (!NetUtils.isNetworkConnected(context)) {
                reportError("", new Exception(NO_CONNECTION_MSG), 0);
                return;
            }
            // Reuses the paused task when it matches, so a resumed download continues the same
            // FileDownloader task.
            currentDownloadTask = createDownloadTask(downloadInfo);
            currentDownloadTask.start();
            Log.d("keepDownload", "start download:" + downloadInfo.getUrl());
            if (downloadInfo.getUrl() != null && downloadInfo.getUrl().endsWith(".mp4")) {
                EventLogWrapperUtil.onEvent(context, "download_video");
            }
        }
    }

    private BaseDownloadTask createDownloadTask(final InfoDownload downloadInfo) {
        // A new task is built when none exists, the old one is in use, or the URL or path differs;
        // a host switch by tryNextServerUrl changes the URL and so gets a new task.
        if (currentDownloadTask == null || currentDownloadTask.isUsing()
                || !currentDownloadTask.getUrl().equals(downloadInfo.getUrl())
                || !currentDownloadTask.getPath().equals(downloadInfo.getSavePath())) {
            return FileDownloader.getImpl().create(downloadInfo.getUrl())
                    .setPath(downloadInfo.getSavePath())
                    .setListener(new KeepFileDownloadListener() {
                        @Override
                        protected void slowProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            // Progress that arrives after pause is ignored, so it does not undo
                            // the rollback done in pause.
                            if (isPaused) {
                                return;
                            }
                            finishedBytes += soFarBytes;
                            bytesToDownload -= soFarBytes;
                            listener.onProgress(finishedBytes, WorkoutDownloadTask.this.totalBytes);
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            super.completed(task);
                            logDownload(200, downloadInfo.getUrl(), null);
                            if (isPaused) {
                                return;
                            }
                            if (downloadInfo.isForceDownload() && !FileUtils.isFileExistAndChecked(downloadInfo)) {
                                File downloadFile = new File(downloadInfo.getSavePath());
                                if (downloadFile.exists()) {
                                    FileUtils.deleteFile(downloadInfo.getSavePath());
                                }
                                Map<String, Object> crcErrorParams = new HashMap<>();
                                crcErrorParams.put("url", downloadInfo.getUrl());
                                addCheckReason(downloadInfo, crcErrorParams);
                                AnalyticsAPI.track("richmedia_crc_mismatch", crcErrorParams);
                                if (!tryNextServerUrl(downloadInfo, task.getSmallFileSoFarBytes())) {
                                    reportError(task.getUrl(), new MD5CheckException(), task.getSmallFileSoFarBytes());
                                }
                            } else {
                                doWhenFileReady(downloadInfo);
                            }
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            if (e instanceof FileDownloadHttpException) {
                                logDownload(((FileDownloadHttpException) e).getCode(), downloadInfo.getUrl(), e.getMessage());
                            } else {
                                logDownload(UNKNOWN_HTTP_STATE_CODE, downloadInfo.getUrl(), e == null ? "null message" : e.getMessage());
                            }
                            if (!tryNextServerUrl(downloadInfo, task.getSmallFileSoFarBytes())) {
                                if (!downloadInfo.isForceDownload()) { //普通文件的错误没有影响，不需要走错误的流程
                                    resetSingleFileCounter();
                                    downloadNext();
                                } else {
                                    reportError(task.getUrl(), e, task.getSmallFileSoFarBytes());
                                    EventLogWrapperUtil.onEvent(context, "download_video_failure");
                                }
                            }
                        }

                        // Sends one analytics event per attempt, with the HTTP code left out for
                        // non-HTTP errors and the message added only when present.
                        private void logDownload(int httpCode, String url, String errorMessage) {
                            Map<String, Object> params = new HashMap<>();
                            if (httpCode != UNKNOWN_HTTP_STATE_CODE) {
                                params.put("http_code", httpCode);
                            }
                            params.put("url", url);
                            if (errorMessage != null) {
                                params.put("error_message", errorMessage);
                            }
                            AnalyticsAPI.track("richmedia_download", params);
                        }
                    });
        } else {
            return currentDownloadTask;
        }
    }

    /**
     * Adds a failure reason to the analytics map. No reason is added when the local MD5 matches
     * the expected hash, ignoring case. Any Throwable from hashing is caught so that tracking
     * cannot break the completion callback.
     */
    private void addCheckReason(InfoDownload downloadInfo, Map<String, Object> crcErrorParams) {
        String reasonKey = "reason";
        try {
            File file = new File(downloadInfo.getSavePath());
            if (!file.exists()) {
                crcErrorParams.put(reasonKey, "file not exist");
            } else {
                String localMD5 = MD5Utils.calculateMD5(file);
                if (TextUtils.isEmpty(localMD5)) {
                    crcErrorParams.put(reasonKey, "local file md5 is empty");
                } else if (!localMD5.equalsIgnoreCase(downloadInfo.getDefaultHash())) {
                    crcErrorParams.put(reasonKey, "md5 mismatch: server:" + downloadInfo.getDefaultHash() + " local" + localMD5);
                }
            }
        } catch (Throwable t) {
            crcErrorParams.put(reasonKey, t.getMessage());
        }
    }

    /**
     * Each call moves the current file to the next static host and downloads it again. Example
     * with two hosts: the first failure moves to host 0, the second to host 1, and the third finds
     * index 2 past the end. It then restores the URL, resets the index and returns false so the
     * caller handles the failure.
     */
    private boolean tryNextServerUrl(InfoDownload downloadInfo, int soFarBytes) {
        if (currentRetryHostIndex >= commonConfigProvider.getStaticDomainList().size()) {
            currentRetryHostIndex = 0;
            downloadInfo.resetUrl();
            return false;
        }
        // Takes back the failed attempt's partial bytes before the retry counts them again.
        removeSoFarBytes(soFarBytes);
        String nextUrl = FilePathUtils.replaceSchemeAndHost(downloadInfo.getUrl(),
                commonConfigProvider.getStaticDomainList().get(currentRetryHostIndex));
        downloadInfo.setUrl(nextUrl);
        currentRetryHostIndex++;
        downloadNext();
        return true;
    }

    private void doWhenFileReady(final InfoDownload downloadInfo) {
        // Reports progress first, because unpacking can take a while before the next file starts.
        listener.onProgress(finishedBytes, totalBytes);
        if (downloadInfo.isWorkoutPacket()) {
            if (listener instanceof ListenerWithUnzipStart) {
                // The extra callback fires only when the packet is the last queue entry and the
                // listener implements the extended interface.
                if (currentDownloadIndex == downloadInfoList.size() - 1) {
                    ((ListenerWithUnzipStart) listener).onLastWorkoutUnzipStart();
                }
            }
            unZipWorkoutPacket(downloadInfo);
        } else if (downloadInfo.isZipPackage()) {
            unZipCommentary(downloadInfo);
        } else {
            resetSingleFileCounter();
            downloadNext();
        }
    }

    /**
     * Sets isUnZipping so downloadNext starts nothing until unpacking ends; results arrive on the
     * main thread. On success the zip is deleted, the queue continues, and the workout is marked
     * as downloaded with its commentary id saved, so a later addWorkoutDownloadInfo uses URL mode.
     * On error the queue stops without advancing, so start tries the packet again.
     */
    private void unZipWorkoutPacket(final InfoDownload downloadInfo) {
        isUnZipping = true;
        FileUtils.unpackWorkoutPacket(downloadInfo.getSavePath())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<Void>() {
                    @Override
                    public void onSuccess(Void value) {
                        isUnZipping = false;
                        FileUtils.deleteFileSafely(new File(downloadInfo.getSavePath()));
                        resetSingleFileCounter();
                        downloadNext();
                        preferenceProvider.getCommentaryDataProvider()
                                .addValueAndSave(downloadInfo.getDailyWorkoutId(),
                                        FilePathUtils.getFileName(downloadInfo.getAudioPacketUrl()));
                        preferenceProvider.getTrainDataProvider().getIsWorkoutDownloaded()
                                .setAndSave(downloadInfo.getDailyWorkoutId(), true);
                    }

                    @Override
                    public void onError(Throwable error) {
                        isUnZipping = false;
                        FileUtils.deleteFileSafely(new File(downloadInfo.getSavePath()));
                        reportError(downloadInfo.getUrl(), error, 0);
                    }
                });
    }

    /**
     * A failed commentary unpack is not fatal: the zip is deleted and the queue moves on. Since no
     * commentary id is saved, a later add queues it again.
     */
    private void unZipCommentary(final InfoDownload downloadInfo) {
        isUnZipping = true;
        final String zipFilePath = FilePathUtils.getCommentaryFileName(downloadInfo.getUrl());
        FileUtils.unpackZip(FilePathUtils.getCommentaryPath(), zipFilePath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<Void>() {
                    @Override
                    public void onSuccess(Void value) {
                        isUnZipping = false;
                        preferenceProvider.getCommentaryDataProvider()
                                .addValueAndSave(downloadInfo.getDailyWorkoutId(), FilePathUtils.getFileName(downloadInfo.getUrl()));
                        FileUtils.deleteFileSafely(new File(zipFilePath));
                        resetSingleFileCounter();
                        downloadNext();
                    }

                    @Override
                    public void onError(Throwable error) {
                        isUnZipping = false;
                        FileUtils.deleteFileSafely(new File(zipFilePath));
                        resetSingleFileCounter();
                        downloadNext();
                    }
                });
    }

    /**
     * Rolls back the failed file's partial bytes and stops. isPaused and the index are left as
     * they are, so start retries the same entry.
     */
    private void reportError(String url, Throwable error, int soFarBytes) {
        removeSoFarBytes(soFarBytes);
        isRunning = false;
        if (listener != null) {
            listener.onError(url, error, getErrorTypeByThrowable(error));
        }
        Log.d("download", "workout: " + (error == null ? "" : error.getMessage()) + ", url: " + url);
    }

    /**
     * Offline wins over every other cause, then MD5 failure, then message text. Example: a message
     * containing "ENOSPC" gives NO_SPACE, "EACCES" gives NO_PERMISSION, and anything else gives
     * OTHER_NETWORK.
     */
    @NonNull
    private WorkoutDownloadErrorType getErrorTypeByThrowable(Throwable error) {
        WorkoutDownloadErrorType errorType = WorkoutDownloadErrorType.OTHER_NETWORK;
        if (!NetUtils.isNetworkConnected(context)) {
            errorType = WorkoutDownloadErrorType.NO_CONNECTION;
        } else if (error instanceof MD5CheckException) {
            errorType = WorkoutDownloadErrorType.MD5_CHECK_FAIL;
        } else {
            String errorMsg = error == null ? null : error.getMessage();
            if (!TextUtils.isEmpty(errorMsg)) {
                if (errorMsg.contains(THE_FILE_IS_TOO_LARGE_TO_STORE_MSG) || errorMsg.contains("ENOSPC")) {
                    errorType = WorkoutDownloadErrorType.NO_SPACE;
                } else if (errorMsg.contains("ENOENT") || errorMsg.contains("EROFS") || errorMsg.contains("EACCES")) {
                    errorType = WorkoutDownloadErrorType.NO_PERMISSION;
                }
            }
        }
        return errorType;
    }

    /**
     * Example: finished 500, to-download 600, total 1000, and a rollback of 200 give 300 and 800.
     * Both results are clamped to the range 0 to totalBytes.
     */
    private void removeSoFarBytes(int soFarBytes) {
        finishedBytes -= soFarBytes;
        if (finishedBytes < 0) {
            finishedBytes = 0;
        }
        bytesToDownload += soFarBytes;
        if (bytesToDownload > totalBytes) {
            bytesToDownload = totalBytes;
        }
    }

    /**
     * Moving to the next file also restarts host rotation from the first static domain.
     */
    private void resetSingleFileCounter() {
        currentDownloadIndex++;
        currentRetryHostIndex = 0;
    }

    /**
     * onProgress receives finishedBytes and totalBytes; onError receives the failed URL, which is
     * empty for precheck and offline errors.
     */
    public interface Listener {
        void onSuccess();

        void onProgress(int finishedBytes, int totalBytes);

        void onError(final String url, Throwable throwable, WorkoutDownloadErrorType errorType);

        void onNetworkChangedToMobile();
    }

    /**
     * Implemented by listeners that need to know when the last queued workout packet starts
     * unpacking.
     */
    public interface ListenerWithUnzipStart extends Listener {
        void onLastWorkoutUnzipStart();
    }

    /**
     * Marker type that getErrorTypeByThrowable maps to MD5_CHECK_FAIL; it carries no message.
     */
    private class MD5CheckException extends Exception {
        private static final long serialVersionUID = 6018099676480449199L;
    }
}
