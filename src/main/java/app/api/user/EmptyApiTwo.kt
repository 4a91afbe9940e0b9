/*
 * Declares an interface with no members, so it defines no endpoints.
 */
package app.api.user

interface EmptyApiTwo
