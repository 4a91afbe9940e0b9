/*
 * Frame holding the texture view for training recording, looked up in onFinishInflate after the
 * XML children exist; the getter returns null before that.
 */
package com.gartetro.keep.training.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.gartetro.keep.training.R;
import com.gartetro.keep.training.video.recording.view.CropTextureView;

public class TrainingRecordView extends FrameLayout {

    public CropTextureView textureRecord;

    public TrainingRecordView(Context context) {
        this(context, null);
    }

    public TrainingRecordView(Context context, AttributeSet attrs) {
        // Calls the superclass directly with a zero style rather than chaining, with the same
        // effect as the three-argument constructor.
        super(context, attrs, 0);
    }

    public TrainingRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        getResources().getDimensionPixelSize(R.dimen.train_record_view_width);
        initViews();
    }

    public final void initViews() {
        textureRecord = findViewById(R.id.texture_training_record);
    }

    public CropTextureView getTextureTrainingRecord() {
        return textureRecord;
    }
}
