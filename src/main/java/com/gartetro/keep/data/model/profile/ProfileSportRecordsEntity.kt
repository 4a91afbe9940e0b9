/*
 * Bundles a dayflow summary, a sport summary and a package card for the profile's sport records.
 */
package com.gartetro.keep.data.model.profile

import com.google.gson.annotations.SerializedName

class ProfileSportRecordsEntity {
    private var userDayflowBook: UserDayflowSummaryEntity? = null
    private var userSportSummary: UserSportSummaryEntity? = null
    /**
     * Filled from the JSON key entryShowPackageCard.
     */
    @SerializedName("entryShowPackageCard")
    private var entryReport: UserShowPackageCardEntity? = null
}
