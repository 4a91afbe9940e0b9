/*
 * Holds one instance of each training state, each built with a reference back to this helper,
 * along with the two media player helpers, and tracks which state is current. init must run first:
 * it creates the states and sets the current state to the init state; before that call, every
 * field is null. Lock and rest moves switch between paired unlocked and locked states, so entering
 * or leaving rest keeps the lock, and locking or unlocking keeps play or rest.
 */
package com.gartetro.androidtv.activity.training.core;

import com.gartetro.androidtv.activity.training.core.player.BgMusicMediaPlayerHelper;
import com.gartetro.androidtv.activity.training.core.player.CoachMediaPlayerHelper;
import com.gartetro.androidtv.activity.training.core.state.AccompanyState;
import com.gartetro.androidtv.activity.training.core.state.FinishState;
import com.gartetro.androidtv.activity.training.core.state.InitState;
import com.gartetro.androidtv.activity.training.core.state.PauseState;
import com.gartetro.androidtv.activity.training.core.state.PlayLockState;
import com.gartetro.androidtv.activity.training.core.state.PlayUnlockState;
import com.gartetro.androidtv.activity.training.core.state.RestLockState;
import com.gartetro.androidtv.activity.training.core.state.RestUnlockState;
import com.gartetro.androidtv.activity.training.core.state.VolumeControlState;

/**
 * <p>状态管理类</p>
 */
public class StateHelper {

    private BgMusicMediaPlayerHelper bgMusicMediaPlayerHelper;

    private CoachMediaPlayerHelper coachMediaPlayerHelper;

    AccompanyState currState;

    InitState initState;

    PlayUnlockState playUnlockState;

    PlayLockState playLockState;

    PauseState pauseState;

    RestUnlockState restUnlockState;

    RestLockState restLockState;

    FinishState finishState;

    VolumeControlState volumeControlState;

    /**
     * Each call builds fresh state instances and resets the current state to initState.
     */
    public void init(BgMusicMediaPlayerHelper bgMusicMediaPlayerHelper, CoachMediaPlayerHelper coachMediaPlayerHelper) {
        this.bgMusicMediaPlayerHelper = bgMusicMediaPlayerHelper;
        this.coachMediaPlayerHelper = coachMediaPlayerHelper;

        initState = new InitState(this);
        playUnlockState = new PlayUnlockState(this);
        playLockState = new PlayLockState(this);
        pauseState = new PauseState(this);
        restUnlockState = new RestUnlockState(this);
        restLockState = new RestLockState(this);
        finishState = new FinishState(this);
        volumeControlState = new VolumeControlState(this);

        currState = initState;
    }

    public BgMusicMediaPlayerHelper getBgMusicMediaPlayerHelper() {
        return bgMusicMediaPlayerHelper;
    }

    public CoachMediaPlayerHelper getCoachMediaPlayerHelper() {
        return coachMediaPlayerHelper;
    }

    /**
     * These switches apply whatever the current state is, and keep no record of the previous one.
     */
    public void switchToPlayUnlock() {
        currState = playUnlockState;
    }

    public void switchToPause() {
        currState = pauseState;
    }

    public void switchToVolumeControlState() {
        currState = volumeControlState;
    }

    public void switchToFinishState() {
        currState = finishState;
    }

    public AccompanyState getCurrState() {
        return currState;
    }

    /**
     * Play-unlock becomes rest-unlock and play-lock becomes rest-lock; any other state stays as it
     * is, but the coach's rest audio plays in every case.
     */
    public void switchToRest() {
        if (currState == playUnlockState)
            currState = restUnlockState;
        else if (currState == playLockState)
            currState = restLockState;
        coachMediaPlayerHelper.playRest();
    }

    /**
     * The reverse of switchToRest: rest-unlock becomes play-unlock and rest-lock becomes
     * play-lock, and the rest-end audio always plays.
     */
    public void finishRest() {
        if (currState == restUnlockState)
            currState = playUnlockState;
        else if (currState == restLockState)
            currState = playLockState;
        coachMediaPlayerHelper.playRestEnd();
    }

    /**
     * Only unlocked play or rest states move to their locked pair; any other state is left
     * unchanged, so a repeated call does nothing.
     */
    public void switchToLock() {
        if (currState == playUnlockState)
            currState = playLockState;
        else if (currState == restUnlockState)
            currState = restLockState;
    }

    /**
     * The inverse of switchToLock: locked rest or play returns to its unlocked pair, and any other
     * state stays.
     */
    public void finishLock() {
        if (currState == restLockState)
            currState = restUnlockState;
        else if (currState == playLockState)
            currState = playUnlockState;
    }
}
