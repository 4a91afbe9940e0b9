/*
 * Leanback title view whose adapter splits a title on spaces and writes up to two words into the
 * title and subtitle text views. Search, badge and visibility calls are ignored. The text views
 * are only ever made visible, never hidden.
 */
package com.gartetro.androidtv.activity.main.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.leanback.widget.TitleViewAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartetro.androidtv.R;

public class DetailTitleView extends RelativeLayout implements TitleViewAdapter.Provider {

	private final TextView textTitle;
	private final TextView textSubtitle;

	private final TitleViewAdapter mTitleViewAdapter = new TitleViewAdapter() {

		@Override
		public View getSearchAffordanceView() {
			return null;
		}

		@Override
		public void setTitle(CharSequence titleText) {
			// A null title becomes a one-element array holding null, which reaches setTitle and
			// changes nothing. "Yoga Basics" gives title "Yoga" and subtitle "Basics". Three or
			// more parts, as in "Morning Yoga Flow", match neither branch and leave both views
			// unchanged.
			String[] titles = titleText == null ? new String[] {null} : String.valueOf(titleText).split(" ");
			if (titles.length == 2) {
				DetailTitleView.this.setTitle(titles[0]);
				DetailTitleView.this.setSubTitle(titles[1]);
			} else if (titles.length == 1) {
				// A single word updates only the title, so a subtitle from an earlier call stays
				// shown.
				DetailTitleView.this.setTitle(titles[0]);
			}
		}

		@Override
		public void setBadgeDrawable(Drawable drawable) {

		}

		@Override
		public void updateComponentsVisibility(int flags) {

		}
	};

	public DetailTitleView(Context context) {
		this(context, null);
	}

	public DetailTitleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DetailTitleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.detail_title_view, this);
		textTitle = (TextView) v.findViewById(R.id.text_title);
		textSubtitle = (TextView) v.findViewById(R.id.text_subtitle);
	}

	@Override
	public TitleViewAdapter getTitleViewAdapter() {
		return mTitleViewAdapter;
	}

	private void setTitle(CharSequence title) {
		if (title != null) {
			textTitle.setText(title);
			textTitle.setVisibility(VISIBLE);
		}
	}

	private void setSubTitle(CharSequence subtitle) {
		if (subtitle != null) {
			textSubtitle.setText(subtitle);
			textSubtitle.setVisibility(VISIBLE);
		}
	}
}
