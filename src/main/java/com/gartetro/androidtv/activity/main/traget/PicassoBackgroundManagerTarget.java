/*
 * Connects a Picasso image load to a leanback BackgroundManager. A loaded bitmap becomes the
 * background, and a failed load shows the error drawable. Two instances are equal when they wrap
 * the same manager.
 */
package com.gartetro.androidtv.activity.main.traget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.leanback.app.BackgroundManager;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class PicassoBackgroundManagerTarget implements Target {

	private final BackgroundManager mBackgroundManager;

	public PicassoBackgroundManagerTarget(BackgroundManager backgroundManager) {
		this.mBackgroundManager = backgroundManager;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
		// Any exception from the manager is printed and swallowed, so it never escapes the Picasso
		// callback.
		try {
			mBackgroundManager.setBitmap(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBitmapFailed(Drawable errorDrawable) {
		try {
			mBackgroundManager.setDrawable(errorDrawable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Nothing is done while the load is pending, so the current background stays until a result
	 * arrives.
	 */
	@Override
	public void onPrepareLoad(Drawable placeHolderDrawable) {
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		PicassoBackgroundManagerTarget that = (PicassoBackgroundManagerTarget) o;

		return mBackgroundManager.equals(that.mBackgroundManager);
	}

	@Override
	public int hashCode() {
		return mBackgroundManager.hashCode();
	}

}
