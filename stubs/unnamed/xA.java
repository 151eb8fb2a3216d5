// Stands in for the crypto library's key manager (obfuscated name) that KeyManagerRegistry returns.
package unnamed;

public interface xA {
}
