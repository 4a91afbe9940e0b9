/*
 * Lists the kinds of item a comment can attach to, each keeping its string form in typeString.
 */
package com.gartetro.keep.data.model.community.comment

enum class EntityCommentType(val typeString: String) {
    ENTRY("entry"),
    EXERCISE("exercise"),
    RECIPE("recipe"),
    ROUTE("route"),
    CLASS("class"),
    COURSE("course"),
    ALPHABET_TERM("alphabetTerm"),
    ARTICLE("article"),
    LONG_VIDEO("longVideo");
}
