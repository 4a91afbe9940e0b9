/*
 * A training-screen panel that lets the user set the coach and commentary volume and the
 * background-music volume, turn music on or off, and move between music tracks. The constructor
 * inflates the layout and wires the listeners. open() then supplies the three player helpers and
 * loads their current state into the controls. From then on, slider and switch changes are pushed
 * back into those helpers. Sliders run from 0 to 100 and map to volumes from 0.0 to 1.0. In
 * full-video mode, the coach slider reports to OnFullVideoVolumeListener instead of the coach and
 * commentary helpers.
 */
package com.gartetro.keep.training.core.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gartetro.keep.common.listeners.SimpleSeekBarChangeListener;
import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.training.R;
import com.gartetro.keep.training.core.player.BgMusicMediaPlayerHelper;
import com.gartetro.keep.training.core.player.CoachMediaPlayerHelper;
import com.gartetro.keep.training.core.player.CommentaryMediaPlayerHelper;
import com.kyleduo.switchbutton.Configuration;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Acts as its own click listener for the four min/max icons that jump the sliders to either end.
 */
public class VolumeControlView extends RelativeLayout implements View.OnClickListener {
    /**
     * These stay null until open() runs, which is why most listeners registered in the constructor
     * check them before use.
     */
    private CoachMediaPlayerHelper coachMediaPlayerHelper;
    private BgMusicMediaPlayerHelper bgMusicMediaPlayerHelper;
    private CommentaryMediaPlayerHelper commentaryMediaPlayerHelper;

    private SeekBar seekBarCoach;
    private LinearLayout layoutCoachVolumeControl;

    private SwitchButton musicSwitch;
    private TextView musicNameText;
    private ImageView musicLastImg;
    private ImageView musicNextImg;
    private LinearLayout musicPlayerController;
    private TextView musicExplainTextWhenOff;
    private SeekBar seekBarMusic;
    private ImageView seekBarMusicMin;
    private ImageView seekBarMusicMax;

    /**
     * Set by open(). It decides whether coach slider changes go to onFullVideoVolumeListener or to
     * the coach and commentary helpers.
     */
    private boolean isFullVideo;
    private VolumeControlView.OnFullVideoVolumeListener onFullVideoVolumeListener;

    /**
     * Used as the bottom margin, in dp, of the coach volume row: 95 in portrait and 32 in
     * landscape.
     */
    private static final float COACH_CONTROL_MARGIN_TOP_PORTRAIT_DP  = 95;
    private static final float COACH_CONTROL_MARGIN_TOP_LANDSCAPE_DP = 32;

