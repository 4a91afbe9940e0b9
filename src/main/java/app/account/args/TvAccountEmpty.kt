/*
 * Empty marker class with no fields, constructor arguments or behavior.
 */
package app.account.args

class TvAccountEmpty
