/*
 * Holds one root AlphabetTerm plus named groups, each group listing its related terms.
 */
package com.gartetro.keep.data.model.alphabet

class AlphabetCatalogEntity {
    private val term: AlphabetTerm? = null
    private val groups: List<GroupItem>? = null
    class GroupItem {
        private val groupName: String? = null
        private val relatedTerms: List<AlphabetTerm>? = null
    }
}
