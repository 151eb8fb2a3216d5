/*
 * Declares no members beyond those inherited from Qi.
 */
package unnamed;

public interface KeyRegistry extends Qi
{
}
