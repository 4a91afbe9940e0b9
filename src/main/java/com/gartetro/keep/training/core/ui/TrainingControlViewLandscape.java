/*
 * Landscape variant of the training control overlay, built on TrainingControlViewImpl, whose
 * fields it reuses. The wrapper and control mask are shown only while the device is in landscape.
 * Full video mode shrinks the connect background into a fixed square circle and hides the counter.
 * Except on TV, tapping the mask toggles the control buttons together.
 */
package com.gartetro.keep.training.core.ui;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.training.R;
import com.gartetro.keep.training.core.BaseData;

class TrainingControlViewLandscape extends TrainingControlViewImpl {

    private ImageView connectBackgroundInTraining;
    private RelativeLayout wrapperLabelInTraining;
    private RelativeLayout wrapperConnectInTraining;
    private RelativeLayout wrapperCounterInTraining;
    private ImageView btnPreviewInTraining;
    private RelativeLayout controlMaskInTraining;
    private final RelativeLayout wrapper;

    TrainingControlViewLandscape(RelativeLayout wrapperView, boolean isFromRunningAssistant, BaseData baseData) {
        super(wrapperView, isFromRunningAssistant, baseData);
        wrapper = wrapperView;
    }

    @Override
    protected int getCountDownColorResIdBeforeStart() {
        return R.color.white_50;
    }

    @Override
    protected int getCountDownColorAfterStart() {
        return R.color.white;
    }

    @Override
    public void changeUIForFullVideo() {
        super.changeUIForFullVideo();
        textActionEquipmentInTraining.setVisibility(View.GONE);

        // getDimension returns pixels as a float; it is truncated and used for both width and
        // height, giving a square.
        float countDownSizeInFullDp = context.getResources().getDimension(R.dimen.pause_background_size_in_full_dp);
        int countDownWidth = (int) countDownSizeInFullDp;
        ViewGroup.LayoutParams countDownLayoutParams = connectBackgroundInTraining.getLayoutParams();
        connectBackgroundInTraining.getLayoutParams().width = countDownWidth;
        countDownLayoutParams.height = countDownWidth;
        connectBackgroundInTraining.setBackgroundResource(R.drawable.black_40_circle);

        wrapperCounterInTraining.setVisibility(View.GONE);
    }

    @Override
    public void updateViewWhenOrientationChange() {
        // Both views are hidden entirely whenever the orientation is not landscape.
        int visibility = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? View.VISIBLE : View.GONE;
        wrapper.setVisibility(visibility);
        controlMaskInTraining.setVisibility(visibility);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        connectBackgroundInTraining = (ImageView) rootView.findViewById(R.id.connect_background_in_training);

        wrapperLabelInTraining = (RelativeLayout) rootView.findViewById(R.id.wrapper_label_in_training);
        wrapperConnectInTraining = (RelativeLayout) rootView.findViewById(R.id.wrapper_connect_in_training);
        wrapperCounterInTraining = (RelativeLayout) rootView.findViewById(R.id.wrapper_counter_in_training);

        btnPreviewInTraining = (ImageView) rootView.findViewById(R.id.btn_preview_in_training);
        controlMaskInTraining = (RelativeLayout) rootView.findViewById(R.id.control_mask_in_training);

        // No tap listener on TV, where controls are driven by keys instead.
        if (!ViewUtils.isTv(connectBackgroundInTraining.getContext())) {
            rootView.findViewById(R.id.control_mask_in_training).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The hide decision reads current visibility: in running-assistant mode it
                    // hides if either track button shows; otherwise it follows the volume button,
                    // which is toggled only in this branch. Example: volume visible means hide is
                    // true, so every listed control becomes GONE.
                    boolean hide;
                    if (isFromRunningAssistant) {
                        hide = btnPlayPreInTraining.getVisibility() == View.VISIBLE
                                || btnPlayNextInTraining.getVisibility() == View.VISIBLE;
                    } else {
                        hide = btnVolumeInTraining.getVisibility() == View.VISIBLE;
                        btnVolumeInTraining.setVisibility(hide ? View.GONE : View.VISIBLE);
                    }
                    int visibility = hide ? View.GONE : View.VISIBLE;
                    btnPlayNextInTraining.setVisibility(visibility);
                    btnPlayPreInTraining.setVisibility(visibility);
                    btnPreviewInTraining.setVisibility(visibility);
                    wrapperLabelInTraining.setVisibility(visibility);
                    // The connect wrapper is toggled only in full video mode.
                    if (baseData.isFullVideo()) {
                        wrapperConnectInTraining.setVisibility(visibility);
                    }

                    // The fullscreen button is toggled only outside full video and outside
                    // running-assistant mode.
                    if (!baseData.isFullVideo() & !isFromRunningAssistant) {
                        btnFullscreenInTraining.setVisibility(visibility);
                    }
                }
            });
        }
    }
}
