/*
 * Prompt section payload wrapping a nullable list of prompt entries.
 */
package com.gartetro.keep.data.model.keeplive

class IxbeVexDetailPromptEntity : BaseDetailSectionEntity() {
    private var prompts: List<PromptEntity>? = null
}
