/*
 * Builder that appends elements through the base class's addElement and returns itself for
 * chaining. build hands the current size and contents array to ImmutableListFactory.
 */
package unnamed;

public final class ListBuilder extends ListBuilderBase {
  public ListBuilder(int i) {
    super(i);
  }

  @Override
  public final ListBuilderBase add(Object obj) {
    addElement(obj);
    return this;
  }

  public final ImmutableList build() {
    this.forceCopy = true;
    return ImmutableListFactory.fromArray(this.size, this.contents);
  }
}
