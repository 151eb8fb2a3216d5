/*
 * Forwards the uri to the host resolver's resolveUri.
 */
package unnamed

import android.net.Uri

suspend fun UriHandlerHost.handleUri(uri: Uri) {
    resolver.resolveUri(uri)
}
