/*
 * Declares a contract for getting a name and resolving another name.
 */
package app.net.headers

interface HeaderProvider {
    fun getName(): String

    fun resolveName(origName: String): String
}