    public VolumeControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view, so initView can look up its children. initView
        // must run before initListener, because the listeners are attached to the fields it fills.
        LayoutInflater.from(context).inflate(R.layout.wrapper_volume_in_training, this);
        initView(this);
        initListener();
    }

    @Override
    public void onClick(View view) {
        // setProgress fires the slider's change listener, so tapping an end icon changes the
        // player volume just as dragging does.
        if (view.getId() == R.id.seekbar_coach_min) {
            seekBarCoach.setProgress(0);
        } else if (view.getId() == R.id.seekbar_coach_max) {
            seekBarCoach.setProgress(100);
        } else if (view.getId() == R.id.seekbar_music_min) {
            // The music icons check the slider's enabled state, because a disabled SeekBar still
            // accepts setProgress from code. Setting 0 here also turns music off through the music
            // slider listener.
            if (seekBarMusic.isEnabled()) {
                seekBarMusic.setProgress(0);
            }
        } else if (view.getId() == R.id.seekbar_music_max) {
            if (seekBarMusic.isEnabled()) {
                seekBarMusic.setProgress(100);
            }
        }
    }

    private void initView(View rootView) {
        seekBarCoach = (SeekBar) rootView.findViewById(R.id.seekbar_coach);

        rootView.findViewById(R.id.seekbar_coach_min).setOnClickListener(this);
        rootView.findViewById(R.id.seekbar_coach_max).setOnClickListener(this);

        layoutCoachVolumeControl = (LinearLayout) rootView.findViewById(R.id.layout_coach_volume_control);

        musicSwitch = (SwitchButton ) rootView.findViewById(R.id.music_switch);
        musicNameText = (TextView) rootView.findViewById(R.id.music_name);
        musicLastImg = (ImageView) rootView.findViewById(R.id.music_lastbtn);
        musicNextImg = (ImageView) rootView.findViewById(R.id.music_nextplaybtn);
        musicPlayerController = (LinearLayout) rootView.findViewById(R.id.music_player_controller);
        musicExplainTextWhenOff =(TextView) rootView.findViewById(R.id.music_explain_text_when_off);
        seekBarMusic = (SeekBar) rootView.findViewById(R.id.seekbar_music);
        seekBarMusicMin = (ImageView) rootView.findViewById(R.id.seekbar_music_min);
        seekBarMusicMin.setOnClickListener(this);
        seekBarMusicMax = (ImageView) rootView.findViewById(R.id.seekbar_music_max);
        seekBarMusicMax.setOnClickListener(this);
    }

    /**
     * 打开
     * @param bgMusicMediaPlayerHelper 音乐管理器
     * @param coachMediaPlayerHelper 教练管理器
     * @param commentaryMediaPlayerHelper 讲解管理器
     * @param isFullVideo 是否是视频全屏播放
     * @param volume 声音
     */
    public void open(BgMusicMediaPlayerHelper bgMusicMediaPlayerHelper, CoachMediaPlayerHelper coachMediaPlayerHelper, CommentaryMediaPlayerHelper commentaryMediaPlayerHelper, boolean isFullVideo, float volume) {
        // Only the layout is needed to adjust the margin, so this can run before the helpers are
        // stored.
        setVisibility(View.VISIBLE);
        updateUIForNewOrientation();
        // Fields are assigned before any setProgress call below, so the change listeners fired by
        // those calls reach the new helpers and the right mode.
        this.isFullVideo = isFullVideo;
        this.bgMusicMediaPlayerHelper = bgMusicMediaPlayerHelper;
        this.coachMediaPlayerHelper = coachMediaPlayerHelper;
        this.commentaryMediaPlayerHelper = commentaryMediaPlayerHelper;
        // Previous and next are hidden only when exactly one track exists; an empty list still
        // shows them.
        if (bgMusicMediaPlayerHelper.getMusicList().size() == 1) {
            musicLastImg.setVisibility(View.GONE);
            musicNextImg.setVisibility(View.GONE);
        } else {
            musicLastImg.setVisibility(View.VISIBLE);
            musicNextImg.setVisibility(View.VISIBLE);
        }

        updateMusicIndexAndName(bgMusicMediaPlayerHelper);
        if (isFullVideo) {
            // The value is truncated to an int, e.g. 0.355 becomes 35. Because isFullVideo is
            // already set, the listener fired by this call sends the volume straight back to
            // onFullVideoVolumeListener.
            seekBarCoach.setProgress((int) (volume * 100));
        } else {
            seekBarCoach.setProgress((int) (coachMediaPlayerHelper.getVolume() * 100));
        }
        seekBarMusic.setProgress((int) (bgMusicMediaPlayerHelper.getVolume() * 100));

        // Only disables the coach slider. Nothing in this method enables it again.
        if (!coachMediaPlayerHelper.isShouldPlay()){
            seekBarCoach.setEnabled(false);
        }

        if (!bgMusicMediaPlayerHelper.isShouldPlay()){
            musicPlayerController.setVisibility(View.GONE);
            musicExplainTextWhenOff.setVisibility(View.VISIBLE);
            setMusicSeekBarDisable();
            // If this changes the switch state, the checked-change listener also writes the flag
            // back to the helper and repeats the panel updates.
            musicSwitch.setChecked(false);
            setMusicSwitchConfiguration(false);
        }else{
            musicSwitch.setChecked(true);
            setMusicSwitchConfiguration(true);
        }
    }

    /**
     * 设置全屏视频播放时的音量回调
     * @param onFullVideoVolumeListener 全屏视频回调监听
     */
    public void setOnFullVideoVolumeListener(OnFullVideoVolumeListener onFullVideoVolumeListener) {
        this.onFullVideoVolumeListener = onFullVideoVolumeListener;
    }


    /**
     * Swaps the thumb image by state and sets the thumb margins: 2.5 dp, then 0, then a pair that
     * is 1 and 3 dp when on and 3 and 1 dp when off.
     */
    private void setMusicSwitchConfiguration(boolean isChecked){
        Configuration configuration = musicSwitch.getConfiguration();
        configuration.setThumbDrawable(getResources().getDrawable(isChecked?R.drawable.music_switch_on:R.drawable.music_switch_off));
        configuration.setThumbMarginInPixel(ViewUtils.dpToPx(getContext(), 2.5f),0, ViewUtils.dpToPx(getContext(), isChecked?1:3),
                ViewUtils.dpToPx(getContext(), isChecked?3:1));
        musicSwitch.setConfiguration(configuration);
    }

    /**
     * Greys out the whole music slider group by disabling the bar and both end icons and swapping
     * in the pressed-style drawables.
     */
    private void setMusicSeekBarDisable(){
        seekBarMusicMin.setEnabled(false);
        seekBarMusicMax.setEnabled(false);
        seekBarMusic.setEnabled(false);
        setMusicSeekBarDrawable(getResources().getDrawable(R.drawable.seekbar_press_thumb),getResources().getDrawable(R.drawable.seekbar_press_bg));
    }

    private void updateMusicIndexAndName(final BgMusicMediaPlayerHelper bgMusicMediaPlayerHelper) {
        // Any failure while reading the name is swallowed, so the label keeps its previous text.
        try {
            musicNameText.setText(bgMusicMediaPlayerHelper.getCurrentMusicName());
        } catch (Throwable ignored) {
        }
    }

    private void initListener() {
        seekBarCoach.setOnSeekBarChangeListener(new SimpleSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, progress 60 gives 0.6. The coach and commentary players always
                // receive the same volume.
                float volume = progress / 100.0F;
                if (isFullVideo) {//全屏播放时
                    if (onFullVideoVolumeListener != null) {
                        onFullVideoVolumeListener.onVolume(volume);
                    }
                } else {
                    if (coachMediaPlayerHelper != null) {
                        coachMediaPlayerHelper.setVolume(volume);
                    }

                    if (commentaryMediaPlayerHelper != null) {
                        commentaryMediaPlayerHelper.setVolume(volume);
                    }
                }
            }
        });

        seekBarMusic.setOnSeekBarChangeListener(new SimpleSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (bgMusicMediaPlayerHelper != null) {
                    bgMusicMediaPlayerHelper.setVolume(progress / 100.0F);
                }

                // Dragging music down to 0 turns the switch off. If the state changes, the switch
                // listener then calls setShouldPlay(false) and disables the slider, so music comes
                // back only through the switch.
                if (progress == 0){
                    setMusicSeekBarDisable();
                    musicSwitch.setChecked(false);
                }
            }
        });

        // From the UI side, only this listener writes the should-play flag. The panel state
        // follows the switch.
        musicSwitch.setOnCheckedChangeListener((buttonView,isChecked) -> {
            if (bgMusicMediaPlayerHelper != null) {
                bgMusicMediaPlayerHelper.setShouldPlay(isChecked);
            }
            setMusicSwitchConfiguration(isChecked);
            if (isChecked) {
                setMusicSeekBarEnable();
                musicPlayerController.setVisibility(View.VISIBLE);
                musicExplainTextWhenOff.setVisibility(View.GONE);
            }else{
                setMusicSeekBarDisable();
                musicPlayerController.setVisibility(View.GONE);
                musicExplainTextWhenOff.setVisibility(View.VISIBLE);
            }
        });

        // After changing track, the label is refreshed so it shows the new current name.
        musicLastImg.setOnClickListener(v -> {
            if (bgMusicMediaPlayerHelper != null) {
                bgMusicMediaPlayerHelper.playPreBgMusic();
                updateMusicIndexAndName(bgMusicMediaPlayerHelper);
            }
        });

        musicNextImg.setOnClickListener(v -> {
            bgMusicMediaPlayerHelper.playNextBgMusic();
            updateMusicIndexAndName(bgMusicMediaPlayerHelper);
        });

    }

    private void setMusicSeekBarEnable(){
        seekBarMusic.setEnabled(true);
        seekBarMusicMin.setEnabled(true);
        seekBarMusicMax.setEnabled(true);
        setMusicSeekBarDrawable(getResources().getDrawable(R.drawable.seekbar_thumb),getResources().getDrawable(R.drawable.seekbar_bg));
    }
    private void setMusicSeekBarDrawable(Drawable thumbDrawable,Drawable progressDrawable){
        // Keeps the current bounds and applies them to the new progress drawable, so it draws at
        // the same size without waiting for a new layout pass.
        Rect bounds = seekBarMusic.getProgressDrawable().getBounds();
        seekBarMusic.setThumb(thumbDrawable);
        seekBarMusic.setProgressDrawable(progressDrawable);
        seekBarMusic.getProgressDrawable().setBounds(bounds);
    }
    /**
     * 根据屏幕方向调整教练音量控件的下边距。
     */
    public void updateUIForNewOrientation() {
        // For example, landscape gives a 32 dp bottom margin and portrait gives 95 dp, each
        // converted to pixels by ViewUtils.dpToPx.
        boolean isLand = getResources().getConfiguration().orientation ==
                android.content.res.Configuration.ORIENTATION_LANDSCAPE;

        LinearLayout.LayoutParams mottoTextWrapperLayoutParams = (LinearLayout.LayoutParams) layoutCoachVolumeControl.getLayoutParams();
        mottoTextWrapperLayoutParams.bottomMargin = ViewUtils.dpToPx(getContext(), isLand ? COACH_CONTROL_MARGIN_TOP_LANDSCAPE_DP : COACH_CONTROL_MARGIN_TOP_PORTRAIT_DP);
        // The layout params are changed in place, which does not re-measure anything by itself, so
        // a layout pass is requested.
        requestLayout();
    }

    /**
     * Receives the coach slider value as a volume from 0.0 to 1.0, only while open() was called
     * with isFullVideo true.
     */
    public interface OnFullVideoVolumeListener {
        void onVolume(float volume);
    }
}
