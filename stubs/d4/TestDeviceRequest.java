/* Stand-in for the Google Mobile Ads SDK's request builder that names test devices. */
package d4;

import java.util.ArrayList;
import java.util.List;

public class TestDeviceRequest {
    public final List<String> testDevices = new ArrayList<>();
}
