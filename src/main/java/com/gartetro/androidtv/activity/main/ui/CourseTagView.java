/*
 * Focusable card that shows one course tag. The constructor inflates the card layout once. Then
 * updateUi sizes the card from the display size, sets the name, and loads the photo cropped to
 * that size. It shows the all-course label only when the name matches.
 */
package com.gartetro.androidtv.activity.main.ui;

import android.content.Context;
import androidx.leanback.widget.BaseCardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.utils.ui.DisplayUtil;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.data.model.course.TVCourseMapEntity;
import com.squareup.picasso.Picasso;

public class CourseTagView extends BaseCardView {

	private final Context context;

	public CourseTagView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(getContext()).inflate(R.layout.course_tag_card, this);
		setFocusable(true);
	}

	public void updateUi(TVCourseMapEntity.DataEntity.CourseTag course) {

		// Sizes are fractions of the screen, truncated to int. On a 1920x1080 display,
		// 1920*0.187=359.04 gives 359 and 1080*0.489=528.12 gives 528.
		int width = (int) (DisplayUtil.getDisplayWidthPixels(KApplication.getContext()) * 0.187);
		int height = (int) (DisplayUtil.getDisplayheightPixels(KApplication.getContext()) * 0.489);

		FrameLayout layoutCard = (FrameLayout) findViewById(R.id.layout_card);
		TextView tvCourseName = (TextView) findViewById(R.id.primary_text);
		TextView tvAllCourse = (TextView) findViewById(R.id.text_all_course);
		ImageView ivCourseImage = (ImageView) findViewById(R.id.main_image);

		ViewGroup.LayoutParams params = layoutCard.getLayoutParams();
		params.width = width;
		params.height = height;

		layoutCard.setLayoutParams(params);

		tvCourseName.setText(course.getName());
		// Picasso rejects an empty path, so a null or empty photo is replaced with a non-empty
		// string. A failed load shows the error placeholder, and the image is resized to the
		// card's pixel size.
		Picasso.with(context).load(TextUtils.isEmpty(course.getPhoto()) ? "xxx" : course.getPhoto()).error(R.drawable.placeholder_60_60).centerCrop().resize(width, height).into(ivCourseImage);
		// The comparison ignores case, so "all_course" and "ALL_COURSE" both show the label.
		if (course.getName().equalsIgnoreCase("all_course")) {
			tvAllCourse.setVisibility(VISIBLE);
		} else {
			tvAllCourse.setVisibility(GONE);
		}
	}

}
