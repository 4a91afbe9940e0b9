/*
 * Carries a plan section's detail text and the link it opens.
 */
package com.gartetro.keep.data.model.home

class SectionPlanInfo {
    var detail: String? = null
    var detailSkipUrl: String? = null
}
