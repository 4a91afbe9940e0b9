/*
 * Wraps a nullable list of brand topics under the key hashtags.
 */
package com.gartetro.keep.data.model.profile.v5

class ProfileBrandTopicData(private val hashtags: List<ProfileBrandTopicModel>? = null)
