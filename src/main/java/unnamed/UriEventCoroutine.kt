/*
 * Passes the uri and its input event to the host's resolver.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent

suspend fun UriHandlerHost.handleUriEvent(uri: Uri, event: InputEvent) {
    resolver.resolve(uri, event)
}
