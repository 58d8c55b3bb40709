/*
 * Static, mutable settings read across screens, plus a connectivity check. Every field can be
 * reassigned at run time, and readers see the new value, except where one field was computed from
 * another at class initialisation. Six numbered options each carry a title, description, id
 * string, banner and icon, matched by their number across the fields.
 */
package common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.File;

import selfie.collage.maker.camera.pip.blur.photo.scrapbook.freeapps.R;

/**
 * Settings shared by the screens: the folder the camera saves to, the side menu's texts and links,
 * and the promoted apps of options 1 to 6. The links and promoted apps are placeholders.
 */
public class AppConfig {
	public static final String PREF_PERMISSION_GRANTED = "permission_granted";
	/**
	 * Screen width in pixels; zero until some screen assigns it.
	 */
	public static int screenWidth;
	/**
	 * Resolved when the class loads; constructing the File does not create the folder on disk.
	 */
	public static File appFolder = new File(
			Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Selfie Camera");
	public static String appName = "Selfie Collage Maker";
	/** The base of the home page's web panel; it must end with a separator. */
	public static String baseUrl = "https://example.com/apps/";
	/**
	 * These three are fixed from baseUrl when the class initialises, so reassigning baseUrl later
	 * does not change them.
	 */
	public static String moreAppUrl = baseUrl + "more.html";
	public static String privacyPolicyUrl = baseUrl + "privacy.html";
	public static String gameZoneUrl = baseUrl + "games.html";

	/**
	 * Fields are grouped by number: option1Title, option1Description and option1Url go together
	 * with option1BannerRes and option1IconRes below.
	 */
	public static String option1Title = "Photo Editor", option1Description = "Edit your photos.",
			option1Url = "com.example.photoeditor";
	public static String option2Title = "Photo Frames", option2Description = "Frame your photos.",
			option2Url = "com.example.photoframes";
	public static String option3Title = "Stickers", option3Description = "Stick fun on your photos.",
			option3Url = "com.example.stickers";
	public static String option4Title = "Beauty Camera", option4Description = "Selfies with make-up.",
			option4Url = "com.example.beautycamera";
	public static String option5Title = "Video Maker", option5Description = "Turn photos into videos.",
			option5Url = "com.example.videomaker";
	public static String option6Title = "Wallpapers", option6Description = "Wallpapers for your phone.",
			option6Url = "com.example.wallpapers";
	/**
	 * All six options share one banner drawable and one icon drawable.
	 */
	public static int option1BannerRes = R.drawable.promo_banner, option2BannerRes = R.drawable.promo_banner,
			option3BannerRes = R.drawable.promo_banner, option4BannerRes = R.drawable.promo_banner,
			option5BannerRes = R.drawable.promo_banner, option6BannerRes = R.drawable.promo_banner;
	public static int option1IconRes = R.drawable.promo_icon, option2IconRes = R.drawable.promo_icon,
			option3IconRes = R.drawable.promo_icon, option4IconRes = R.drawable.promo_icon,
			option5IconRes = R.drawable.promo_icon, option6IconRes = R.drawable.promo_icon;

	/**
	 * Asks ConnectivityManager for the active network: no network gives false, and so does one
	 * that exists but is not yet connected.
	 */
	public static boolean isOnline(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
