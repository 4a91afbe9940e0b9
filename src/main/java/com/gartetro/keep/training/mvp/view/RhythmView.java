/*
 * Holds the in-training control bar: action name and step texts, step time, equipment strip, and
 * buttons for more, feedback, previous, pause, next, preview and screen rotation. References are
 * bound in onFinishInflate, once XML inflation has added the children, and the getters return
 * them; before that point every getter returns null. Binding ends by tuning the layout's change
 * animation if one is configured.
 */
package com.gartetro.keep.training.mvp.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartetro.keep.commonui.uilib.KeepFontTextView;
import com.gartetro.keep.training.R;

import h.l.b.o.f.animation.TransitionConfigurator;

public class RhythmView extends ConstraintLayout {

    public TextView textActionName;
    /**
     * Typed as the custom font view, so the element bound to it in the layout must be that class
     * or a subclass, or the assignment during binding fails with a cast error.
     */
    public KeepFontTextView textActionStep;
    public ImageView btnMoreInTraining;
    public TextView textStepTime;
    public TextView btnFeedbackInTraining;
    public LinearLayout layoutEquipmentCover;
    public View btnPlayPreInTraining;
    public View btnPauseInTraining;
    public View btnPlayNextInTraining;
    public TextView imgTrainingPreview;
    public View btnScreenOrientation;

    /**
     * Constructors chain to the three-argument form; none inflates a layout, so the children must
     * come from the XML that declares this view.
     */
    public RhythmView(Context context) {
        this(context, null);
    }

    public RhythmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RhythmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        // Children exist only after inflation finishes, which is why the lookups live here rather
        // than in a constructor.
        super.onFinishInflate();
        textActionName = findViewById(R.id.text_action_name_in_training);
        textActionStep = findViewById(R.id.text_action_step_in_training);
        btnMoreInTraining = findViewById(R.id.btn_more_in_training);
        textStepTime = findViewById(R.id.text_step_time);
        btnFeedbackInTraining = findViewById(R.id.btn_feedback_in_training);
        layoutEquipmentCover = findViewById(R.id.list_equipment_cover_in_training);
        btnPlayPreInTraining = findViewById(R.id.btn_play_pre_in_training);
        btnPlayNextInTraining = findViewById(R.id.btn_play_next_in_training);
        imgTrainingPreview = findViewById(R.id.btn_preview_in_training);
        btnPauseInTraining = findViewById(R.id.btn_pause_in_training);
        btnScreenOrientation =  findViewById(R.id.btn_screen_rotation);
        enableLayoutAnimation();
    }

    public TextView getBtnFeedbackInTraining() {
        return btnFeedbackInTraining;
    }

    public ImageView getBtnMoreInTraining() {
        return btnMoreInTraining;
    }

    public View getBtnPauseInTraining() {
        return btnPauseInTraining;
    }

    public View getBtnPlayNextInTraining() {
        return btnPlayNextInTraining;
    }

    public View getBtnPlayPreInTraining() {
        return btnPlayPreInTraining;
    }

    public TextView getImgTrainingPreview() {
        return imgTrainingPreview;
    }

    public LinearLayout getLayoutEquipmentCover() {
        return layoutEquipmentCover;
    }

    public TextView getTextActionName() {
        return textActionName;
    }

    public KeepFontTextView getTextActionStep() {
        return textActionStep;
    }

    public TextView getTextStepTime() {
        return textStepTime;
    }

    public View getBtnScreenOrientation() {
        return btnScreenOrientation;
    }

    public final void enableLayoutAnimation(){
        // getLayoutTransition() is null unless the XML enabled animateLayoutChanges or code set a
        // transition; in that case nothing is configured.
        LayoutTransition layoutTransition = this.getLayoutTransition();
        if (layoutTransition != null){
            TransitionConfigurator.applyTransition(layoutTransition , true);
        }
    }
}
