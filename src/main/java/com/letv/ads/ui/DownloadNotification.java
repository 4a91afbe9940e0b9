/*
 * Builds a status-bar notification with a custom RemoteViews layout that shows a download's app
 * name and percentage progress, then updates or removes it. initNotification must run first. It
 * uses the legacy Notification fields on API 11–15 and Notification.Builder from API 16. Below API
 * 11 nothing is built, so refreshNotification and clearNotification do nothing. The
 * NotificationManager is static, obtained through the first instance's context, and shared by
 * every instance.
 */
package com.letv.ads.ui;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import com.letv.ads.plugin.R;
import com.letv.ads.utils.LogInfo;

public class DownloadNotification {

	private static NotificationManager sNotificationManager;
	private Context mContext;
	private String mApkNameCn;
	private int mNotificationId = 1;
	private static final String TAG = "DownloadNotification";
	@SuppressWarnings("deprecation")
	private Notification mNotification;
	private RemoteViews remoteViews;

	public DownloadNotification(Context context, String apkNameCn,
			int notificationId) {
		if (sNotificationManager == null) {
			sNotificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		mContext = context;
		mApkNameCn = apkNameCn;
		// The id is always 1 whatever notificationId is passed, so every instance posts under the
		// same id and a newer notification replaces an older one.
		mNotificationId = 1;
	}

	public void initNotification() {
		if (sNotificationManager != null) {
			LogInfo.log(TAG, "initNotification--Build.VERSION.SDK_INT="
					+ android.os.Build.VERSION.SDK_INT);
			// API 11–15 takes the field-based path; API 16 and above use the Builder; lower levels
			// get no notification.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
					&& Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				lowLevelNotification();
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				advancedLevelNotification();
			}
		}

	}

	@SuppressWarnings("deprecation")
	public void lowLevelNotification() {
		LogInfo.log(TAG, "+++++++lowVersionNotification");
		mNotification = new Notification();
		mNotification.icon = R.drawable.notification_icon;
		mNotification.tickerText = mContext
				.getString(R.string.update_asynctask_downloading);
		mNotification.flags = Notification.FLAG_AUTO_CANCEL;
		setUpRemoteViews();
		// Keeping the layout as contentView is what lets refreshNotification update the progress
		// views in place.
		mNotification.contentView = remoteViews;
		sNotificationManager.notify(mNotificationId, mNotification);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void advancedLevelNotification() {
		LogInfo.log(TAG, "++++++++advancedVersionNotification");
		setUpRemoteViews();
		mNotification = new Notification.Builder(mContext)
				.setAutoCancel(true)
				.setTicker(mContext.getString(R.string.update_asynctask_downloading))
				.setContent(remoteViews).setSmallIcon(R.drawable.notification_icon)
				.build();
		sNotificationManager.notify(mNotificationId, mNotification);
	}

	private void setUpRemoteViews() {
		remoteViews = new RemoteViews(mContext.getPackageName(),
				R.layout.notification_updata_layout);
		remoteViews.setTextViewText(R.id.app_name,
				mContext.getString(R.string.recommend_download_apk) + mApkNameCn);
		remoteViews.setTextViewText(R.id.progress_text, "0%");
		remoteViews.setProgressBar(R.id.progress_value, 100, 0, false);
	}

	public void refreshNotification(int progress) {
		// Expects progress from 0 to 100 to match the bar's maximum. It edits the existing
		// contentView and re-notifies under the same id, which replaces the shown notification
		// rather than adding one.
		if (mNotification != null && sNotificationManager != null) {
			mNotification.contentView.setProgressBar(R.id.progress_value, 100,
					progress, false);
			mNotification.contentView.setTextViewText(R.id.progress_text,
					progress + "%");
			sNotificationManager.notify(mNotificationId, mNotification);
		}
	}

	public void downloadCompleteNotify() {
		clearNotification();
	}

	public void clearNotification() {
		if (mNotification != null && sNotificationManager != null) {
			// Removes the notification by id; mNotification is kept, so a later refresh would post
			// it again.
			sNotificationManager.cancel(mNotificationId);
		}
	}

}
