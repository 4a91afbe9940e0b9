/*
 * Declares an empty marker interface that VideoData in this document implements.
 */
package com.gartetro.keep.data.model.exercise

interface PreviewTransformData
