/* Stand-in for the Google Mobile Ads SDK's initialisation listener. */
package d3;

public interface OnInitializationCompleteListener {
    void a(InitializationStatus initializationStatus);
}
