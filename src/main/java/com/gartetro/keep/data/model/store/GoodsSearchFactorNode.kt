/*
 * Tree node in which each factor may hold child factors of the same type in subFactorList.
 */
package com.gartetro.keep.data.model.store

class GoodsSearchFactorNode {
    var factorType = 0
    var factorName: String? = null
    var subFactorList: List<GoodsSearchFactorNode>? = null
    var canExpand = false
}
