/* Stand-in for the Google Mobile Ads SDK's ad listener. */
package z2;

public abstract class AdListener {
    /** Called when a load fails, for example with no fill. */
    public void c(LoadAdError loadAdError) {
    }
}
