/*
 * Extends the notice layout with an uploading container and a Lottie animation view. Both are
 * looked up by id in the same inflated tree, right after the parent's four views.
 */
package com.gartetro.keep.commonui.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gartetro.keep.commonui.R;

public class CommonRecordNoticeView extends CommonNoticeView {

    public LinearLayout layoutUploading;
    public LottieAnimationView lottieUploading;

    public CommonRecordNoticeView(Context context) {
        super(context);
    }

    private void initUploadingViews() {
        layoutUploading = (LinearLayout) findViewById(R.id.layout_uploading);
        lottieUploading = (LottieAnimationView) findViewById(R.id.lottie_uploading);

    }

    public LinearLayout getLayoutUploading() {
        return layoutUploading;
    }

    public LottieAnimationView getLottieUploading() {
        return lottieUploading;
    }

    @Override
    public void onFinishInflate() {
        // The parent's lookups run first inside super. The uploading views are then found in the
        // same tree and stay null if the layout lacks their ids.
        super.onFinishInflate();
        initUploadingViews();
    }

    public CommonRecordNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
