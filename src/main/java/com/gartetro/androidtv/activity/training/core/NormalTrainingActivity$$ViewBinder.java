/*
 * Binds the normal training screen's views onto the activity's fields after the parent binder has
 * bound its own. It also sends taps on the control mask to onControlMaskClick through a debouncing
 * listener. unbind clears the same six fields, so the activity no longer holds those views.
 */
package com.gartetro.androidtv.activity.training.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.uilib.PausableChronometer;
import com.gartetro.androidtv.utils.ijk.widget.VideoView;

public class NormalTrainingActivity$$ViewBinder<T extends NormalTrainingActivity> extends TrainingActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binding runs first, so inherited fields are set before this class looks up
        // its own views.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails when the id is missing from the source, and the quoted text names
        // the field in that failure message.
        view = finder.findRequiredView(source, R.id.volume_button_in_training, "field 'volumeButton'");
        target.volumeButton = finder.castView(view, R.id.volume_button_in_training, "field 'volumeButton'");
        view = finder.findRequiredView(source, R.id.video_view_in_training, "field 'videoView'");
        target.videoView = finder.castView(view, R.id.video_view_in_training, "field 'videoView'");
        view = finder.findRequiredView(source, R.id.group_timer_in_training, "field 'groupTimer'");
        target.groupTimer = finder.castView(view, R.id.group_timer_in_training, "field 'groupTimer'");
        view = finder.findRequiredView(source, R.id.layout_video_container, "field 'layoutVideoContainer'");
        target.layoutVideoContainer = finder.castView(view, R.id.layout_video_container, "field 'layoutVideoContainer'");
        view = finder.findRequiredView(source, R.id.layout_label_container, "field 'layoutLabelContainer'");
        target.layoutLabelContainer = finder.castView(view, R.id.layout_label_container, "field 'layoutLabelContainer'");
        view = finder.findRequiredView(source, R.id.layout_group_timer_video_training, "field 'layoutGroupTimerVideo'");
        target.layoutGroupTimerVideo = finder.castView(view, R.id.layout_group_timer_video_training, "field 'layoutGroupTimerVideo'");
        // The control mask is only given a click listener and is not stored in a field, so unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.control_mask_in_training, "method 'onControlMaskClick'");
        // The debouncing listener drops clicks that arrive before it re-enables, so a burst of
        // taps runs onControlMaskClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onControlMaskClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Mirrors bind: the parent clears its fields first, then the six fields set above are
        // nulled.
        super.unbind(target);
        target.volumeButton = null;
        target.videoView = null;
        target.groupTimer = null;
        target.layoutVideoContainer = null;
        target.layoutLabelContainer = null;
        target.layoutGroupTimerVideo = null;
    }
}
