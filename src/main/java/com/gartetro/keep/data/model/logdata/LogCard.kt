/*
 * One log card: text, name and type, with its optional container data.
 */
package com.gartetro.keep.data.model.logdata

class LogCard(
        private val text: String? = "",
        private val cardName: String? = "",
        private val cardType: String? = "",
        val data: LogCardContainerData?= null
)
