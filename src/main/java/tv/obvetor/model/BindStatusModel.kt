/*
 * Carries an optional bound flag; only true lets the status presenter show its icon.
 */
package tv.obvetor.model

class BindStatusModel(val bound: Boolean? = null)
