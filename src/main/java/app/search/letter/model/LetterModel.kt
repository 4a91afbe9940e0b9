/*
 * A single keyboard key, held as its label string.
 */
package app.search.letter.model

import com.gartetro.keep.data.model.BaseModel

class LetterModel(val key: String) : BaseModel()
