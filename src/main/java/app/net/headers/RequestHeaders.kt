/*
 * Bridges path-aware headers to app.request.HeaderProvider, whose getHeaders here asks for headers
 * with no path.
 */
package app.net.headers

import app.request.HeaderProvider

interface RequestHeaders : HeaderProvider {
    fun getRequestHeaders(requestPath: String? = null): Map<String, String>

    override fun getHeaders(): Map<String, String> = getRequestHeaders()
}
