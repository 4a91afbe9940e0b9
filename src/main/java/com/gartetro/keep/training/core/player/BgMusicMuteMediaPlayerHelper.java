/*
 * Keeps the background-music track list and controls, but overrides loading so no track is ever
 * played.
 */
package com.gartetro.keep.training.core.player;

import com.gartetro.keep.training.core.BaseData;

public class BgMusicMuteMediaPlayerHelper extends BgMusicMediaPlayerHelper {
    public BgMusicMuteMediaPlayerHelper(BaseData baseData) {
        super(baseData);
    }

    @Override
    public void playBgMusic() {
        // do nothing
    }
}
