// Stands in for Kotlin's reflection factory (kotlin.jvm.internal.Reflection), which the property
// tables of Prefs, LocalConfig and RemoteConfig touch only to check that it exists.
package unnamed;

public class ReflectionSupport {
    public static final ReflectionSupport factory = new ReflectionSupport();
}
