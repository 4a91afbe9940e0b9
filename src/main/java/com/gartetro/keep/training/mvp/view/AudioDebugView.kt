/*
 * A debug panel where a tester ticks checkboxes for voice categories and plays one clip on demand.
 * On a play click, each builder reads its checkbox at that moment and returns a segment with a
 * fixed path and category tag, or null when unticked. The list goes to
 * TrainVoiceOrder.pickFirstByStage, and only the one segment it returns, if any, is played through
 * audioPlayHelper. Buttons are wired in onFinishInflate, so the view must be inflated from a
 * layout holding every referenced id.
 */
package com.gartetro.keep.training.mvp.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import app.util3.hide
import com.gartetro.keep.training.R
import app.voice.data.AudioPaths
import app.voice.data.TrainSummaryPath
import app.voice.data.VoicePlayData
import com.gartetro.keep.training.utils.newSegment
import h.l.b.o.voice.TrainAudioPlayer
import h.l.b.o.voice.TrainVoiceOrder

class AudioDebugView : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    /**
     * Assigned by the owner; while null, a play click builds the list but plays nothing.
     */
    var audioPlayHelper: TrainAudioPlayer? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // If the inflated layout lacks either id, findViewById returns null and setting the
        // listener throws.
        findViewById<Button>(R.id.btnPlay).setOnClickListener(this::onPlayClick)
        findViewById<Button>(R.id.btnHideDebug).setOnClickListener(this::onHideDebugClick)
    }

    private fun onPlayClick(v: View) {
        // Always eight entries in this fixed order, with nulls for unticked boxes passed through
        // unchanged.
        val audioDataList = listOf(
            buildFlowGuideAudio(), buildAdAudio(), buildHeartRateAudio(), buildAdjustAudio(),
            buildFeedbackAudio(), buildProgressAudio(), buildSpecialAudio(), buildCommentaryAudio()
        )
        // Nothing plays when no box is ticked or the picker returns null; ticking several still
        // plays a single clip.
        TrainVoiceOrder.pickFirstByStage(audioDataList)?.let { firstVoice ->
            audioPlayHelper?.playDescribeAudio(firstVoice.path)
        }
    }

    private fun onHideDebugClick(v: View) {
        // hide() is the app.util3 extension applied to this panel itself, not to a child.
        hide()
    }

    /**
     * Every builder follows this shape: read the checkbox state, then return a segment with a
     * fixed path and tag string, or null.
     */
    private fun buildAdAudio(): VoicePlayData? {
        val checked = findViewById<CheckBox>(R.id.btnPlayAd).isChecked
        if (checked) return newSegment(AudioPaths.NumberSounds.numberOne, "ad")
        return null
    }

    private fun buildAdjustAudio(): VoicePlayData? {
        val checked = findViewById<CheckBox>(R.id.btnPlayAdjust).isChecked
        if (checked) return newSegment(AudioPaths.adjustStepDownSound, "trainingAdjust")
        return null
    }

    private fun buildCommentaryAudio(): VoicePlayData? {
        val checked = findViewById<CheckBox>(R.id.btnPlayCommentary).isChecked
        if (checked) return newSegment(AudioPaths.NumberSounds.numberThree, "exerciseGuide")
        return null
    }

    private fun buildFeedbackAudio(): VoicePlayData? {
        val checked = findViewById<CheckBox>(R.id.btnPlayFeedback).isChecked
        // The path is plain string concatenation onto AudioPaths.defaultPathAlias.
        if (checked) return newSegment(AudioPaths.defaultPathAlias + "obvetor_too_fast.mp3", "exerciseFeedback")
        return null
    }

    private fun buildFlowGuideAudio(): VoicePlayData? {
        val checked = findViewById<CheckBox>(R.id.btnPlayFlowGuide).isChecked
        if (checked) return newSegment(AudioPaths.takeARest, "flowGuide")
        return null
    }

    private fun buildHeartRateAudio(): VoicePlayData? {
        val checked = findViewById<CheckBox>(R.id.btnPlayHeartRate).isChecked
        // Uses TrainSummaryPath.basePath rather than AudioPaths as its base.
        if (checked) return newSegment(TrainSummaryPath.basePath + "hr_up_summary_high.mp3", "heartRateGuide")
        return null
    }


    private fun buildProgressAudio(): VoicePlayData? {
        val checked = findViewById<CheckBox>(R.id.btnPlayProgress).isChecked
        if (checked) return newSegment(AudioPaths.keep5SecondOnly, "progress")
        return null
    }

    private fun buildSpecialAudio(): VoicePlayData? {
        val checked = findViewById<CheckBox>(R.id.btnPlaySpecial).isChecked
        if (checked) return newSegment(AudioPaths.defaultPathAlias + "obvetor_full_combo.mp3", "specialTrigger")
        return null
    }
}
