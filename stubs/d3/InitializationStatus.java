/* Stand-in for the Google Mobile Ads SDK's initialisation status. */
package d3;

public class InitializationStatus {
}
