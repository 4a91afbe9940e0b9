/*
 * Builds the in-training settings panel by inflating its layout in the constructor and binding
 * every control at once: coach and background-music volume sliders with min/max icons, music
 * player buttons and name, a close button, and switches with rows and dividers for background,
 * lock and live settings. All three constructors end in the three-argument one, so each path
 * inflates and binds. The enable/disable pair toggles only the background-music slider and its two
 * icons, and swaps that slider's thumb and track drawables while carrying over the track's old
 * bounds.
 */
package com.gartetro.keep.training.mvp.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gartetro.keep.commonui.view.KeepSwitchButton;
import com.gartetro.keep.training.R;

import d.h.b.a;

public class TrainingSettingView extends RelativeLayout {

    public LinearLayout wrapperContentTrainMore;

    public TextView textMusicSettings;
    public LinearLayout layoutBgmVolumeControl;
    public LinearLayout layoutCoachVolumeControl;
    public ImageView imgCloseSetting;
    /**
     * The background, lock and live rows each pair a container with a KeepSwitchButton; the
     * background and lock rows also have a divider view.
     */
    public ViewGroup layoutBackgroundControl;
    public View backgroundControlDivider;
    public KeepSwitchButton backgroundSwitch;

    public ViewGroup layoutLockInControl;
    public KeepSwitchButton lockSwitch;
    public View lockControlDivider;

    public ViewGroup layoutLiveSetting;
    public KeepSwitchButton liveSwitch;

    public ImageView musicPlayPauseImg;
    public ImageView musicNextImg;
    public ImageView musicLastImg;
    public TextView musicNameText;
    public LinearLayout musicPlayerController;

    public ImageView bgMusicMin;
    public ImageView bgMusicMax;
    public ImageView coachMusicMin;
    public ImageView coachMusicMax;

    /**
     * Of the two sliders, only this background-music one is touched by the enable/disable methods;
     * coachSeekBar never is.
     */
    public SeekBar seekBarBgMusic;
    public SeekBar coachSeekBar;

    public TrainingSettingView(Context context) {
        this(context, null);
    }

