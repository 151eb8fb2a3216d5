// Stands in for a library base class that EmptyStub extends.
package unnamed;

public abstract class StubBase {
}
