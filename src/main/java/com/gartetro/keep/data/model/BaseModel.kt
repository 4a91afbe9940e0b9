package com.gartetro.keep.data.model

/**
 * Common base of the list-row models, so that one adapter can map each model class to its view.
 */
open class BaseModel
