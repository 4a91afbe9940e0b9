/*
 * Carries the picture URL for the suit page background; an empty string leads to the picture being
 * hidden.
 */
package app.suit.page.model

class BackgroundModel(val pictureUrl: String)
