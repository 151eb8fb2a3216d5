package unnamed;

/** Stand-in for Google Mobile Ads' AdRequest, built from its builder. */
public final class AdLoadRequest {
    public final AdRequestBuilder builder;

    public AdLoadRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
