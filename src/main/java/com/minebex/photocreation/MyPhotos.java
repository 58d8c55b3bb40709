/*
 * Shows the pictures found in the app's storage folder as a grid, with a slide-out side menu and a
 * native ad above it. onCreate sets up the full-screen window, starts ad loading when online,
 * fills the grid through loadLocalImages, then calls setupViews to bind the menu, whose taps all
 * route to onClick. onResume refills the grid by building a new ImageAdapter, so files added while
 * away appear on return. setupViews stores the screen width in AppConfig.screenWidth, and
 * showAppPromoDialog sizes its layout from it, so the dialog depends on setupViews having run
 * first.
 */
package com.minebex.photocreation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAdView;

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

import h3.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

import l3.NativeAd;

import selfie.collage.maker.camera.pip.blur.photo.scrapbook.freeapps.PrivacyPolicyActivity;
import selfie.collage.maker.camera.pip.blur.photo.scrapbook.freeapps.R;

import z2.AdListener;
import z2.AdLoader;
import z2.AdRequest;
import z2.LoadAdError;
import z2.MobileAds;
import z2.RequestConfiguration;
import z2.VideoOptions;

public class MyPhotos extends Activity implements OnClickListener {

	/**
	 * Side-menu rows: four fixed actions (rate, share, more apps, privacy) and six configurable
	 * promo slots; each row's layout, image and label share one click target in onClick.
	 */
	public LinearLayout rateAppLayout, shareAppLayout, moreAppLayout, privacyLayout, layout1, layout2, layout3, layout4,
			layout5, layout6;
	public TextView rateAppLabel, shareAppLabel, moreAppLabel, privacyLabel, label1, label2, label3, label4, label5,
			label6;
	public ImageView rateAppImage, shareAppImage, moreAppImage, privacyImage, image1, image2, image3, image4, image5,
			image6;
	public View lineView;
	/**
	 * Built in setupViews; onClick and showAppPromoDialog call close() on it, so a click arriving
	 * before setupViews finishes would hit a null field.
	 */
	public SideMenu sideMenu;
	public GridView gridView;
	/**
	 * Replaced with a new instance on every loadLocalImages call, so it always holds the latest
	 * folder listing.
	 */
	public ImageAdapter adapter;


	/**
	 * The native ad currently shown; the load callback swaps it out and onDestroy calls a() on it.
	 */
	public NativeAd nativeAd;
	/**
	 * Checked for null before use in ItemClickListener; no assignment to it appears in this class.
	 */
	public InterstitialAd interstitialAd;
	/**
	 * Builds a native ad loader for the id in R.string.admob_NativeAd, attaches the loaded-ad
	 * callback, options and a listener, then sends a single request; each remote call that can
	 * throw RemoteException is logged instead of rethrown.
	 */
	public final void loadNativeAd() {

		AdLoader.AdLoaderBuilder builder = new AdLoader.AdLoaderBuilder(this, getResources().getString(R.string.admob_NativeAd));

		// Runs when an ad arrives, which may be after the user has left; the checks below keep a
		// late ad from being attached to a dead window.
		builder.b(new NativeAd.OnNativeAdLoadedListener() {
			// OnLoadedListener implementation.
			@Override
			public void a(NativeAd nativeAd) {
				// If this callback occurs after the activity is destroyed, destroy the ad and return.
				if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
					nativeAd.a();
					return;
				}
				// Destroy the previously shown ad before replacing it.
				if (MyPhotos.this.nativeAd != null) {
					MyPhotos.this.nativeAd.a();
				}
				// Keep the new ad in the field so the next load and onDestroy can reach it.
				MyPhotos.this.nativeAd = nativeAd;
				FrameLayout frameLayout =
						findViewById(R.id.fl_adplaceholder);
				// Inflated with no parent because it is attached to the placeholder by hand below.
				@SuppressLint("InflateParams") NativeAdView adView = (NativeAdView) getLayoutInflater()
						.inflate(R.layout.ad_unified_200, null);
				populateNativeAdView(nativeAd, adView);
				// Clearing the placeholder first keeps exactly one ad view inside it when ads are
				// reloaded.
				frameLayout.removeAllViews();
				frameLayout.addView(adView);
			}

		});

