package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (an ads web view load listener). */
public interface WebViewLoadListener {
    void onPageLoadResult(String description, int errorCode, String failingUrl, boolean success);
}
