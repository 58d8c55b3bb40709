/*
 * Home screen activity that sets up the launcher menu, ads, a web page and the entry points into
 * the photo features. onCreate records the display width, then only when online initializes mobile
 * ads, loads a native ad into a placeholder and loads a web page; offline, both areas are
 * collapsed to zero height. Feature tiles go through myClickHandler, which opens a feature only
 * when a permission flag in default shared preferences is true and otherwise calls
 * requestAppPermissions; onRequestPermissionsResult sets that flag. Side menu taps go through
 * onClick, which opens rate, share, more-apps or privacy screens, or an app promotion dialog
 * filled from AppConfig option fields. The static screenWidth is copied into
 * AppConfig.screenWidth, which the slider and dialog sizes read.
 */
package selfie.collage.maker.camera.pip.blur.photo.scrapbook.freeapps;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;

import collage.GalleryFragment;
import collage.Utils;

import com.camera.activity.Caderi1;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.minebex.photocreation.MyPhotos;
import com.minebex.piplib.PipActivity;

import common.AdVideoCallback;
import common.AppConfig;
import common.SideMenu;

import d3.InitializationStatus;
import d3.OnInitializationCompleteListener;

import d4.AdOptionsWrapper;
import d4.AdRequestParcel;
import d4.NativeAdImpl;
import d4.NativeAdOptionsParcel;
import d4.NativeMediaContent;
import d4.TestDeviceRequest;

import g3.AdLog;

import java.util.ArrayList;
import java.util.Arrays;

import l3.NativeAd;

import z2.AdListener;
import z2.AdLoader;
import z2.LoadAdError;
import z2.MobileAds;
import z2.RequestConfiguration;
import z2.VideoOptions;

/**
 * Implements View.OnClickListener so that setupMainViews can register this one instance on every
 * side menu view; the feature tiles are dispatched through myClickHandler instead.
 */
public class MainActivity extends BaseActivity  implements View.OnClickListener {
	/**
	 * Starts at 480 and is overwritten in onCreate with the display width in pixels; being static,
	 * the last created instance sets it.
	 */
	public static int screenWidth = 480;
	/**
	 * Side menu rows; optionLayout1 to optionLayout6 pair with the AppConfig option1 to option6
	 * fields and with the icons and texts on the next two lines.
	 */
	public LinearLayout rateAppLayout , shareAppLayout , moreAppLayout , ppLayout , optionLayout1 , optionLayout2 , optionLayout3 , optionLayout4 , optionLayout5 , optionLayout6;
	public ImageView rateAppIcon , shareAppIcon , moreAppIcon , ppIcon , optionIcon1 , optionIcon2 , optionIcon3 , optionIcon4 , optionIcon5 , optionIcon6;
	public TextView rateAppText , shareAppText , moreAppText , ppText , optionText1 , optionText2 , optionText3 , optionText4 , optionText5 , optionText6;
	public View ppLineView;
	public ImageView photoSliderImage;
	public SideMenu sideMenu;
	public WebView webView;
	/**
	 * The ad currently attached to the placeholder; the load callback replaces it and onDestroy
	 * handles it, so at most one loaded ad is held here.
	 */
	public NativeAd nativeAd;

	// Permissions Related Method

