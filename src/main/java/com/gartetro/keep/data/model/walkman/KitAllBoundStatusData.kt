package com.gartetro.keep.data.model.walkman

/**
 * Which kit devices the user has bound.
 */
class KitAllBoundStatusData
