// Stands in for the Material library's bottom-sheet record of the window's top inset.
package unnamed;

public class SheetInfo {
    public int topInset;

    public int getTopInset() {
        return topInset;
    }
}
