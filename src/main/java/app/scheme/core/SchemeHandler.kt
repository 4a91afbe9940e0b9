package app.scheme.core

import android.content.Context
import android.net.Uri

/**
 * Opens the links of one host ("keep://<host>/..."). The router asks matchesUri first; a handler
 * that needs the caller's refer code overrides handleUri.
 */
abstract class SchemeHandler(val host: String) {

    open fun matchesUri(uri: Uri): Boolean = true

    abstract fun openUri(context: Context, uri: Uri)

    open fun handleUri(context: Context, uri: Uri, referCode: String?) {
        openUri(context, uri)
    }
}