		// The flag and the constructor arguments below are passed to the ad classes exactly as
		// they stand.
		VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
		videoOptionsBuilder.a = true;
		VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);

		try {
			// Must be set on the builder before builder.a() creates the loader, otherwise the
			// request goes out without these options.
			builder.b.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1,
					new AdOptionsWrapper(videoOptions), false, 0));
		} catch (RemoteException e) {
			AdLog.warn("Failed to specify native ad options", e);
		}

		// Load failures are ignored: the placeholder keeps whatever it held, or stays empty.
		AdListener adListener = new AdListener() {
			@Override
			public void c(LoadAdError loadAdError) {
			}
		};
		builder.c(adListener);

		AdLoader adLoader = builder.a();
		TestDeviceRequest testDeviceRequest = new TestDeviceRequest();
		testDeviceRequest.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
		// The request carries the test device list from the request object built above.
		AdRequestParcel adRequestParcel = new AdRequestParcel(testDeviceRequest);
		try {
			adLoader.c.loadAd(adLoader.a.toParcel(adLoader.b, adRequestParcel));
		} catch (RemoteException e) {
			AdLog.error("Failed to load ad.", e);
		}
	}

	/**
	 * Populates a {@link NativeAdView} object with data from a given {@link NativeAd}.
	 *
	 * @param nativeAd the object containing the ad's assets
	 * @param adView the view to be populated
	 */
	private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
		// Set the media view.
		adView.setMediaView(adView.findViewById(R.id.ad_media));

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

		// The media view was registered just above, so getMediaView returns the ad_media view
		// rather than null.
		adView.getMediaView().setMediaContent(nativeAd.f());

		// Hide each optional asset the ad doesn't provide.
		if (nativeAd.c() == null) {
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

		// The icon is read from the concrete implementation class, so this cast assumes the loader
		// returns that type.
		NativeAdImpl nativeAdImpl = (NativeAdImpl) nativeAd;
		if (nativeAdImpl.icon == null) {
			// A missing icon uses GONE so the icon frees its space, while the other missing text
			// assets use INVISIBLE and keep the layout fixed.
			adView.getIconView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getIconView()).setImageDrawable(
					nativeAdImpl.icon.drawable);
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

		// The rating is a boxed number, converted to float for the RatingBar.
		if (nativeAd.h() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView())
					.setRating(nativeAd.h().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.b() == null) {
			adView.getAdvertiserView().setVisibility(View.INVISIBLE);
		} else {
			((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
			adView.getAdvertiserView().setVisibility(View.VISIBLE);
		}

		// Registers the populated view with the ad.
		adView.setNativeAd(nativeAd);

		// The media content is cast to reach its video controller; the callback is attached only
		// when videoController.a() returns true.
		VideoController videoController = ((NativeMediaContent) nativeAd.f()).getVideoController();
		if (videoController.a()) {
			// Listen for events of the ad's video.
			videoController.b(new AdVideoCallback(this));
		}
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so these two calls come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myphotos);
		try {
			// The ad container is looked up before the online check so that, when offline, its
			// height can be set to 0 and the empty space collapses.
			final RelativeLayout adViewarel = (RelativeLayout) findViewById(R.id.adViewarel);
			if (AppConfig.isOnline(getApplicationContext())) {

				ArrayList<String> testDeviceIds = new ArrayList<>();
				RequestConfiguration configuration =
						new RequestConfiguration(1, -1, null, testDeviceIds);
				// The configuration is applied before initialization and before the first load
				// request.
				MobileAds.b(configuration);
				MobileAds.a(this, new OnInitializationCompleteListener() {

					@Override
					public void a(InitializationStatus initializationStatus) {

					}
				});

				// Runs only on the online branch, so no native ad request is made while offline.
				loadNativeAd();

			} else {
				LayoutParams param = adViewarel.getLayoutParams();
				param.height = 0;
			}
		} catch (Exception e) {
		}

		// Runs whether or not the device is online, starting a request for an interstitial with
		// the id from R.string.ads_Interstitial; the result goes to InterstitialAdCallback.
		try {
			MobileAds.a(this, new OnInitializationCompleteListener() {
				@Override
				public void a(InitializationStatus initializationStatus) {
				}
			});
			AdRequest.AdRequestBuilder adRequestBuilder = new AdRequest.AdRequestBuilder();
			AdRequest adRequest = new AdRequest(adRequestBuilder);

			InterstitialAd.a(this,
					getResources().getString(R.string.ads_Interstitial),
					adRequest, new InterstitialAdCallback(this));

		} catch (Exception e) {
			e.printStackTrace();
		}

		// The grid must be found before loadLocalImages, which sets its adapter.
		gridView = (GridView) findViewById(R.id.gridView);
		loadLocalImages();
		// setupViews runs after the content view is set, because every lookup inside it needs the
		// inflated layout; any failure inside it is swallowed.
		try {
			setupViews();
		} catch (Exception e) {
		}

	}

	/**
	 * Lists the direct children of AppConfig.appFolder and adds each absolute path to a new
	 * adapter in listFiles order, with no filter on file type. If listing fails, the exception is
	 * caught and printed, and the grid stays empty.
	 */
	public void loadLocalImages() {
		adapter = new ImageAdapter(this);
		gridView.setAdapter(adapter);
		try {
			File f = new File(AppConfig.appFolder.getAbsolutePath() + File.separator);
			File[] list = f.listFiles();
			for (File file : list) {
				adapter.imagePaths.add(file.getAbsolutePath());
				Log.e("@@@@@@@@@@@@", "File ---" + file.getAbsolutePath());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows a full-screen dialog for one promoted app: banner, icon, name and description, plus an
	 * install button that opens the store page for appPackage. sideMenuShow decides whether the
	 * side menu is closed first.
	 */
	public final void showAppPromoDialog(String appName, String appDetails, final String appPackage, int banner, int icon, Boolean sideMenuShow) {
		if (sideMenuShow) {
			sideMenu.close();
		}
		final Dialog dialog = new Dialog(MyPhotos.this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.k7531_37);
		dialog.setCancelable(true);

		dialog.show();

		RelativeLayout main = dialog.findViewById(R.id.main);

		LinearLayout lintop = dialog.findViewById(R.id.lintop);

		LinearLayout linbottom = dialog.findViewById(R.id.linbottom);
		Button installbutton = dialog.findViewById(R.id.btninstall);

		LayoutParams layoutParams;
		layoutParams = main.getLayoutParams();
		// The main area is made square at the screen width; with a width of 1080 it becomes 1080
		// tall.
		layoutParams.height = AppConfig.screenWidth;
		final ImageView imageview = dialog.findViewById(R.id.imgbanner);
		ImageView imgicon = dialog.findViewById(R.id.icons);

		TextView textappname = dialog.findViewById(R.id.txt_appname);
		TextView textdis = dialog.findViewById(R.id.txt_dis);

		imageview.setImageResource(banner);
		imgicon.setImageResource(icon);
		textappname.setText(appName);
		textdis.setText(appDetails);
		layoutParams = imageview.getLayoutParams();
		// The banner takes 55 percent of the screen width in height; for 1080 that is 1080 * 55 /
		// 100 = 594.
		layoutParams.height = (AppConfig.screenWidth * 55) / 100;

		// A tap on either the top or the bottom area closes the dialog, like cancelling it.
		linbottom.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});
		lintop.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		// The dialog is dismissed before the store intent starts, so it is not left behind when
		// the user returns.
		installbutton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				try {
					// Errors here, such as no app to handle the market scheme, are swallowed, and
					// the tap just closes the dialog.
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("market://details?id="
									+ appPackage)));
				} catch (Exception e) {
				}
			}
		});
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public final void setupViews() {

		// Records the display width for later use by showAppPromoDialog, which sizes its layout
		// from AppConfig.screenWidth.
		final Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		AppConfig.screenWidth = size.x;



		// The menu is inflated from R.layout.k7531_39, and the menu button toggles it open or
		// shut.
		sideMenu = new SideMenu(MyPhotos.this);
		sideMenu.init(R.layout.k7531_39);
		ImageView menuButton = (ImageView) findViewById(R.id.Img_menu);
		menuButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				sideMenu.toggle();
			}
		});

		/*
		 * Initialization of Side Menu
		 */
		rateAppLayout = (LinearLayout) findViewById(R.id.lin_rateapp);
		shareAppLayout = (LinearLayout) findViewById(R.id.lin_shareapp);
		moreAppLayout = (LinearLayout) findViewById(R.id.lin_moreapp);
		privacyLayout = (LinearLayout) findViewById(R.id.lin_pp);
		lineView = findViewById(R.id.view_linepp);

		layout1 = (LinearLayout) findViewById(R.id.lin_1);
		layout2 = (LinearLayout) findViewById(R.id.lin_2);
		layout3 = (LinearLayout) findViewById(R.id.lin_3);
		layout4 = (LinearLayout) findViewById(R.id.lin_4);
		layout5 = (LinearLayout) findViewById(R.id.lin_5);
		layout6 = (LinearLayout) findViewById(R.id.lin_6);

		rateAppImage = (ImageView) findViewById(R.id.img_rateapp);
		moreAppImage = (ImageView) findViewById(R.id.img_moreapp);
		privacyImage = (ImageView) findViewById(R.id.img_pp);
		shareAppImage = (ImageView) findViewById(R.id.img_shareapp);

		image1 = (ImageView) findViewById(R.id.img_1);
		image2 = (ImageView) findViewById(R.id.img_2);
		image3 = (ImageView) findViewById(R.id.img_3);
		image4 = (ImageView) findViewById(R.id.img_4);
		image5 = (ImageView) findViewById(R.id.img_5);
		image6 = (ImageView) findViewById(R.id.img_6);

		// Slot icons and titles come from AppConfig, and onClick reads the same option fields, so
		// a slot's row and its dialog show matching data.
		image1.setImageResource(AppConfig.option1IconRes);
		image2.setImageResource(AppConfig.option2IconRes);
		image3.setImageResource(AppConfig.option3IconRes);
		image4.setImageResource(AppConfig.option4IconRes);
		image5.setImageResource(AppConfig.option5IconRes);
		image6.setImageResource(AppConfig.option6IconRes);

		moreAppLabel = (TextView) findViewById(R.id.txt_moreapp);
		privacyLabel = (TextView) findViewById(R.id.txt_pp);
		shareAppLabel = (TextView) findViewById(R.id.txt_shareapp);
		rateAppLabel = (TextView) findViewById(R.id.txt_rateapp);

		label1 = (TextView) findViewById(R.id.txt_1);
		label2 = (TextView) findViewById(R.id.txt_2);
		label3 = (TextView) findViewById(R.id.txt_3);
		label4 = (TextView) findViewById(R.id.txt_4);
		label5 = (TextView) findViewById(R.id.txt_5);
		label6 = (TextView) findViewById(R.id.txt_6);

		TextView appName = (TextView) findViewById(R.id.txtacoutname);
		appName.setText(AppConfig.appName);
		label1.setText(AppConfig.option1Title);
		label2.setText(AppConfig.option2Title);
		label3.setText(AppConfig.option3Title);
		label4.setText(AppConfig.option4Title);
		label5.setText(AppConfig.option5Title);
		label6.setText(AppConfig.option6Title);

		// Every row, image and label uses this activity as its listener, so onClick tells them
		// apart by view id.
		shareAppLayout.setOnClickListener(this);
		rateAppLayout.setOnClickListener(this);
		moreAppLayout.setOnClickListener(this);
		privacyLayout.setOnClickListener(this);

		layout1.setOnClickListener(this);
		layout2.setOnClickListener(this);
		layout3.setOnClickListener(this);
		layout4.setOnClickListener(this);
		layout5.setOnClickListener(this);
		layout6.setOnClickListener(this);

		rateAppImage.setOnClickListener(this);
		moreAppImage.setOnClickListener(this);
		privacyImage.setOnClickListener(this);
		shareAppImage.setOnClickListener(this);

		image1.setOnClickListener(this);
		image2.setOnClickListener(this);
		image3.setOnClickListener(this);
		image4.setOnClickListener(this);
		image5.setOnClickListener(this);
		image6.setOnClickListener(this);

		moreAppLabel.setOnClickListener(this);
		privacyLabel.setOnClickListener(this);
		shareAppLabel.setOnClickListener(this);
		rateAppLabel.setOnClickListener(this);

		label1.setOnClickListener(this);
		label2.setOnClickListener(this);
		label3.setOnClickListener(this);
		label4.setOnClickListener(this);
		label5.setOnClickListener(this);
		label6.setOnClickListener(this);
		// The privacy row and its divider are shown unconditionally here; the privacy click itself
		// still checks for a connection.
		lineView.setVisibility(View.VISIBLE);
		privacyLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Sorts each tap by view id, with each branch matching the layout, image and label of one menu
	 * row. Rate opens this app's store page, more-apps opens AppConfig.moreAppUrl, share sends a
	 * text message, slots 1 to 6 open the promo dialog, and privacy opens PrivacyPolicyActivity.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.lin_rateapp || v.getId() == R.id.img_rateapp
				|| v.getId() == R.id.txt_rateapp) {
			sideMenu.close();
			try {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + getPackageName())));
			} catch (final Exception e) {
			}
		} else if (v.getId() == R.id.lin_moreapp || v.getId() == R.id.img_moreapp
				|| v.getId() == R.id.txt_moreapp) {
			sideMenu.close();
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.moreAppUrl)));
			} catch (final Exception e) {
			}
		} else if (v.getId() == R.id.lin_shareapp || v.getId() == R.id.img_shareapp
				|| v.getId() == R.id.txt_shareapp) {
			sideMenu.close();
			try {
				// The shared text is the app name, a short pitch, and a store link built from this
				// package's name.
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(
						Intent.EXTRA_TEXT,
						getResources().getString(R.string.app_name)
								+ ":-\nCreate your cool photo collage with this awesome app. " +
								"Please download via below link." +
								" \n"
								+ "https://play.google.com/store/apps/details?id="
								+ getPackageName());
				startActivity(sendIntent);
			} catch (Exception e) {
				// Only the share branch tells the user when starting the activity fails; the other
				// store intents swallow their errors.
				Toast.makeText(getApplicationContext(),
						"Error , Please try Again", Toast.LENGTH_SHORT).show();
			}
		} else if (v.getId() == R.id.lin_1 || v.getId() == R.id.img_1 || v.getId() == R.id.txt_1) {
			// The option's Url field is passed as the package name that showAppPromoDialog appends
			// to its market link.
			String appName = AppConfig.option1Title, appDetails = AppConfig.option1Description, appPackage = AppConfig.option1Url;
			int banner = AppConfig.option1BannerRes, icon = AppConfig.option1IconRes;
			showAppPromoDialog(appName, appDetails, appPackage, banner, icon, true);
		} else if (v.getId() == R.id.lin_2 || v.getId() == R.id.img_2 || v.getId() == R.id.txt_2) {
			String appName = AppConfig.option2Title, appDetails = AppConfig.option2Description, appPackage = AppConfig.option2Url;
			int banner = AppConfig.option2BannerRes, icon = AppConfig.option2IconRes;
			showAppPromoDialog(appName, appDetails, appPackage, banner, icon, true);
		} else if (v.getId() == R.id.lin_3 || v.getId() == R.id.img_3 || v.getId() == R.id.txt_3) {
			String appName = AppConfig.option3Title, appDetails = AppConfig.option3Description, appPackage = AppConfig.option3Url;
			int banner = AppConfig.option3BannerRes, icon = AppConfig.option3IconRes;
			showAppPromoDialog(appName, appDetails, appPackage, banner, icon, true);
		} else if (v.getId() == R.id.lin_4 || v.getId() == R.id.img_4 || v.getId() == R.id.txt_4) {
			String appName = AppConfig.option4Title, appDetails = AppConfig.option4Description, appPackage = AppConfig.option4Url;
			int banner = AppConfig.option4BannerRes, icon = AppConfig.option4IconRes;
			showAppPromoDialog(appName, appDetails, appPackage, banner, icon, true);
		} else if (v.getId() == R.id.lin_5 || v.getId() == R.id.img_5 || v.getId() == R.id.txt_5) {
			String appName = AppConfig.option5Title, appDetails = AppConfig.option5Description, appPackage = AppConfig.option5Url;
			int banner = AppConfig.option5BannerRes, icon = AppConfig.option5IconRes;
			showAppPromoDialog(appName, appDetails, appPackage, banner, icon, true);
		} else if (v.getId() == R.id.lin_6 || v.getId() == R.id.img_6 || v.getId() == R.id.txt_6) {
			String appName = AppConfig.option6Title, appDetails = AppConfig.option6Description, appPackage = AppConfig.option6Url;
			int banner = AppConfig.option6BannerRes, icon = AppConfig.option6IconRes;
			showAppPromoDialog(appName, appDetails, appPackage, banner, icon, true);
		} else if (v.getId() == R.id.lin_pp || v.getId() == R.id.img_pp || v.getId() == R.id.txt_pp) {
			// The privacy screen opens only with a connection; offline, a toast appears and the
			// side menu stays open.
			if (AppConfig.isOnline(getApplicationContext())) {
				sideMenu.close();
				Intent intent = new Intent(this, PrivacyPolicyActivity.class);
				startActivity(intent);

			} else {
				Toast toast = Toast.makeText(getApplicationContext(),
						"Please check your internet connection !!!",
						Toast.LENGTH_SHORT);
				toast.show();
			}

		}
	}

	@Override
	public void onDestroy() {
		// Exceptions from the ad call are swallowed so that super.onDestroy always runs.
		try {
			if (nativeAd != null) {
				nativeAd.a();
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {

		super.onResume();
		// Rebuilds the grid from the folder on each resume; on first start this repeats the
		// listing just done in onCreate.
		loadLocalImages();

	}

	/**
	 * Backs the grid with a list of absolute file paths; getCount follows the list size, and each
	 * cell loads its picture from the path.
	 */
	public class ImageAdapter extends BaseAdapter {
		public LayoutInflater inflater;
		/**
		 * Filled by loadLocalImages after the adapter is built; the position of each path is its
		 * grid position.
		 */
		public ArrayList<String> imagePaths = new ArrayList<>();

		public ImageAdapter(Context c) {
			inflater = LayoutInflater.from(c);
		}

		@Override
		public int getCount() {
			return imagePaths.size();
		}

		/**
		 * Items are not exposed through getItem, and the id is simply the position.
		 */
		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		@SuppressLint({"ViewHolder", "InflateParams"})
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A fresh cell is inflated on every call and convertView is ignored, so click
			// listeners and image loads are always set on a new view.
			final View view = inflater.inflate(R.layout.grid_item2, parent, false);

			ImageView imageView = view.findViewById(R.id.img_id);
			// Each cell gets its own listener holding its position, which is read again from
			// imagePaths when tapped.
			imageView.setOnClickListener(new ItemClickListener(position));
			Glide.with(MyPhotos.this).as(Drawable.class).load(imagePaths.get(position)).into(imageView);
			return view;
		}

		/**
		 * Opens LargeImageActivity for one grid position, passing the file path under the extra
		 * key "iimage".
		 */
		public class ItemClickListener implements OnClickListener {
			public final int position;

			public ItemClickListener(int position) {
				this.position = position;
			}

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyPhotos.this, LargeImageActivity.class);
				intent.putExtra("iimage", imagePaths.get(position));
				startActivity(intent);
				// Runs after startActivity, and only when the interstitial field has been set.
				if (interstitialAd != null) {
					interstitialAd.d(MyPhotos.this);
				}
			}

		}
	}
}
