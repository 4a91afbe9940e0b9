package com.gartetro.keep.data.model.alphabet

import com.gartetro.keep.data.model.common.CommonResponse

/**
 * Wraps an AlphabetCatalogEntity as the data of a CommonResponse.
 */
class AlphabetCatalogResponse : CommonResponse() {
    private val data: AlphabetCatalogEntity? = null
}
