/*
 * Holds a nullable list of HashTagSearchModel entries as associated hashtags.
 */
package com.gartetro.keep.data.model.community

import com.gartetro.keep.data.model.social.hashtag.HashTagSearchModel

class AssociatedHashtags {
    private var associatedHashtags: List<HashTagSearchModel>? = null
}
