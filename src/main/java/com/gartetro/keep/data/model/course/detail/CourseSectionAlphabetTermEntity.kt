package com.gartetro.keep.data.model.course.detail

import com.gartetro.keep.data.model.alphabet.AlphabetTerm

/**
 * @description: 常见术语  "alphabetTerm" type的section
 */
class CourseSectionAlphabetTermEntity(val alphabetTerms: List<AlphabetTerm>? = null) : BaseSectionDetailEntity()
