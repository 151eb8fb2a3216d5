/*
 * Final subclass of StubBase that adds no members or behaviour.
 */
package unnamed;

public final class EmptyStub extends StubBase {
}
