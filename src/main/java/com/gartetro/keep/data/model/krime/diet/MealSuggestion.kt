/*
 * Two private nullable texts: a modified suggestion and analysis tips.
 */
package com.gartetro.keep.data.model.krime.diet

class MealSuggestion {
    private var modifiedSuggestion: String? = null
    private var analyzeTips: String? = null
}
