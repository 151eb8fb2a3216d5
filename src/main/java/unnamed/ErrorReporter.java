package unnamed;

import java.util.ArrayList;

/**
 * Holds the planted log trees; a reported error goes to each of them.
 */
public final class ErrorReporter {
    public static final ErrorReporter INSTANCE = new ErrorReporter();
    /** The holder's own tree, which is never planted. */
    public static final LogTree root = new LogTree(0);
    public static final ArrayList<LogTree> trees = new ArrayList<>();
    /**
     * report reads only this volatile array, never the list trees.
     */
    public static volatile LogTree[] treeArray = new LogTree[0];

    private ErrorReporter() {
    }

    public final void report(Throwable t) {
        // With no tree in the array, the error is dropped.
        for (LogTree tree : treeArray) {
            tree.log(t);
        }
    }
}
