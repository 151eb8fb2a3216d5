/*
 * Contract for getting a KeyManager by class and asking whether a class is supported.
 */
package unnamed;

public interface KeyManagerRegistry
{
    KeyManager getKeyManager(final Class keyClass);
    
    boolean supportsKeyManager(final Class keyClass);
}
