/*
 * Ties a CameraRecorder to lifecycle events. On destroy it stops the preview and releases the
 * recorder. On start it resumes a paused preview unless recording is in progress. recorder must be
 * set before either event fires.
 */
package com.gartetro.keep.training.video.recording.helper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.core.training.video.recorder.camera.controller.CameraRecorder;

public class RecordingController$1 implements LifecycleObserver
{
    public CameraRecorder recorder;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy()
    {
        this.recorder.stopPreview();
        this.recorder.release();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void start()
    {
        // If recording is active, or the preview is not paused, the preview is left as it is.
        if (!CameraRecorder.isRecording(this.recorder) && CameraRecorder.isPreviewPaused(this.recorder))
        {
            CameraRecorder.resumePreview(this.recorder);
        }
    }
}
