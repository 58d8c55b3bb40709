/* Stand-in for the Google Mobile Ads SDK's entry point: initialisation completes at once. */
package z2;

import android.content.Context;

import d3.InitializationStatus;
import d3.OnInitializationCompleteListener;

public class MobileAds {
    public static RequestConfiguration requestConfiguration;

    /**
     * Calls back synchronously, unlike the SDK's later callback.
     */
    public static void a(Context context, OnInitializationCompleteListener listener) {
        listener.a(new InitializationStatus());
    }

    public static void b(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
