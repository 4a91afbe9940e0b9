/*
 * Describes the entry a notification points to: its type, photo, text, state value, author, entity
 * name and type, and schema.
 */
package com.gartetro.keep.data.model.notification

class EntryEntity {
    private var type: String? = null
    private var photo: String? = null
    private var content: String? = null
    private var stateValue: Int = 0
    private var author: AuthorEntity? = null
    private var contentEntityName: String? = null
    private var contentEntityType: String? = null
    private var schema: String? = null
}
