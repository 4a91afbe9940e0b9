/*
 * Carries one privacy flag, fixed at construction, that tells receivers whether the privacy mask
 * applies.
 */
package com.gartetro.keep.data.event.outdoor;

/**
 * 隐私地图覆盖层event
 *
 */

public class PrivacyMaskEvent {
    private boolean isPrivacy;

    public boolean isPrivacy() {
        return isPrivacy;
    }

    public PrivacyMaskEvent(boolean isPrivacy) {
        this.isPrivacy = isPrivacy;
    }

}
