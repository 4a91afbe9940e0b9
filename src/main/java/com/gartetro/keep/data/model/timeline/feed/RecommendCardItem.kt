/*
 * One recommended card with title, icon, card type, schema and description, all optional and null
 * by default.
 */
package com.gartetro.keep.data.model.timeline.feed

class RecommendCardItem(private val title: String? = null,
                        private val icon: String? = null,
                        private val cardType: String? = null,
                        private val schema: String? = null,
                        private val desc: String? = null)
