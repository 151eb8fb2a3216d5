// Stands in for a library callback interface (obfuscated name) that NoOpCallback implements.
package unnamed;

public interface Cu0 {
}
