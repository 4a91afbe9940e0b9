/*
 * Gathers the mine page's banners, grid tabs, cards and user block; each list stays null, not
 * empty, until set.
 */
package com.gartetro.keep.data.model.profile

import com.gartetro.keep.data.model.community.BannerEntity

class MinePageData {
    // banner
    private var banners: List<BannerEntity.BannerData>? = null
    // tab
    private var tabs: List<GridTabDataInfo>? = null
    // 卡片，e.g. 运动数据，身体数据
    private var cards: List<CardItem>? = null
    // 用户信息相关字段
    private var user: MyInfoUserData? = null
}
