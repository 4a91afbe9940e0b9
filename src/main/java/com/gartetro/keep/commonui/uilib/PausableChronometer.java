package com.gartetro.keep.commonui.uilib;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Chronometer;

/**
 * A chronometer that can be paused: stop keeps the time counted so far, and start goes on from it.
 */
public class PausableChronometer extends Chronometer {

    private long currentTime;
    private boolean running;

    public PausableChronometer(Context context) {
        super(context);
    }

    public PausableChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the time already counted, in milliseconds.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
        setBase(SystemClock.elapsedRealtime() - currentTime);
    }

    /**
     * Starts counting from the time set last.
     */
    public void justStart() {
        running = true;
        super.start();
    }

    @Override
    public void start() {
        setBase(SystemClock.elapsedRealtime() - currentTime);
        justStart();
    }

    @Override
    public void stop() {
        if (running) {
            currentTime = SystemClock.elapsedRealtime() - getBase();
            running = false;
        }
        super.stop();
    }

    public int getTimerSecond() {
        long time = running ? SystemClock.elapsedRealtime() - getBase() : currentTime;
        return (int) (time / 1000);
    }
}
