/*
 * Final class implementing Cu0 that adds no members of its own.
 */
package unnamed;

public final class NoOpCallback implements Cu0 {
}
