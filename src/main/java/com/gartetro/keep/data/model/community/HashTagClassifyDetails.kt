/*
 * Groups hashtags into named classifications, each made of a name and a list of HashTagSearchModel
 * entries.
 */
package com.gartetro.keep.data.model.community

import com.gartetro.keep.data.model.social.hashtag.HashTagSearchModel

class HashTagClassifyDetails {

    private var hashTagClassifyDetails: List<HashTagClassifyDetail>? = null

    /**
     * One named group, where either the name or the hashtag list may be null.
     */
    class HashTagClassifyDetail {
        private var name: String? = null
        private var hashtags: List<HashTagSearchModel>? = null
    }
}
