/* Stand-in for the Google Mobile Ads SDK's ad request as sent to the ad service. */
package d4;

import java.util.List;

public class AdRequestParcel {
    public final List<String> testDevices;

    public AdRequestParcel(TestDeviceRequest request) {
        testDevices = request.testDevices;
    }
}
