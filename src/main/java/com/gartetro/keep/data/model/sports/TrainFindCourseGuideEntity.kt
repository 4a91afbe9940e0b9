/*
 * Guide model with text, a picture, and a button label with its schema.
 */
package com.gartetro.keep.data.model.sports

class TrainFindCourseGuideEntity {
    private var text: String? = null
    private var picture: String? = null
    private var button: String? = null
    private var buttonSchema: String? = null
}
