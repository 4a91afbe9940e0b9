package com.gartetro.keep.data.model.alphabet

/**
 * 键盘页tab相关接口的请求参数
 */
class AlphabetTabRequestBody(private val entityIds: List<String> = emptyList())
