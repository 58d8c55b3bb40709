/*
 * Loads AppConfig.privacyPolicyUrl into a WebView that fills the screen, using default WebView
 * settings, under which JavaScript stays off.
 */
package selfie.collage.maker.camera.pip.blur.photo.scrapbook.freeapps;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import common.AppConfig;

/** Shows the privacy policy page. */
public class PrivacyPolicyActivity extends Activity {
	public WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(AppConfig.privacyPolicyUrl);
	}
}
