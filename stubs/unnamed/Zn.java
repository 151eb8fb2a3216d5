// Stands in for the library's source that a Factory creates an Instance from (obfuscated name).
package unnamed;

public interface Zn {
}
