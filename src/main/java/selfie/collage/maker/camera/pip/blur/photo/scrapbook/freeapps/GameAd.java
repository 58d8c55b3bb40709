/*
 * Shows AppConfig.gameZoneUrl in a full-screen WebView with JavaScript enabled.
 */
package selfie.collage.maker.camera.pip.blur.photo.scrapbook.freeapps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import common.AppConfig;

/** The game zone: a web page of games. */
public class GameAd extends Activity {
	public WebView webView;

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		setContentView(webView);
		// The address is read on every onCreate, so any reassignment of gameZoneUrl before the
		// screen opens is used.
		webView.loadUrl(AppConfig.gameZoneUrl);
	}
}
