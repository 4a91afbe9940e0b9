/*
 * Wraps a nullable list of AlphabetTerm entries passed through the constructor.
 */
package com.gartetro.keep.data.model.home

import com.gartetro.keep.data.model.alphabet.AlphabetTerm

class SectionCourseAlphabetTermInfos(val alphabetTerms: List<AlphabetTerm>? = null)
