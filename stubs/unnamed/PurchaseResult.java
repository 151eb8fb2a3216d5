package unnamed;

/** Stand-in for the billing wrapper's purchase request state handed to the purchase step. */
public final class PurchaseResult {
    public final int code;

    public PurchaseResult(int code) {
        this.code = code;
    }
}
