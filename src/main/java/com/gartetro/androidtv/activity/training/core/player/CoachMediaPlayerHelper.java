/*
 * Plays a training coach's voice cues through one MediaPlayer and posts EventBus events that drive
 * the training screen. initAndPlay plays the explanation clips back to back, each completion
 * starting the next. It then runs a one-second countdown on a single-thread scheduler, followed by
 * either a per-second tick loop for time-count steps or a timed count list, and ends with
 * GroupPlayFinishEvent. currIndex, currSoundList, playSoundListWithTimer and the completion
 * listener are shared by scheduler ticks and player callbacks, and every new list resets them.
 * Muting sets a near-zero volume on both players instead of stopping playback.
 */
package com.gartetro.androidtv.activity.training.core.player;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import com.gartetro.androidtv.activity.training.core.BaseData;
import com.gartetro.androidtv.activity.training.core.event.ChronometerResumeEvent;
import com.gartetro.androidtv.activity.training.core.event.CountDownAndGoEvent;
import com.gartetro.androidtv.activity.training.core.event.GroupPlayFinishEvent;
import com.gartetro.androidtv.activity.training.core.event.PlayCountChangeEvent;
import com.gartetro.androidtv.activity.videoplay.VideoLandPlayHelper;
import com.gartetro.androidtv.common.TrainingConstants;
import com.gartetro.androidtv.utils.error.CatchedReportHandler;
import com.gartetro.androidtv.utils.workout.WorkoutHelper;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.domain.utils.file.SdcardUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class CoachMediaPlayerHelper extends BaseMediaPlayerHelper {
	/**
	 * Countdown events carry this minus currIndex, so the first tick posts 3, the next 2, and so
	 * on.
	 */
	public static final int COUNT_DOWN_NUMBER = 3;
	/**
	 * Used in place of the stored volume while shouldPlay is false, so playback keeps running
	 * silently.
	 */
	private static final float MUTE_VOLUME = 0.01f;

	// 旧视频播放相关的功能：倒数计数、滴答声
	private VideoLandPlayHelper oldVideoPlayHelper;
	// 定时任务
	private ScheduledExecutorService schedule;
	/**
	 * Volatile because scheduler ticks and calls such as resume read and write these from
	 * different threads.
	 */
	private volatile ScheduledFuture<?> scheduleFuture;
	private volatile int currIndex;
	/**
	 * The list being played; currIndex points at the next clip to play.
	 */
	private List<String> currSoundList;
	private boolean playSoundListWithTimer;
	private OnSoundListCompleteListener onSoundListCompleteListener;
	private BaseData baseData;

	public CoachMediaPlayerHelper(BaseData baseData) {
		super(getPlayVolumeKey(baseData.isFromRunningAssistant()), TrainingConstants.IS_PLAY_SOUND_DISABLE,
				baseData.isFullVideo() ? 1 : 0.2f, true);
		this.baseData = baseData;
		schedule = Executors.newScheduledThreadPool(1);
		oldVideoPlayHelper = new VideoLandPlayHelper();
		// Runs on each scheduler tick of the count list. While paused it returns without
		// advancing, so counting picks up where it stopped. On any throw it still advances, so a
		// failing clip is not retried on every tick.
		playCountAndDidiRunnable = () -> {
			try {
				if (isPause() || shouldEndPlay()) {
					return;
				}
				EventBus.getDefault().post(new PlayCountChangeEvent(currIndex + 1));
				playSoundList();
			} catch (Throwable t) {
				CatchedReportHandler.catchedReport(t, CoachMediaPlayerHelper.class, "playCountAndDidiRunnable");
				currIndex++;
			}
		};
		setShouldPlay(true);
	}

	private static String getPlayVolumeKey(boolean isFromRunningAssistant) {
		return isFromRunningAssistant ? "play_assistant_volume" : TrainingConstants.PLAY_VOLUME;
	}

	/**
	 * 播放次数或倒数是否结束了
	 */
	private boolean shouldEndPlay() {
		// Has side effects: it rewinds the index, stops the timer in timed mode and fires the
		// listener. The cancel comes before onComplete because the listener may schedule a new
		// timer, for example the countdown's follow-up, which a later cancel would stop.
		if (currIndex >= currSoundList.size()) {
			currIndex = 0;
			if (playSoundListWithTimer) {
				cancelSchedule();
			}
			if (onSoundListCompleteListener != null) {
				onSoundListCompleteListener.onComplete();
			}
			return true;
		}
		return false;
	}

	@Override
	public void setShouldPlay(boolean isShouldPlay) {
		super.setShouldPlay(isShouldPlay);
		if (isShouldPlay) {
			setMediaPlayerVolume(volume);
		} else {
			setMediaPlayerVolume(MUTE_VOLUME);
		}
	}

	/**
	 * Applies the same level to the cue player and to oldVideoPlayHelper, keeping the two in step.
	 */
	private void setMediaPlayerVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
		oldVideoPlayHelper.setVolume(volume);
	}

	@Override
	public void setVolume(float volume) {
		super.setVolume(volume);
		if (oldVideoPlayHelper != null) {
			oldVideoPlayHelper.setVolume(volume);
		}
	}

	public void initAndPlay() {
		// Full-video data plays no coach cues at all.
		if (baseData.isFullVideo()) {
			return;
		}
		oldVideoPlayHelper.stopPlayCountdown();
		cancelSchedule();
		// Any running countdown or timer is stopped first, so the explanation list does not
		// overlap older ticks.
		playSoundListWithoutTimer(SoundListHelper.getExplainSoundList(baseData), () -> playCountDownAndGo());
	}

	private void playSoundListWithoutTimer(List<String> soundList,
			OnSoundListCompleteListener onSoundListCompleteListener) {
		currSoundList = soundList;
		resetPlayConfig();
		this.onSoundListCompleteListener = onSoundListCompleteListener;
		playSoundList();
	}

	final void playCountDownAndGo() {
		// Ticks start after 200 ms and repeat every 1000 ms. When the list is used up, the
		// chronometer resumes and the step's mode picks the tick loop or the count list.
		playSoundListWithTimer(() -> {
			try {
				if (isPause() || shouldEndPlay()) {
					return;
				}
				EventBus.getDefault().post(new CountDownAndGoEvent(COUNT_DOWN_NUMBER - currIndex));
				playSoundList();
			} catch (Throwable t) {
				CatchedReportHandler.catchedReport(t, CoachMediaPlayerHelper.class, "playCountDownAndGo");
				currIndex++;
			}
		}, SoundListHelper.getCountDownAndGoList(), () -> {
			EventBus.getDefault().post(new ChronometerResumeEvent());
			if (WorkoutHelper.isTimeCountMode(baseData.getCurrStep())) {
				playDidiAndCountDownFinish();
			} else {
				playCount();
			}
		} , 200, 1000);
	}

	/**
	 * Plays no list: currIndex was rewound by shouldEndPlay, so with 3 step times the ticks post
	 * counts 1, 2 and 3, and the fourth tick cancels and posts GroupPlayFinishEvent.
	 */
	private synchronized void playDidiAndCountDownFinish() {
		scheduleFuture = schedule.scheduleAtFixedRate(() -> {
			try {
				if (isPause()) {
					return;
				}
				int currentTimes = baseData.getCurrStepTimes();
				if (currIndex >= currentTimes) {
					cancelSchedule();
					EventBus.getDefault().post(new GroupPlayFinishEvent());
				} else {
					EventBus.getDefault().post(new PlayCountChangeEvent(currIndex + 1));
					oldVideoPlayHelper.handleDidiTimerCallBack(currentTimes, currIndex + 1,
							!baseData.getCurrStep().isVideoCover());
					currIndex++;
				}
			} catch (Throwable t) {
				CatchedReportHandler.catchedReport(t, CoachMediaPlayerHelper.class, "playDidiAndCountDownFinish");
				currIndex++;
			}
		}, 0, 1000, TimeUnit.MILLISECONDS);
	}

	/**
	 * cancel(true) also interrupts a tick in progress. Being synchronized with the scheduling
	 * methods keeps a new future from being overwritten while it is cancelled.
	 */
	public synchronized void cancelSchedule() {
		if (scheduleFuture != null) {
			scheduleFuture.cancel(true);
			scheduleFuture = null;
		}
	}

	private void playCount() {
		// The first count plays after one second, then one every average count time; the group
		// finishes when the list is used up.
		playSoundListWithTimer(playCountAndDidiRunnable, SoundListHelper.getCountList(baseData.getCurrStepTimes()),
				() -> EventBus.getDefault().post(new GroupPlayFinishEvent()), 1000, baseData.getAverageCountTime());
	}

	private synchronized void playSoundListWithTimer(Runnable runnable, List<String> soundList,
			OnSoundListCompleteListener onSoundListCompleteListener, long initialDelay, long period) {
		// Clears the timed flag and index before setting the flag again, so nothing from the
		// previous list carries over.
		resetPlayConfig();
		playSoundListWithTimer = true;
		currSoundList = soundList;
		this.onSoundListCompleteListener = onSoundListCompleteListener;
		scheduleFuture = schedule.scheduleAtFixedRate(runnable, initialDelay, period, TimeUnit.MILLISECONDS);
	}

	private void resetPlayConfig() {
		playSoundListWithTimer = false;
		currIndex = 0;
	}

	private void playSoundList() {
		if (mediaPlayer == null || currSoundList == null) {
			return;
		}
		try {
			mediaPlayer.reset();
			String filePath = currSoundList.get(currIndex);
			setMediaData(filePath);
			if (mediaPlayer == null) {
				mediaPlayer = new MediaPlayer();
			}

			if (this.shouldPlay) {
				setMediaPlayerVolume(volume);
			} else {
				setMediaPlayerVolume(MUTE_VOLUME);
			}

			// In timed mode the clip is prepared synchronously on the tick's thread, so it starts
			// on the beat. Otherwise it prepares asynchronously and starts only if not paused by
			// then.
			if (playSoundListWithTimer) {
				mediaPlayer.setOnPreparedListener(null);
				mediaPlayer.prepare();
				mediaPlayer.start();
			} else {
				mediaPlayer.setOnPreparedListener(mp -> {
					if (!isPause() && mediaPlayer != null) {
						mediaPlayer.start();
					}
				});
				mediaPlayer.prepareAsync();
			}

			// The index advances only after playback has been set up; the completion listener then
			// chains the next clip in untimed mode.
			currIndex++;
			mediaPlayer.setOnCompletionListener(mp -> playNextWhenWithoutTimer());
			// Returning false makes MediaPlayer call the completion listener, so an error still
			// moves on to the next clip.
			mediaPlayer.setOnErrorListener((mp, what, extra) -> false);
		} catch (Exception e) {
			CatchedReportHandler.catchedReport(e, getClass(), "playSoundList", currSoundList.get(currIndex));
			if (e instanceof NullPointerException) {
				CatchedReportHandler.catchedReport(e);
			}
			// A failed clip is skipped; in untimed mode the next one is tried at once, in timed
			// mode on the next tick.
			currIndex++;
			playNextWhenWithoutTimer();
		}
	}

	private void playNextWhenWithoutTimer() {
		if (!playSoundListWithTimer && !shouldEndPlay()) {
			playSoundList();
		}
	}

	private void setMediaData(String filePath) throws IOException {
		try {
			setMediaDataInTry(filePath);
		} catch (IllegalStateException e) {
			mediaPlayer.release();
			mediaPlayer = null;
			mediaPlayer = new MediaPlayer();
			mediaPlayer.reset();
			setMediaDataInTry(filePath);
		}
	}

	private void setMediaDataInTry(String filePath) throws IOException {
		// Paths under SdcardUtils.videoPath are read as files; anything else is opened from the
		// app's assets, and the descriptor is closed once the player has it.
		if (filePath.startsWith(SdcardUtils.videoPath)) {
			mediaPlayer.setDataSource(currSoundList.get(currIndex));
		} else {
			AssetManager assetManager = KApplication.getContext().getAssets();
			AssetFileDescriptor fileDescriptor = assetManager.openFd(filePath);
			try {
				mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
						fileDescriptor.getLength());
			} finally {
				fileDescriptor.close();
			}
		}
	}

	public void playFinish() {
		// The helper destroys itself after the finish cue has played.
		playSoundListWithoutTimer(SoundListHelper.getFinishSound(), () -> destroy());
	}

	public void playRest() {
		playSoundListWithoutTimer(SoundListHelper.getRestSound(), null);
	}

	public void playRestEnd() {
		// When the rest-end cue completes, the explanation and countdown start again.
		playSoundListWithoutTimer(SoundListHelper.getRestEndSound(), () -> initAndPlay());
	}

	@Override
	public void destroy() {
		super.destroy();
		if (schedule != null) {
			// shutdownNow stops pending ticks as well as the thread.
			schedule.shutdownNow();
			schedule = null;
		}
		oldVideoPlayHelper.release();
	}

	@Override
	public void resume() {
		setIsPause(false);
		// Only an untimed list is restarted here; timed loops continue on their own because their
		// ticks do nothing only while paused.
		if (scheduleFuture == null) {
			if (mediaPlayer != null) {
				mediaPlayer.start();
			}
		}
	}

	interface OnSoundListCompleteListener {
		void onComplete();
	}

	private Runnable playCountAndDidiRunnable;
}
