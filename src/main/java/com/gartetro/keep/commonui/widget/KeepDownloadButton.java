/*
 * Shows a download indicator whose foreground follows an integer state, read from XML or set
 * later. init builds a single ProgressArcDrawable from resource sizes and colors, then
 * updateForeground picks the foreground. The progress setters all feed that one drawable, which is
 * shown only while state is 2.
 */
package com.gartetro.keep.commonui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.gartetro.keep.commonui.R;

import h.l.b.e.widget.ProgressArcDrawable;

public class KeepDownloadButton extends View {

	/**
	 * Indexed by state, so only states 0 and 1 read this table.
	 */
	public static final int[] downloadIcons = {
			R.drawable.ic_item_download,
			R.drawable.ic_item_download_done
	};


	public int state = 0;

	public Drawable foregroundDrawable;
	public ProgressArcDrawable progressDrawable;

	public KeepDownloadButton(Context context) {
		this(context, null);
	}

	public KeepDownloadButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public KeepDownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		init(context, attrs, defStyleAttr);
	}

	public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeepDownloadButton);
		state = typedArray.getInt(R.styleable.KeepDownloadButton_downloadState, 0);

		float shadowWidth = getResources().getDimensionPixelSize(R.dimen.keep_progress_size_small);
		int backgroundColor = getResources().getColor(R.color.keep_progress_background);
		int foregroundColor = getResources().getColor(R.color.keep_progress_foreground);

		progressDrawable = new ProgressArcDrawable(shadowWidth, backgroundColor, foregroundColor);

		typedArray.recycle();
		updateForeground();
	}

	@SuppressLint("NewApi")
	public final void updateForeground() {
		// States 0 and 1 load an icon, and 2 reuses progressDrawable so earlier progress carries
		// over. Any other value keeps the previous foregroundDrawable, which is null if no valid
		// state has been set yet.
		switch (state) {
			case 0:
			case 1:
				foregroundDrawable = getResources().getDrawable(downloadIcons[state]);
				break;
			case 2:
				foregroundDrawable = progressDrawable;
				break;
			default:
				break;
		}

		setForeground(foregroundDrawable);
	}

	public void setProgressMaxValue(int maxValue){
		progressDrawable.setMax(maxValue);
	}

	public void setProgressMinValue(int minValue){
		progressDrawable.setMin(minValue);
	}

	/**
	 * Updates the drawable even while state is not 2, so the value is already in place when the
	 * arc is shown.
	 */
	public void setProgressValue(int progressValue){
		progressDrawable.setProgress(progressValue);
	}

	public void setState(int state){
		this.state = state;

		updateForeground();
	}

	public int getState(){
		return state;
	}
}
