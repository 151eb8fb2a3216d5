// Stands in for the crypto library's key manager that KeyManagerRegistry returns.
package unnamed;

public interface KeyManager {
}