    public TrainingSettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must come before bindViews, since every lookup searches the children it adds.
     */
    public TrainingSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.wrapper_more_in_training, this);
        bindViews(this);
    }

    public ImageView getBgMusicMax() {
        return bgMusicMax;
    }

    public ImageView getBgMusicMin() {
        return bgMusicMin;
    }

    public ImageView getCoachMusicMax() {
        return coachMusicMax;
    }

    public ImageView getCoachMusicMin() {
        return coachMusicMin;
    }

    public ImageView getImgCloseSetting() {
        return imgCloseSetting;
    }

    public LinearLayout getLayoutBgmVolumeControl() {
        return layoutBgmVolumeControl;
    }

    public LinearLayout getLayoutCoachVolumeControl() {
        return layoutCoachVolumeControl;
    }

    public ImageView getMusicLastImg() {
        return musicLastImg;
    }

    public ImageView getMusicNextImg() {
        return musicNextImg;
    }

    public ImageView getMusicPlayPauseImg() {
        return musicPlayPauseImg;
    }

    public LinearLayout getMusicPlayerController() {
        return musicPlayerController;
    }

    public TextView getMusicNameText() {
        return musicNameText;
    }

    public SeekBar getSeekBarBgMusic() {
        return seekBarBgMusic;
    }

    /**
     * Backed by the coachSeekBar field; the getter's name and the field's differ.
     */
    public SeekBar getSeekBarCoachMusic() {
        return coachSeekBar;
    }

    public TextView getTextMusicSettings() {
        return textMusicSettings;
    }

    public LinearLayout getWrapperContentTrainMore() {
        return wrapperContentTrainMore;
    }

    public ViewGroup getLayoutBackgroundControl() {
        return layoutBackgroundControl;
    }

    public View getBackgroundControlDivider() {
        return backgroundControlDivider;
    }

    public KeepSwitchButton getBackgroundSwitch() {
        return backgroundSwitch;
    }

    public ViewGroup getLayoutLockInControl() {
        return layoutLockInControl;
    }

    public KeepSwitchButton getLockSwitch() {
        return lockSwitch;
    }

    public View getLockControlDivider() {
        return lockControlDivider;
    }

    public ViewGroup getLayoutLiveSetting() {
        return layoutLiveSetting;
    }

    public KeepSwitchButton getLiveSwitch() {
        return liveSwitch;
    }

    /**
     * Called from the constructor with this, so view.findViewById and this.findViewById search the
     * same tree. Passed any other view, the first group of fields would bind from that view and
     * the rest still from this one.
     */
    public final void bindViews(View view) {
        coachSeekBar = view.findViewById(R.id.seekbar_coach);
        coachMusicMin = view.findViewById(R.id.seekbar_coach_min);
        coachMusicMax = view.findViewById(R.id.seekbar_coach_max);
        backgroundSwitch = view.findViewById(R.id.background_switch);

        musicNameText = view.findViewById(R.id.music_name);
        musicLastImg = view.findViewById(R.id.music_lastbtn);
        musicNextImg = view.findViewById(R.id.music_nextplaybtn);
        musicPlayerController = view.findViewById(R.id.music_player_controller);

        seekBarBgMusic = view.findViewById(R.id.seekbar_music);
        bgMusicMin = view.findViewById(R.id.seekbar_music_min);
        bgMusicMax = view.findViewById(R.id.seekbar_music_max);

        imgCloseSetting = view.findViewById(R.id.img_close_setting);
        layoutBgmVolumeControl = view.findViewById(R.id.layout_bgm_in_control);
        backgroundControlDivider = view.findViewById(R.id.divider_in_background_control);
        layoutBackgroundControl = view.findViewById(R.id.layout_background_in_control);
        wrapperContentTrainMore = this.findViewById(R.id.wrapper_content_train_more);
        lockControlDivider = this.findViewById(R.id.divider_in_layout_lock_control);
        layoutLockInControl = this.findViewById(R.id.layout_lock_in_control);
        layoutCoachVolumeControl = this.findViewById(R.id.layout_coach_volume_control);
        lockSwitch = this.findViewById(R.id.lock_switch);
        layoutLiveSetting = this.findViewById(R.id.layout_live_setting);
        liveSwitch = this.findViewById(R.id.live_switch);

        textMusicSettings = this.findViewById(R.id.text_music_settings);
        musicPlayPauseImg = this.findViewById(R.id.music_play_pause);
    }

    /**
     * Turns off the background-music slider and its min and max icons and applies the
     * seekbar_press thumb and background drawables; the coach slider keeps its state.
     */
    public void setMusicSeekBarDisable() {
        seekBarBgMusic.setEnabled(false);
        bgMusicMin.setEnabled(false);
        bgMusicMax.setEnabled(false);
        setSeekBarStyle(a.d(getContext(), R.drawable.seekbar_press_thumb), a.d(getContext(), R.drawable.seekbar_press_bg));
    }

    /**
     * Reverse of the disable call: re-enables the same three views and restores the seekbar_thumb
     * and seekbar_bg drawables.
     */
    public void setMusicSeekBarEnable() {
        seekBarBgMusic.setEnabled(true);
        bgMusicMin.setEnabled(true);
        bgMusicMax.setEnabled(true);
        setSeekBarStyle(a.d(getContext(), R.drawable.seekbar_thumb), a.d(getContext(), R.drawable.seekbar_bg));
    }

    public final void setSeekBarStyle(Drawable thumb, Drawable drawable) {
        // Bounds are read from the old track drawable before it is replaced, then copied to the
        // new one so it occupies the same rectangle; the thumb gets no such copy. Reading after
        // setProgressDrawable would instead return the new drawable's bounds.
        Rect bounds = seekBarBgMusic.getProgressDrawable().getBounds();
        seekBarBgMusic.setThumb(thumb);
        seekBarBgMusic.setProgressDrawable(drawable);
        seekBarBgMusic.getProgressDrawable().setBounds(bounds);
    }
}
