/*
 * Requests the protocol documents for a key on the view model's scope. It publishes the result to
 * content as a minimal HTML page, with the entity's description as the title and its content as
 * the body.
 */
package app.protocol.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ServiceHub
import app.http.coroutines.ConnectResult
import app.http.coroutines.connect
import com.gartetro.keep.data.model.fd.ProtocolContentEntity
import kotlinx.coroutines.launch

class ProtocolViewModel : ViewModel() {

    val content = MutableLiveData<String>()

    fun fetchProtocolContent(key: String) {
        viewModelScope.launch {
            val result = connect { ServiceHub.instance.userService.getProtocolDocuments(key) }
            // Any non-success result leaves content unchanged, so observers keep the previous
            // page.
            if (result is ConnectResult.Success) {
                // A null entity or null fields become empty text when concatenated
                // into the page.
                val entity = result.data as ProtocolContentEntity?
                content.value = buildHtmlPage( entity?.description.orEmpty(), entity?.content.orEmpty())
            }
        }
    }

    private fun buildHtmlPage( title: String?, content: String?): String {
        // With title "Terms" and content "<p>Hi</p>", the body line becomes "<p>Hi</p></body>"
        // because no newline is added after the content.
        return "<html>\n<head>\n<title>" + title + "</title>\n</head>\n<body>\n" + content + "</body>\n</html>"
    }
}
