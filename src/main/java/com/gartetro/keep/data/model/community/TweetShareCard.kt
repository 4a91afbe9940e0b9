/*
 * Share card made of eight nullable strings: type, target, url, title, image, content, previous
 * and video.
 */
package com.gartetro.keep.data.model.community

class TweetShareCard {
    private var type: String? = null
    private var target: String? = null
    private var url: String? = null
    private var title: String? = null
    private var image: String? = null
    private var content: String? = null
    private var previous: String? = null
    private var video: String? = null
}
