package unnamed;

public interface KeyManagerRegistry
{
    xA getKeyManager(final Class p0);
    
    boolean supportsKeyManager(final Class p0);
}
