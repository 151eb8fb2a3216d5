// Stand-ins for Google Play services internals that AppUtils' kept library code calls: the
// package manager wrapper, the Google signature check, the ads flags and event-id services.
// Nothing here talks to Play services: no Google certificate is known and analytics is off.
package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Bundle
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern

class PackageWrappers(val context: Context) {
    companion object {
        fun of(context: Context): PackageWrappers = PackageWrappers(context)
    }
}

class SignatureVerifier(val context: Context) {
    companion object {
        fun getInstance(context: Context): SignatureVerifier = SignatureVerifier(context.applicationContext)

        // No Google signing certificate is known here, so no package passes.
        fun hasTrustedSignature(packageInfo: PackageInfo, allowTestKeys: Boolean): Boolean = false
    }
}

object DebugCertPolicy {
    // Only non-user (eng, userdebug) builds accept debug certificates.
    fun honorsDebugCertificates(context: Context): Boolean = Build.TYPE != "user"
}

// Keys into Config.values.
object AdFlags {
    val appendGatingFlag = "gmp_append_gating"
    val eventIdPlaceholder = "gmp_event_id_placeholder"
    val replacePlaceholderEnabled = "gmp_replace_placeholder"
    val clickUrlPattern = "gmp_click_url_pattern"
    val impressionUrlPattern = "gmp_impression_url_pattern"
    val skipEventIdParam = "gmp_skip_event_id_param"
}

class AdServices(val idProvider: EventIdProvider, val matcher: UrlMatcher) {
    companion object {
        var instance: AdServices? = null
    }
}

// Analytics is not available, so it reports itself off and has no ids.
open class EventIdProvider {
    open fun isEnabled(context: Context): Boolean = false

    open fun getEventId(context: Context): String? = null

    open fun getAppId(context: Context): String? = null

    open fun getAppInstanceId(context: Context): String? = null

    open fun logEvent(context: Context, origin: String, eventId: String, params: Bundle) {}

    companion object {
        fun toBundle(map: Map<String, Any>?): Bundle {
            val bundle = Bundle()
            map?.forEach { (key, value) -> bundle.putString(key, value.toString()) }
            return bundle
        }
    }
}

// The compiled click and impression patterns, each cached with its regex.
class UrlMatcher {
    val clickPatterns = AtomicReference<Pattern?>()
    val impressionPatterns = AtomicReference<Pattern?>()

    companion object {
        fun matches(url: String?, cache: AtomicReference<Pattern?>, regex: String): Boolean {
            if (url == null) return false
            var pattern = cache.get()
            if (pattern == null || pattern.pattern() != regex) {
                pattern = Pattern.compile(regex)
                cache.set(pattern)
            }
            return pattern!!.matcher(url).find()
        }
    }
}
