// Stands in for a crypto library's registry interface (obfuscated name) that KeyRegistry extends.
package unnamed;

public interface Qi {
}
