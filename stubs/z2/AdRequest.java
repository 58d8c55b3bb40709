/* Stand-in for the Google Mobile Ads SDK's ad request. */
package z2;

public class AdRequest {
    /**
     * Ignores the builder.
     */
    public AdRequest(AdRequestBuilder builder) {
    }

    public static class AdRequestBuilder {
    }
}
