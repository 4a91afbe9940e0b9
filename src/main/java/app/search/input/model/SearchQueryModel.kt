/*
 * Wraps a nullable query string that is bound into the search input panel.
 */
package app.search.input.model

class SearchQueryModel(val query: String?)
