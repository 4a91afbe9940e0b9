/*
 * Holds the user block of the mine page: identity and location strings, kg level, a keep value
 * beside its maximum, membership state and details, statistics entries and badge data.
 */
package com.gartetro.keep.data.model.profile

class MyInfoUserData {
    private var kgData: MinePageDataEntity.KgDataEntity? = null
    /**
     * keepValue and maxKeepValue are Floats that start at 0; 0.toFloat() is simply 0f.
     */
    private var keepValue: Float = 0.toFloat()
    private var verifiedIconResourceIdWithSide: String? = null
    private var maxKeepValue: Float = 0.toFloat()
    private var memberStatus: Int = 0
    private var memberInfo: MinePageDataEntity.MemberInfo? = null
    private var userStatisticsList: List<MinePageDataEntity.MyPageStatisticsEntity>? = null
    private var id: String? = null
    private var username: String? = null
    private var avatar: String? = null
    private var province: String? = null
    private var gender: String? = null
    private var hasPassword: Boolean = false
    private var bio: String? = null
    /**
     * badge holds one BadgeInfo object, while badges below is a separate Int that starts at 0.
     */
    private var badge: BadgeInfo? = null
    private var distinct: String? = null
    private var badges: Int = 0
    private var membershipSchema: String? = null
    private var birthday: String? = null
    private var cityCode: String? = null
    private var nationCode: String? = null
}
