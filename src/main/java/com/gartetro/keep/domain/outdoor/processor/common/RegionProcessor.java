/*
 * Adds activity flag 20 to the stored activity at most once per session. The check runs on the
 * first geo point seen outside integration test mode. The flag is added when
 * OutdoorUtils.isAMapAvailable returns false for that point's coordinates, or when the
 * force-Mapbox setting is on.
 */
package com.gartetro.keep.domain.outdoor.processor.common;

import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.data.preference.SharedPreferenceProvider;
import com.gartetro.keep.domain.outdoor.processor.AbstractPointProcessor;
import com.gartetro.keep.domain.outdoor.utils.OutdoorUtils;

public class RegionProcessor extends AbstractPointProcessor {
    private boolean isIntegrationTestMode;
    private boolean forceUseMapBox;
    /**
     * Set as soon as the first geo point is checked, whether or not the flag was added, so later
     * points skip the check.
     */
    private boolean flagAssigned;

    public RegionProcessor(SharedPreferenceProvider provider, OutdoorConfig outdoorConfig) {
        isIntegrationTestMode = outdoorConfig.isIntegrationTestMode();
        forceUseMapBox = provider.getSystemDataProvider().isForceUseMapbox();
    }

    @Override
    protected void doProcess(LocationRawData locationRawData) {
        if (locationRawData.isGeoPoint() && !isIntegrationTestMode && !flagAssigned) {
            flagAssigned = true;
            handleForeignUser(locationRawData);
        }
    }

    @Override
    protected void doRecoveryFromDraft(boolean isInTrain) {
        // On recovery this mirrors the stored flag. A resumed activity that already has flag 20 is
        // not checked again, and one without it is checked on its next geo point.
        flagAssigned = realmDataSource.hasAssignFlag(20);
    }

    private void handleForeignUser(final LocationRawData locationRawData) {
        boolean aMapAvailable = OutdoorUtils.isAMapAvailable(locationRawData.getLatitude(), locationRawData.getLongitude());
        if ((!aMapAvailable || forceUseMapBox) && locationRawData.isGeoPoint()) {
            realmDataSource.addActivityFlag(20);
        }
    }
}
