package com.gartetro.keep.data.model.util

import java.io.Serializable

/**
 * A width and a height, as the server sends them for pictures and videos.
 */
class Size(val width: Int, val height: Int) : Serializable
