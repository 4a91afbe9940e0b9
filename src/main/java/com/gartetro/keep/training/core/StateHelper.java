/*
 * Keeps the one current training state and moves it among a fixed set of state objects, each built
 * once in init with a reference back to this helper. Play and rest each have a locked and an
 * unlocked form. The transition methods either swap play and rest while keeping the lock, or flip
 * the lock while keeping play or rest. init must run first, because every state and player field
 * is null until then.
 */
package com.gartetro.keep.training.core;

import com.gartetro.keep.training.core.player.BgMusicMediaPlayerHelper;
import com.gartetro.keep.training.core.player.CoachMediaPlayerHelper;
import com.gartetro.keep.training.core.state.FinishState;
import com.gartetro.keep.training.core.state.InitState;
import com.gartetro.keep.training.core.state.PauseState;
import com.gartetro.keep.training.core.state.PlayLockState;
import com.gartetro.keep.training.core.state.PlayUnlockState;
import com.gartetro.keep.training.core.state.RestLockState;
import com.gartetro.keep.training.core.state.RestUnlockState;
import com.gartetro.keep.training.core.state.TrainingState;
import com.gartetro.keep.training.core.state.VolumeControlState;

public class StateHelper {

    /**
     * The transition methods compare this by reference against the instances created in init.
     */
    private TrainingState currState;
    private BgMusicMediaPlayerHelper bgMusicMediaPlayerHelper;
    private CoachMediaPlayerHelper coachMediaPlayerHelper;
    private PlayUnlockState playUnlockState;
    private PlayLockState playLockState;
    private PauseState pauseState;
    private RestUnlockState restUnlockState;
    private RestLockState restLockState;
    private FinishState finishState;
    private VolumeControlState volumeControlState;

    public void init(BgMusicMediaPlayerHelper bgMusicMediaPlayerHelper, CoachMediaPlayerHelper coachMediaPlayerHelper){
        this.bgMusicMediaPlayerHelper = bgMusicMediaPlayerHelper;
        this.coachMediaPlayerHelper = coachMediaPlayerHelper;
        // The initial state is held only in currState, so once it is left no method can return to
        // it.
        InitState initState = new InitState(this);
        playUnlockState = new PlayUnlockState(this);
        playLockState = new PlayLockState(this);
        pauseState = new PauseState(this);
        restUnlockState = new RestUnlockState(this);
        restLockState = new RestLockState(this);
        finishState = new FinishState(this);
        volumeControlState =  new VolumeControlState(this);
        currState = initState;
    }

    public BgMusicMediaPlayerHelper getBgMusicMediaPlayerHelper() {
        return bgMusicMediaPlayerHelper;
    }

    public CoachMediaPlayerHelper getCoachMediaPlayerHelper() {
        return coachMediaPlayerHelper;
    }

    public void switchToPlayUnlock(){
        currState = playUnlockState;
    }

    void switchToPause(){
        currState = pauseState;
    }

    void switchToVolumeControlState() {
        currState = volumeControlState;
    }

    public void switchToFinishState(){
        currState = finishState;
    }


    public TrainingState getCurrState() {
        return currState;
    }

    /**
     * From any state other than the two play states, for example pause, the state stays unchanged
     * but the rest cue still plays.
     */
    void switchToRest(){
        if ( currState == playUnlockState){
            currState = restUnlockState;
        } else if ( currState == playLockState){
            currState = restLockState;
        }
        coachMediaPlayerHelper.playRest();
    }

    /**
     * From a state other than the two rest states, the state stays unchanged but the rest-end cue
     * still plays.
     */
    void finishRest(){
        if ( currState == restUnlockState){
            currState = playUnlockState;
        } else if ( currState == restLockState){
            currState = playLockState;
        }
        coachMediaPlayerHelper.playRestEnd();
    }

    /**
     * Only flips the lock: unlocked play becomes locked play and unlocked rest becomes locked
     * rest; other states are left as they are.
     */
    void switchToLock(){
        if ( currState == playUnlockState){
            currState = playLockState;
        } else if ( currState == restUnlockState){
            currState = restLockState;
        }
    }

    /**
     * This is the inverse of switchToLock, and it does nothing when the state is not one of the
     * locked ones.
     */
    void finishLock(){
        if ( currState == restLockState){
            currState = restUnlockState;
        } else if ( currState == playLockState){
            currState = playUnlockState;
        }
    }

    boolean isInRestState(){
        return currState == restLockState ||  currState == restUnlockState;
    }

}
