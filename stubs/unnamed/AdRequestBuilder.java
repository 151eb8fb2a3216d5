package unnamed;

/** Stand-in for Google Mobile Ads' AdRequest.Builder. */
public final class AdRequestBuilder {
    public final int tag;

    public AdRequestBuilder(int tag) {
        this.tag = tag;
    }
}