	public final void requestAppPermissions(){
		// Every entry is checked for null or empty before requesting; with these platform
		// constants the check passes, and a failure would throw with the whole array in the
		// message.
		String[] PERMISSIONS = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.SET_WALLPAPER, android.Manifest.permission.CAMERA};
		for (int i = 0; i < PERMISSIONS.length; i++) {
			if (TextUtils.isEmpty(PERMISSIONS[i])) {
				throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(PERMISSIONS)
						+ " must not contain null or empty values");
			}
		}
		// On API 23 and later the system dialog is used with request code 1, the only code
		// onRequestPermissionsResult handles.
		if (Build.VERSION.SDK_INT >= 23) {
			requestPermissions(PERMISSIONS, 1);
		} else {
			// Older platforms deliver the result through a posted callback
			new Handler(Looper.getMainLooper()).post(new s.b_2(PERMISSIONS, this, 1));
		}
	}

	// Native Ad Methods

	public final void loadNativeAd() {
		// The ad unit id comes from the admob_NativeAd string resource.
		AdLoader.AdLoaderBuilder builder = new AdLoader.AdLoaderBuilder(this, getResources().getString(R.string.admob_NativeAd));

		builder.b(new NativeAd.OnNativeAdLoadedListener() {
			@Override
			public void a(NativeAd nativeAd) {
				// Show the ad.

				if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
					// When the activity is finishing, destroyed or being recreated, the new ad
					// goes through a() and is never attached to a view of this activity.
					nativeAd.a();
					return;
				}

				// Before the field takes the new ad, any previous one goes through a(), keeping a
				// single ad in the field.
				if (MainActivity.this.nativeAd != null) {
					MainActivity.this.nativeAd.a();
				}
				MainActivity.this.nativeAd = nativeAd;
				FrameLayout frameLayout =
						findViewById(R.id.fl_adplaceholder);
				// Inflated with no parent so it can be added to the placeholder below;
				// removeAllViews first makes the placeholder hold only the newest ad view.
				NativeAdView adView = (NativeAdView) getLayoutInflater()
						.inflate(R.layout.ad_unified_custom, null);
				populateNativeAdView(nativeAd, adView);
				frameLayout.removeAllViews();
				frameLayout.addView(adView);

			}

		});

		// The flag on this builder is set before the VideoOptions are built from it, and those
		// options are wrapped into the native ad options parcel below.
		VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
		videoOptionsBuilder.a = true;
		VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
		// setNativeAdOptions can throw RemoteException; it is only logged, and loading goes on
		// without the options.
		try {
			builder.b.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false,
					1, new AdOptionsWrapper(videoOptions), false, 0 ));
		} catch (RemoteException e) {
			AdLog.warn("Failed to specify native ad options", e);
		}
		// The failure callback is empty, so a failed load leaves the placeholder as it was, empty
		// or still showing an earlier ad.
		builder.c(new AdListener() {
			@Override
			public void c(LoadAdError adError) {
			}
		});
		AdLoader adLoader = builder.a();
		// The request carries a single test device id in its list; it is built fresh for each
		// load.
		TestDeviceRequest testDeviceRequest = new TestDeviceRequest();
		testDeviceRequest.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
		AdRequestParcel request = new AdRequestParcel(testDeviceRequest);
		// A RemoteException during loadAd is logged as an error and no retry is made.
		try {
			adLoader.c.loadAd(adLoader.a.toParcel(adLoader.b,request));
		} catch (RemoteException e) {
			AdLog.error("Failed to load ad.", e);
		}
	}

	/**
	 * Populates a {@link  NativeAdView} object with data from a given
	 * native ad.
	 *
	 * @param nativeAd the object containing the ad's assets
	 * @param adView          the view to be populated
	 */
	private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
		// Set the media view.
		adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

		// Set other ad assets.
		adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
		adView.setBodyView(adView.findViewById(R.id.ad_body));
		adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
		adView.setIconView(adView.findViewById(R.id.ad_app_icon));
		adView.setPriceView(adView.findViewById(R.id.ad_price));
		adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
		adView.setStoreView(adView.findViewById(R.id.ad_store));
		adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

		((TextView) adView.getHeadlineView()).setText(nativeAd.e());
		adView.getMediaView().setMediaContent(nativeAd.f());

		// Optional assets are hidden when the ad does not provide them.
		if (nativeAd.c() == null) {
			// Optional text assets use INVISIBLE, which keeps their space in the layout, while the
			// icon below uses GONE and frees its space.
			adView.getBodyView().setVisibility(View.INVISIBLE);
		} else {
			adView.getBodyView().setVisibility(View.VISIBLE);
			((TextView) adView.getBodyView()).setText(nativeAd.c());
		}

		if (nativeAd.d() == null) {
			adView.getCallToActionView().setVisibility(View.INVISIBLE);
		} else {
			adView.getCallToActionView().setVisibility(View.VISIBLE);
			((Button) adView.getCallToActionView()).setText(nativeAd.d());
		}

		// The icon is read through a cast to NativeAdImpl, so the ad passed in must be that type
		// or a ClassCastException is thrown.
		if (((NativeAdImpl) nativeAd).icon == null) {
			adView.getIconView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getIconView()).setImageDrawable(
					((NativeAdImpl) nativeAd).icon.drawable);
			adView.getIconView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.g() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(nativeAd.g());
		}

		if (nativeAd.i() == null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		} else {
			adView.getStoreView().setVisibility(View.VISIBLE);
			((TextView) adView.getStoreView()).setText(nativeAd.i());
		}

		if (nativeAd.h() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView()).setRating(nativeAd.h().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.b() == null) {
			adView.getAdvertiserView().setVisibility(View.INVISIBLE);
		} else {
			((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
			adView.getAdvertiserView().setVisibility(View.VISIBLE);
		}

		// Called after every asset view has been assigned and filled, so the ad is bound to a
		// fully set up view.
		adView.setNativeAd(nativeAd);

		// The media content is cast to NativeMediaContent to reach its VideoController.
		VideoController vc = ((NativeMediaContent) nativeAd.f()).getVideoController();

		// Registers video callbacks when the ad has a video asset.
		if (vc.a()) {
			vc.b(new AdVideoCallback(this));
		}
	}

	@Override
	public int getLayoutResId() {
		// Content layout used for this screen.
		return R.layout.k7531_0;
	}

	@Override
	public int[] getExcludedIds() {
		return null;
	}

	@Override
	public int getAdContainerId() {
		// Returns 0 rather than a view id; the native ad on this screen goes into fl_adplaceholder
		// through loadNativeAd instead.
		return 0;
	}

	@Override
	public int getToolbarId() {
		// Id of the toolbar view in this screen's layout.
		return R.id.pip_collage_toolbar;
	}

	@Override
	public boolean hasDrawerMenu() {
		return false;
	}

	@Override
	@SuppressLint("ShowToast")
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only request code 1, the code used by requestAppPermissions, is handled; any other code
		// does nothing here.
		switch (requestCode) {
			case 1: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// permission was granted
					SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
					// Only grantResults[0], the READ_EXTERNAL_STORAGE entry in the request order,
					// decides the flag; the other three results are not read.
					editor.putBoolean(AppConfig.PREF_PERMISSION_GRANTED, true);
					// commit writes synchronously, so the next myClickHandler read sees the flag
					// right away.
					editor.commit();
				} else {
					// permission denied
					Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
				}
				return;
			}
		}
	}

	@Override
	public void myClickHandler(View view) {
		// Each check is a separate if; the ids are distinct, so at most one branch runs per tap.
		// Every branch except game zone reads PREF_PERMISSION_GRANTED with default false; when it
		// is false, only the permission request runs and the user must tap again after granting.
		int id = view.getId();

		if(id == R.id.lin_PIP){
			if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean(AppConfig.PREF_PERMISSION_GRANTED, false)){
				Intent galleryIntent = new Intent();
				galleryIntent.setType("image/*");
				galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
				// Request code 48 is one of the two codes startPipEditor accepts to open the PIP
				// editor.
				startActivityForResult(galleryIntent, 48);
			}else{
				requestAppPermissions();
			}
		}


		if(id == R.id.lin_collage){
			if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean(AppConfig.PREF_PERMISSION_GRANTED, false)){
				// Collage, blur and scrapbook share the same gallery fragment; the flags pick the
				// mode: collage is blur false and scrapbook false, blur is blur true, scrapbook is
				// scrapbook true.
				galleryFragment = GalleryFragment.addToActivity(this, R.id.pip_collage_gallery_fragment_container);
				galleryFragment.setBlur(false);
				galleryFragment.isScrapBook = false;
			}else{
				requestAppPermissions();
			}
		}

		if(id == R.id.lin_blur){
			if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean(AppConfig.PREF_PERMISSION_GRANTED, false)){
				galleryFragment = GalleryFragment.addToActivity(this, R.id.pip_collage_gallery_fragment_container);
				galleryFragment.setBlur(true);
				galleryFragment.isScrapBook = false;
			}else{
				requestAppPermissions();
			}
		}

		if(id == R.id.lin_scrapbook){
			if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean(AppConfig.PREF_PERMISSION_GRANTED, false)){
				galleryFragment = GalleryFragment.addToActivity(this, R.id.pip_collage_gallery_fragment_container);
				galleryFragment.setBlur(false);
				galleryFragment.isScrapBook = true;
			}else{
				requestAppPermissions();
			}
		}

		if(id == R.id.lin_Creation){
			if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean(AppConfig.PREF_PERMISSION_GRANTED, false)){
				Intent i=new Intent(getApplicationContext(),MyPhotos.class);
				// The interstitial is requested before the creations screen starts.
				Utils.showInterstitialAd();
				startActivity(i);
			}else{
				requestAppPermissions();
			}
		}

		if(id == R.id.lin_collageSelfie){
			if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean(AppConfig.PREF_PERMISSION_GRANTED, false)){
				// Arguments are in the order isScrapBook, isBlur, isPip; all false opens the plain
				// selfie collage, and each of the next three branches sets exactly one of them.
				openCollageEditor(false , false , false);
			}else{
				requestAppPermissions();
			}
		}

		if(id == R.id.lin_Selfie_scrapbook){
			if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean(AppConfig.PREF_PERMISSION_GRANTED, false)){
				openCollageEditor(true , false , false);
			}else{
				requestAppPermissions();
			}
		}

		if(id == R.id.lin_SelfieBlur){
			if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean(AppConfig.PREF_PERMISSION_GRANTED, false)){
				openCollageEditor(false , true , false);
			}else{
				requestAppPermissions();
			}
		}

		if(id == R.id.lin_Selfie_PIP){
			if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean(AppConfig.PREF_PERMISSION_GRANTED, false)){
				openCollageEditor(false , false , true);
			}else{
				requestAppPermissions();
			}
		}
		// Game zone depends on a network check, not on the permission flag.
		if(id == R.id.lin_gameZone){
			if(AppConfig.isOnline(getApplicationContext())){
				Intent i=new Intent(getApplicationContext(),GameAd.class);
				startActivity(i);
			}else{
				Toast.makeText(getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();

			}

		}

	}

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Display size in pixels; for a 1080 pixel wide display, screenWidth becomes 1080 and is
		// copied into AppConfig.
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		screenWidth = size.x;
		AppConfig.screenWidth = screenWidth;

		// All ad setup sits in a try with an empty catch, so any exception skips the rest of the
		// ad setup and onCreate goes on.
		try{
			final RelativeLayout Rel_nativeads = (RelativeLayout) findViewById(R.id.Rel_nativeads);//Nativeads layout
			if(AppConfig.isOnline(getApplicationContext())){
				ArrayList<String> testDeviceIds = new ArrayList<>();
				// The request configuration gets an empty test device list before initialization
				// starts.
				MobileAds.b(new RequestConfiguration(1, -1, null, testDeviceIds));
				MobileAds.a(this, new OnInitializationCompleteListener() {
					@Override
					public void a(InitializationStatus initializationStatus) {
					}
				});

				loadNativeAd();
			}else{
				// Setting the height to 0 before layout hides the ad area offline.
				Rel_nativeads.getLayoutParams().height = 0;
			}


		}catch (Exception e) {
		}


		photoSliderImage = (ImageView) findViewById(R.id.img_photoSlider);
		// The slider is 60 percent of the screen width tall, e.g. 1080 * 60 / 100 = 648 pixels.
		photoSliderImage.getLayoutParams().height =  (screenWidth * 60) / 100;
		photoSliderImage.setBackgroundResource(R.drawable.photoslider);
		// The cast needs the photoslider background to be an AnimationDrawable; start begins its
		// frames.
		final AnimationDrawable tilanimation = (AnimationDrawable) photoSliderImage.getBackground();
		tilanimation.start();

		try{
			// Exceptions from building the side menu are swallowed, so onCreate still reaches the
			// web view setup.
			setupMainViews();
		}catch(Exception e){
		}

		try{
			// Loads the page named after the package from the configured base URL
			webView = (WebView)findViewById(R.id.webView);
			if(AppConfig.isOnline(getApplicationContext())){
				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setLoadWithOverviewMode(true);
				webView.getSettings().setUseWideViewPort(true);
				// The URL is AppConfig.baseUrl followed by the package name and ".html".
				webView.loadUrl(AppConfig.baseUrl + getPackageName() + ".html");
				// A transparent background lets the screen behind show through the loaded page.
				webView.setBackgroundColor(Color.TRANSPARENT);
				webView.setVisibility(View.VISIBLE);

			}else{
				// Offline, the web view is collapsed to zero height instead of loading.
				webView.getLayoutParams().height = 0;
			}

		}catch (Exception e){

		}

	}

	@Override
	public void onDestroy() {
		// Releases the ad held at destroy time; one that arrives later is dropped by the load
		// callback's check.
		if (nativeAd != null) {
			nativeAd.a();
		}
		super.onDestroy();
	}

	@Override
	public void startPipEditor(){

		// 600 dip converted to pixels, e.g. 1200 at a density of 2, and passed to the editor as
		// MAX_SIZE.
		int MAX_SIZE = Utils.toPixels(TypedValue.COMPLEX_UNIT_DIP, 600.f);
		Intent pipIntent = null;

		// Only request codes 48 and 44 create the intent; for any other value nothing is started.
		if( (requestCode == 48) || (requestCode == 44) ){
			pipIntent =  new Intent(getApplicationContext(),PipActivity.class);
		}

		if(pipIntent !=  null){
			// The image path comes from the image result; isSession false is passed with it.
			pipIntent.putExtra("selectedImagePath", imageResult.selectedImagePath);
			pipIntent.putExtra("isSession", false);
			pipIntent.putExtra("MAX_SIZE", MAX_SIZE);
			Utils.showInterstitialAd();
			startActivity(pipIntent);
		}
	}


	public final void showAppDialog(String appTitle , String appDescription , final String appUrl , int bannerImgRes , int iconImgRes , Boolean isClosMenu ){

		// A true flag toggles the side menu before the dialog opens; a null Boolean here would
		// throw on unboxing.
		if(isClosMenu){
			sideMenu.toggle();
		}

		// Full screen dialog with a transparent window background; its content is set before show,
		// so the findViewById calls below find its views.
		final Dialog dialog = new Dialog(MainActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.k7531_37);
		dialog.setCancelable(true);
		dialog.show();

		RelativeLayout main  = (RelativeLayout) dialog.findViewById(R.id.main);
		LinearLayout linTop = (LinearLayout) dialog.findViewById(R.id.lintop);
		LinearLayout linBottom = (LinearLayout) dialog.findViewById(R.id.linbottom);
		Button btnInstall = (Button) dialog.findViewById(R.id.btninstall);

		// The dialog body is as tall as the screen is wide, and the banner takes 55 percent of
		// that width, e.g. 1080 gives 594 pixels.
		main.getLayoutParams().height =  AppConfig.screenWidth  ;

		ImageView imgBanner=(ImageView)dialog.findViewById(R.id.imgbanner);
		ImageView imgIcon=(ImageView)dialog.findViewById(R.id.icons);
		TextView txtAppname=(TextView)dialog.findViewById(R.id.txt_appname);
		TextView txtAppDescription=(TextView)dialog.findViewById(R.id.txt_dis);

		imgBanner.setImageResource(bannerImgRes);
		imgIcon.setImageResource(iconImgRes);
		txtAppname.setText(appTitle);
		txtAppDescription.setText(appDescription);

		imgBanner.getLayoutParams().height = AppConfig.screenWidth *55 / 100;

		// Tapping the area above or below the content dismisses the dialog, as does the back key
		// since it is cancelable.
		linBottom.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		linTop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		btnInstall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				try{
					// appUrl is used as a package id in a market URI; if no app can open it, the
					// exception is swallowed and nothing more happens.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
							+ appUrl)));
				}catch(Exception e){
				}
			}
		});

	}

	@SuppressLint("NewApi")
	public final void setupMainViews() {

		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// Recomputes AppConfig.screenWidth from the display, separate from the value set in
		// onCreate.
		AppConfig.screenWidth = size.x;

		// The side menu is built from its layout first, since the menu views found below belong to
		// it and are null-dereferenced without it.
		sideMenu = new SideMenu(MainActivity.this);
		sideMenu.init(R.layout.k7531_39);

		((ImageView)findViewById(R.id.Img_menu)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sideMenu.toggle();
			}
		});

		rateAppLayout = (LinearLayout)findViewById(R.id.lin_rateapp);
		shareAppLayout = (LinearLayout)findViewById(R.id.lin_shareapp);
		moreAppLayout = (LinearLayout)findViewById(R.id.lin_moreapp);
		ppLayout = (LinearLayout)findViewById(R.id.lin_pp);
		ppLineView = findViewById(R.id.view_linepp);
		optionLayout1 = (LinearLayout)findViewById(R.id.lin_1);
		optionLayout2 = (LinearLayout)findViewById(R.id.lin_2);
		optionLayout3 = (LinearLayout)findViewById(R.id.lin_3);
		optionLayout4 = (LinearLayout)findViewById(R.id.lin_4);
		optionLayout5 = (LinearLayout)findViewById(R.id.lin_5);
		optionLayout6 = (LinearLayout)findViewById(R.id.lin_6);

		rateAppIcon = (ImageView)findViewById(R.id.img_rateapp);
		moreAppIcon = (ImageView)findViewById(R.id.img_moreapp);
		ppIcon = (ImageView)findViewById(R.id.img_pp);
		shareAppIcon = (ImageView)findViewById(R.id.img_shareapp);
		optionIcon1 = (ImageView)findViewById(R.id.img_1);
		optionIcon2 = (ImageView)findViewById(R.id.img_2);
		optionIcon3 = (ImageView)findViewById(R.id.img_3);
		optionIcon4 = (ImageView)findViewById(R.id.img_4);
		optionIcon5 = (ImageView)findViewById(R.id.img_5);
		optionIcon6 = (ImageView)findViewById(R.id.img_6);

		// Icons and titles for the six options come from AppConfig and match the data onClick
		// later passes to the dialog.
		optionIcon1.setImageResource(AppConfig.option1IconRes);
		optionIcon2.setImageResource(AppConfig.option2IconRes);
		optionIcon3.setImageResource(AppConfig.option3IconRes);
		optionIcon4.setImageResource(AppConfig.option4IconRes);
		optionIcon5.setImageResource(AppConfig.option5IconRes);
		optionIcon6.setImageResource(AppConfig.option6IconRes);


		moreAppText = (TextView)findViewById(R.id.txt_moreapp);
		ppText = (TextView)findViewById(R.id.txt_pp);
		shareAppText = (TextView)findViewById(R.id.txt_shareapp);
		rateAppText = (TextView)findViewById(R.id.txt_rateapp);
		optionText1 = (TextView)findViewById(R.id.txt_1);
		optionText2 = (TextView)findViewById(R.id.txt_2);
		optionText3 = (TextView)findViewById(R.id.txt_3);
		optionText4 = (TextView)findViewById(R.id.txt_4);
		optionText5 = (TextView)findViewById(R.id.txt_5);
		optionText6 = (TextView)findViewById(R.id.txt_6);

		((TextView)findViewById(R.id.txtacoutname)).setText(AppConfig.appName);

		optionText1.setText(AppConfig.option1Title);
		optionText2.setText(AppConfig.option2Title);
		optionText3.setText(AppConfig.option3Title);
		optionText4.setText(AppConfig.option4Title);
		optionText5.setText(AppConfig.option5Title);
		optionText6.setText(AppConfig.option6Title);

		// Each menu entry registers its row, icon and text, so onClick must check all three ids
		// per entry.
		shareAppLayout.setOnClickListener(this);
		rateAppLayout.setOnClickListener(this);
		moreAppLayout.setOnClickListener(this);
		ppLayout.setOnClickListener(this);
		optionLayout1.setOnClickListener(this);
		optionLayout2.setOnClickListener(this);
		optionLayout3.setOnClickListener(this);
		optionLayout4.setOnClickListener(this);
		optionLayout5.setOnClickListener(this);
		optionLayout6.setOnClickListener(this);
		rateAppIcon.setOnClickListener(this);
		moreAppIcon.setOnClickListener(this);
		ppIcon.setOnClickListener(this);
		shareAppIcon.setOnClickListener(this);
		optionIcon1.setOnClickListener(this);
		optionIcon2.setOnClickListener(this);
		optionIcon3.setOnClickListener(this);
		optionIcon4.setOnClickListener(this);
		optionIcon5.setOnClickListener(this);
		optionIcon6.setOnClickListener(this);
		moreAppText.setOnClickListener(this);
		ppText.setOnClickListener(this);
		shareAppText.setOnClickListener(this);
		rateAppText.setOnClickListener(this);
		optionText1.setOnClickListener(this);
		optionText2.setOnClickListener(this);
		optionText3.setOnClickListener(this);
		optionText4.setOnClickListener(this);
		optionText5.setOnClickListener(this);
		optionText6.setOnClickListener(this);

		// The privacy policy row and its divider line are made visible.
		ppLineView.setVisibility(View.VISIBLE);
		ppLayout.setVisibility(View.VISIBLE);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The three flags become extras on the editor intent, and the interstitial is requested before
	 * the editor starts.
	 */
	public void openCollageEditor(Boolean isScrapBook , Boolean isBlur , Boolean isPip){
		Intent intent=new Intent(getApplicationContext(),Caderi1.class);
		intent.putExtra("is_scrap_book",isScrapBook);
		intent.putExtra("is_Blur",isBlur);
		intent.putExtra("is_PIP",isPip);
		Utils.showInterstitialAd();
		startActivity(intent);
	}

	@Override
	public void onClick(View view) {


		// Rate, more apps and share each toggle the side menu first, then launch an external
		// intent.
		if(view.getId() == R.id.lin_rateapp || view.getId() == R.id.img_rateapp || view.getId() == R.id.txt_rateapp){
			sideMenu.toggle();
			try{
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
						+ getPackageName())));
			}catch(Exception e){
			}



		}else if(view.getId() == R.id.lin_moreapp || view.getId() == R.id.img_moreapp || view.getId() == R.id.txt_moreapp){
			sideMenu.toggle();
			try{
				// A launch failure, such as no app to open the URL, is silently ignored.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.moreAppUrl)));
			}catch(Exception e){
			}



		}else if(view.getId() == R.id.lin_shareapp || view.getId() == R.id.img_shareapp || view.getId() == R.id.txt_shareapp){
			sideMenu.toggle();
			try{
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				// The send intent is started with the NEW_TASK flag.
				sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				sharingIntent.setType("text/plain");
				// The shared text is the app name followed by a store link built from this package
				// name.
				sharingIntent.putExtra(Intent.EXTRA_TEXT, this.getResources().getString(R.string.app_name) +":-"+"\n"
						+"Create your cool photo collage with this awesome app. Please download via below link." +" \nhttps://play.google.com/store/apps/details?id="
						+ getPackageName());
				startActivity(sharingIntent);
			}catch(Exception e){
				// Any failure to start the share shows a retry toast.
				Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
			}

		}else{
			// Defaults used only until one option branch fills them.
			String dialogTitle = "";
			String dialogDescription = "";
			String dialogUrl = "";
			int dialogImgRes = 0;

			int dialogIconRes = 0;

			// Options 1, 3 and 5 fall through to the shared showAppDialog call at the end, while
			// 2, 4 and 6 call it and return; both paths show the same dialog.
			if(view.getId() == R.id.lin_1 || view.getId() == R.id.img_1 || view.getId() == R.id.txt_1){
				dialogTitle = AppConfig.option1Title;
				dialogDescription = AppConfig.option1Description;
				dialogUrl = AppConfig.option1Url;
				dialogImgRes = AppConfig.option1BannerRes;
				dialogIconRes = AppConfig.option1IconRes;

			}else if(view.getId() == R.id.lin_2 || view.getId() == R.id.img_2 || view.getId() == R.id.txt_2){
				dialogTitle = AppConfig.option2Title;
				dialogDescription = AppConfig.option2Description;
				dialogUrl = AppConfig.option2Url;
				dialogImgRes = AppConfig.option2BannerRes;
				dialogIconRes = AppConfig.option2IconRes;

				showAppDialog(dialogTitle , dialogDescription  , dialogUrl, dialogImgRes ,  dialogIconRes , true);
				return;

			}else if(view.getId() == R.id.lin_3 || view.getId() == R.id.img_3 || view.getId() == R.id.txt_3){
				dialogTitle = AppConfig.option3Title;
				dialogDescription = AppConfig.option3Description;
				dialogUrl = AppConfig.option3Url;
				dialogImgRes = AppConfig.option3BannerRes;
				dialogIconRes = AppConfig.option3IconRes;

			}else if(view.getId() == R.id.lin_4 || view.getId() == R.id.img_4 || view.getId() == R.id.txt_4){
				dialogTitle = AppConfig.option4Title;
				dialogDescription = AppConfig.option4Description;
				dialogUrl = AppConfig.option4Url;
				dialogImgRes = AppConfig.option4BannerRes;
				dialogIconRes = AppConfig.option4IconRes;

				showAppDialog(dialogTitle , dialogDescription  , dialogUrl, dialogImgRes ,  dialogIconRes , true);
				return;

			}else if(view.getId() == R.id.lin_5 || view.getId() == R.id.img_5 || view.getId() == R.id.txt_5){
				dialogTitle = AppConfig.option5Title;
				dialogDescription = AppConfig.option5Description;
				dialogUrl = AppConfig.option5Url;
				dialogImgRes = AppConfig.option5BannerRes;
				dialogIconRes = AppConfig.option5IconRes;

			}else if(view.getId() == R.id.lin_6 || view.getId() == R.id.img_6 || view.getId() == R.id.txt_6){
				dialogTitle = AppConfig.option6Title;
				dialogDescription = AppConfig.option6Description;
				dialogUrl = AppConfig.option6Url;
				dialogImgRes = AppConfig.option6BannerRes;
				dialogIconRes = AppConfig.option6IconRes;

				showAppDialog(dialogTitle , dialogDescription  , dialogUrl, dialogImgRes ,  dialogIconRes , true);
				return;

			}else if(view.getId() == R.id.lin_pp || view.getId() == R.id.img_pp || view.getId() == R.id.txt_pp){
				// The privacy policy needs a network; the menu is toggled only when online, and
				// offline only a toast appears.
				if(AppConfig.isOnline(getApplicationContext())){
					sideMenu.toggle();
					Intent i = new Intent(this, PrivacyPolicyActivity.class);
					startActivity(i);
				}else{
					Toast.makeText(getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();

				}
				return;

			}else{
				// Any other view id returns without opening a dialog.
				return;
			}
			// Reached only from options 1, 3 and 5.
			showAppDialog(dialogTitle , dialogDescription  , dialogUrl, dialogImgRes ,  dialogIconRes , true);

		}

	}

}
