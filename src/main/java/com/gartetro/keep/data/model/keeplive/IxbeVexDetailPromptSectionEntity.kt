package com.gartetro.keep.data.model.keeplive

/**
 * Type "prompt" must stay equal to IxbeVexDetailSectionType.PROMPT.
 */
class IxbeVexDetailPromptSectionEntity : IxbeVexDetailSectionEntity<IxbeVexDetailPromptEntity>("prompt")
