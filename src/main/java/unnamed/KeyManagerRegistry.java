package unnamed;

public interface KeyManagerRegistry
{
    KeyManager getKeyManager(final Class p0);
    
    boolean supportsKeyManager(final Class p0);
}
