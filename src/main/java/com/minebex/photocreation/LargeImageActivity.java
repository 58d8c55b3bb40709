/*
 * Shows one image full-screen from a file path passed in the launching intent, with buttons to set
 * it as wallpaper, delete it or share it, plus a side menu and a native ad slot. onCreate loads
 * the image with Glide, wires the three action buttons to inner listeners, asks the media scanner
 * to index the file and calls initViews to build the side menu; loadNativeAd runs only when
 * AppConfig reports the device online. The imagePath field is read by every action listener, and
 * nativeAd holds the one ad shown, on which onDestroy calls a(). Every menu tap goes through
 * onClick, which either starts an external screen or opens a promotional dialog from
 * showAppDialog, sized by the screen width that initViews stores in AppConfig.
 */
package com.minebex.photocreation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import l3.NativeAd;

import selfie.collage.maker.camera.pip.blur.photo.scrapbook.freeapps.PrivacyPolicyActivity;
import selfie.collage.maker.camera.pip.blur.photo.scrapbook.freeapps.R;

import z2.AdListener;
import z2.AdLoader;
import z2.LoadAdError;
import z2.MobileAds;
import z2.RequestConfiguration;
import z2.VideoOptions;

public class LargeImageActivity extends Activity implements View.OnClickListener {

    public ImageView imageItem2;
    public ImageView imageItem3;
    public ImageView imageItem4;
    public ImageView imageItem5;
    public ImageView imageItem6;
    /**
     * File path taken from the intent extra "iimage"; Glide, the media scanner, the wallpaper
     * decoder, delete and share all read it.
     */
    public String imagePath;
    public TextView rateAppText;
    public TextView shareAppText;
    public TextView moreAppText;
    public TextView privacyPolicyText;
    public TextView itemText1;
    public TextView itemText2;
    public TextView itemText3;
    public TextView itemText4;
    public TextView itemText5;
    public TextView itemText6;
    /**
     * The ad currently shown; a newly loaded ad replaces it only after a() is called on the old
     * one, and onDestroy calls a() on whatever is left here.
     */
    public NativeAd nativeAd;
    public View privacyPolicyDivider;
    /**
     * Created in initViews; onClick and showAppDialog both toggle it, so they assume initViews has
     * run.
     */
    public SideMenu sideMenu;
    public LinearLayout rateAppLayout;
    public LinearLayout shareAppLayout;
    public LinearLayout moreAppLayout;
    public LinearLayout privacyPolicyLayout;
    public LinearLayout itemLayout1;
    public LinearLayout itemLayout2;
    public LinearLayout itemLayout3;
    public LinearLayout itemLayout4;
    public LinearLayout itemLayout5;
    public LinearLayout itemLayout6;
    public ImageView rateAppImage;
    public ImageView shareAppImage;
    public ImageView moreAppImage;
    public ImageView privacyPolicyImage;
    public ImageView imageItem1;



    /**
     * Builds a loader for the ad unit named in resources, attaches the loaded-ad callback, the
     * native options and an error listener, then sends one request. The method returns before any
     * ad arrives; the callback below runs later, which is why it checks the activity's lifecycle
     * state before touching views.
     */
    public final void loadNativeAd() {
        AdLoader.AdLoaderBuilder builder = new AdLoader.AdLoaderBuilder(this, getResources().getString(R.string.admob_NativeAd));
        builder.b(new NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void a(NativeAd unifiedNativeAd) {
                // Discard ads that arrive after the activity is gone
                if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                    unifiedNativeAd.a();
                    return;
                }
                // Only one ad is kept: the previous one gets a() before the field is overwritten,
                // so no earlier ad is dropped without that call.
                if (nativeAd != null) {
                    nativeAd.a();
                }
                nativeAd = unifiedNativeAd;
                FrameLayout frameLayout =
                        (FrameLayout) findViewById(R.id.fl_adplaceholder);
                NativeAdView adView = (NativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified_custom, null);
                populateUnifiedNativeAdView(unifiedNativeAd, adView);
                // Clearing the placeholder first keeps exactly one ad view on screen when a later
                // ad replaces an earlier one.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }

            // Registers each asset view with the NativeAdView before filling it, because the
            // getters used below return the views registered here. Headline and media are always
            // set; every other asset is shown or hidden by whether the ad supplies it.
            private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {

                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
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

                // Optional assets are hidden when they are missing.
                if (nativeAd.c() == null) {
                    // INVISIBLE keeps the body's space in the layout, so the ad view keeps its
                    // size whether or not this asset exists.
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

                // The icon is read from the SDK's native ad implementation
                NativeAdImpl nativeAdImpl = (NativeAdImpl) nativeAd;
                if (nativeAdImpl.icon == null) {
                    // GONE here, unlike the other optional assets, so a missing icon gives up its
                    // space in the layout.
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

                // Called after every asset is filled, so the ad view is bound to the ad with its
                // final contents.
                adView.setNativeAd(nativeAd);

                // The cast assumes the media content from f() is a NativeMediaContent; the video
                // callback is registered only when the controller's a() returns true.
                VideoController vc = ((NativeMediaContent) nativeAd.f()).getVideoController();

                if (vc.a()) {
                    vc.b(new AdVideoCallback(LargeImageActivity.this));
                }

            }
        });

        // The video options are wrapped into the native options parcel; if passing that parcel
        // throws RemoteException, only a warning is logged and the load still goes ahead.
        VideoOptions.Builder optionsBuilder = new VideoOptions.Builder();
        optionsBuilder.a = true;
        VideoOptions options = new VideoOptions(optionsBuilder);
        try {
            builder.b.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new AdOptionsWrapper(options), false, 0));
        } catch (RemoteException e) {
            AdLog.warn("Failed to specify native ad options", e);
        }

        // Load failures arrive here and are ignored, so the placeholder keeps what it held before,
        // which is nothing on the first load.
        builder.c(new AdListener() {
            @Override
            public void c(LoadAdError loadAdError) {
            }
        });
        // builder.a() produces the loader, and the request parcel is built from a
        // TestDeviceRequest whose test-device list gets one entry. A RemoteException while sending
        // is logged and no ad appears.
        AdLoader adLoader = builder.a();
        TestDeviceRequest requestBuilder = new TestDeviceRequest();
        requestBuilder.testDevices.add("YOUR_TEST_DEVICE_ID");
        AdRequestParcel request = new AdRequestParcel(requestBuilder);
        try {
            adLoader.c.loadAd(adLoader.a.toParcel(adLoader.b, request));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }
    }

    /**
     * The no-title feature and fullscreen flag are applied before setContentView, because the
     * platform rejects window features requested after content is set. After that the order is:
     * ads if online, image load, button wiring, media scan, side menu.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_large_image);
        // The whole ad setup is inside a try, so a failure there leaves the ad area as laid out
        // and the image still loads.
        try{
            RelativeLayout nativeAdsLayout = findViewById(R.id.Rel_nativeads);
            if (AppConfig.isOnline(getApplicationContext())) {
                ArrayList<String> testDeviceIds = new ArrayList<>();
                // An empty test-device list goes into the request configuration. The
                // initialization completion listener does nothing, and loadNativeAd is called
                // straight away without waiting for it.
                MobileAds.b(new RequestConfiguration(1, -1, null, testDeviceIds));
                MobileAds.a(this, new OnInitializationCompleteListener() {
                    @Override
                    public void a(InitializationStatus initializationStatus) {
                    }
                });
                loadNativeAd();
            } else {
                // When offline, the ad container is collapsed to zero height rather than removed,
                // and no request is made.
                nativeAdsLayout.getLayoutParams().height = 0;
            }
        }catch (Exception e){
        }
        // The launching intent must carry extras with the key "iimage"; if it has no extras,
        // getExtras() returns null and this line throws, ending onCreate.
        imagePath = getIntent().getExtras().getString("iimage");
        // Glide loads the path asynchronously as a Drawable into the large image view, so the view
        // may be empty for a moment after onCreate returns.
        Glide.with(this)
                .as(Drawable.class)
                .load(imagePath)

                .into((ImageView) findViewById(R.id.img_large));


        Button setWallpaper = (Button) findViewById(R.id.img_setas);
        setWallpaper.setOnClickListener(new SetAsWallpaperListener());
        Button delete = (Button) findViewById(R.id.img_delete);
        delete.setOnClickListener(new DeleteClickListener());
        Button share = (Button) findViewById(R.id.img_share);
        share.setOnClickListener(new ShareClickListener());
        // Asks the media store to index the displayed file when the screen opens. The instance is
        // not kept; it connects, scans and disconnects through its own callbacks.
        new MediaScanner(this.getApplicationContext(), new File(imagePath));
        try{
            // If anything in initViews throws, setup stops part-way and the views after that point
            // are never wired, but the activity stays open.
            initViews();
        }
        catch (Exception e){

        }
    }

    /**
     * Opens a full-screen, transparent-background dialog promoting one app. Banner, icon, title
     * and description come from the arguments; tapping the top or bottom strip dismisses it, and
     * the install button dismisses it and then opens the store listing for packageName.
     * menuCloseRequired is a boxed Boolean that gets unboxed, so null would throw; every caller in
     * onClick passes true.
     */
    public final void showAppDialog(final String appTitle, String appDescription, final String packageName, int banner, int icon, Boolean menuCloseRequired) {
        if (menuCloseRequired) {
            this.sideMenu.toggle();
        }
        final Dialog appDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        appDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        appDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        appDialog .setContentView(R.layout.k7531_37);
        appDialog.setCancelable(true);
        appDialog.show();
        final RelativeLayout relMain = (RelativeLayout) appDialog.findViewById(R.id.main);
        final LinearLayout lintop = (LinearLayout) appDialog.findViewById(R.id.lintop);
        final LinearLayout linbottom = (LinearLayout) appDialog.findViewById(R.id.linbottom);
        final Button btninstall = (Button) appDialog.findViewById(R.id.btninstall);
        // The main panel is made as tall as the screen is wide, using the width that initViews
        // cached in AppConfig.
        relMain.getLayoutParams().height = AppConfig.screenWidth;

        final ImageView imgbanner = (ImageView) appDialog.findViewById(R.id.imgbanner);
        final ImageView icons = (ImageView) appDialog.findViewById(R.id.icons);
        final TextView txt_appname = (TextView) appDialog.findViewById(R.id.txt_appname);
        final TextView txt_dis = (TextView) appDialog.findViewById(R.id.txt_dis);
        imgbanner.setImageResource(banner);
        icons.setImageResource(icon);
        txt_appname.setText(appTitle);
        txt_dis.setText(appDescription);
        // The banner is 55 percent of the screen width with integer division: a width of 1080
        // gives (1080*55)/100 = 594 pixels, and a width of 1001 gives 55055/100 = 550 with the
        // fraction dropped.
        imgbanner.getLayoutParams().height = (AppConfig.screenWidth * 55) / 100;
        linbottom.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                appDialog.dismiss();
            }
        });
        lintop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                appDialog.dismiss();
            }
        });
        btninstall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                appDialog.dismiss();
                try {
                    // packageName is appended to a details query, so it must be a bare package id.
                    // If no app handles the market scheme, the exception is caught and the tap
                    // only dismisses the dialog.
                    Intent a = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                    startActivity(a);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Reads the display size once and stores the width in AppConfig.screenWidth for showAppDialog,
     * creates the side menu from layout k7531_39, then looks up the menu entries, fills their
     * icons and titles from AppConfig and registers this activity as their click listener. Each of
     * the ten entries is wired through its row, its icon and its label, 30 views in all, so a tap
     * on any part of an entry reaches the same branch of onClick.
     */
    @SuppressLint("NewApi")
    public final void initViews() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getSize reports the display's usable size in pixels; only the x value is kept, as the
        // width used to size the promotional dialog.
        display.getSize(size);
        AppConfig.screenWidth = size.x;
        sideMenu = new SideMenu(this);
        sideMenu.init(R.layout.k7531_39);
        ((ImageView) findViewById(R.id.Img_menu)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                sideMenu.toggle();
            }
        });
        rateAppLayout = (LinearLayout) findViewById(R.id.lin_rateapp);
        shareAppLayout = (LinearLayout) findViewById(R.id.lin_shareapp);
        moreAppLayout = (LinearLayout) findViewById(R.id.lin_moreapp);
        privacyPolicyLayout = (LinearLayout) findViewById(R.id.lin_pp);
        privacyPolicyDivider = findViewById(R.id.view_linepp);
        itemLayout1 = (LinearLayout) findViewById(R.id.lin_1);
        itemLayout2 = (LinearLayout) findViewById(R.id.lin_2);
        itemLayout3 = (LinearLayout) findViewById(R.id.lin_3);
        itemLayout4 = (LinearLayout) findViewById(R.id.lin_4);
        itemLayout5 = (LinearLayout) findViewById(R.id.lin_5);
        itemLayout6 = (LinearLayout) findViewById(R.id.lin_6);
        rateAppImage = (ImageView) findViewById(R.id.img_rateapp);
        moreAppImage = (ImageView) findViewById(R.id.img_moreapp);
        privacyPolicyImage = (ImageView) findViewById(R.id.img_pp);
        shareAppImage = (ImageView) findViewById(R.id.img_shareapp);
        imageItem1 = (ImageView) findViewById(R.id.img_1);
        imageItem2 = (ImageView) findViewById(R.id.img_2);
        imageItem3 = (ImageView) findViewById(R.id.img_3);
        imageItem4 = (ImageView) findViewById(R.id.img_4);
        imageItem5 = (ImageView) findViewById(R.id.img_5);
        imageItem6 = (ImageView) findViewById(R.id.img_6);
        imageItem1.setImageResource(AppConfig.option1IconRes);
        imageItem2.setImageResource(AppConfig.option2IconRes);
        imageItem3.setImageResource(AppConfig.option3IconRes);
        imageItem4.setImageResource(AppConfig.option4IconRes);
        imageItem5.setImageResource(AppConfig.option5IconRes);
        imageItem6.setImageResource(AppConfig.option6IconRes);
        moreAppText = (TextView) findViewById(R.id.txt_moreapp);
        privacyPolicyText = (TextView) findViewById(R.id.txt_pp);
        shareAppText = (TextView) findViewById(R.id.txt_shareapp);
        rateAppText = (TextView) findViewById(R.id.txt_rateapp);
        itemText1 = (TextView) findViewById(R.id.txt_1);
        itemText2 = (TextView) findViewById(R.id.txt_2);
        itemText3 = (TextView) findViewById(R.id.txt_3);
        itemText4 = (TextView) findViewById(R.id.txt_4);
        itemText5 = (TextView) findViewById(R.id.txt_5);
        itemText6 = (TextView) findViewById(R.id.txt_6);
        ((TextView) findViewById(R.id.txtacoutname)).setText(AppConfig.appName);
        itemText1.setText(AppConfig.option1Title);
        itemText2.setText(AppConfig.option2Title);
        itemText3.setText(AppConfig.option3Title);
        itemText4.setText(AppConfig.option4Title);
        itemText5.setText(AppConfig.option5Title);
        itemText6.setText(AppConfig.option6Title);
        shareAppLayout.setOnClickListener(this);
        rateAppLayout.setOnClickListener(this);
        moreAppLayout.setOnClickListener(this);
        privacyPolicyLayout.setOnClickListener(this);
        itemLayout1.setOnClickListener(this);
        itemLayout2.setOnClickListener(this);
        itemLayout3.setOnClickListener(this);
        itemLayout4.setOnClickListener(this);
        itemLayout5.setOnClickListener(this);
        itemLayout6.setOnClickListener(this);
        rateAppImage.setOnClickListener(this);
        moreAppImage.setOnClickListener(this);
        privacyPolicyImage.setOnClickListener(this);
        shareAppImage.setOnClickListener(this);
        imageItem1.setOnClickListener(this);
        imageItem2.setOnClickListener(this);
        imageItem3.setOnClickListener(this);
        imageItem4.setOnClickListener(this);
        imageItem5.setOnClickListener(this);
        imageItem6.setOnClickListener(this);
        moreAppText.setOnClickListener(this);
        privacyPolicyText.setOnClickListener(this);
        shareAppText.setOnClickListener(this);
        rateAppText.setOnClickListener(this);
        itemText1.setOnClickListener(this);
        itemText2.setOnClickListener(this);
        itemText3.setOnClickListener(this);
        itemText4.setOnClickListener(this);
        itemText5.setOnClickListener(this);
        itemText6.setOnClickListener(this);
        // The privacy-policy row and its divider are made visible last, whatever state the layout
        // gave them.
        privacyPolicyDivider.setVisibility(View.VISIBLE);
        privacyPolicyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Dispatches on the view id. Rate, more-apps and share each toggle the side menu first and
     * then start an external intent. Options 1 to 6 pass their AppConfig title, description,
     * package, banner and icon to showAppDialog, which toggles the menu itself. The privacy policy
     * opens only when online. An id that matches none of these branches does nothing.
     */
    @Override
    public void onClick(View view) {
        Intent a;
        if (view.getId() == R.id.lin_rateapp || view.getId() == R.id.img_rateapp || view.getId() == R.id.txt_rateapp) {
            this.sideMenu.toggle();
            try {
                // Opens this app's own store listing; if no handler is found, the exception is
                // caught and the tap only closes the menu.
                a = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                try {
                    startActivity(a);
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.lin_moreapp || view.getId() == R.id.img_moreapp || view.getId() == R.id.txt_moreapp) {
            this.sideMenu.toggle();
            try {
                // AppConfig.moreAppUrl is parsed as given, so it must be a full URI for some
                // installed handler to accept it.
                a = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.moreAppUrl));
                try {
                    startActivity(a);
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.lin_shareapp || view.getId() == R.id.img_shareapp || view.getId() == R.id.txt_shareapp) {
            this.sideMenu.toggle();
            try {
                // The share text joins the app name from resources with a store link built from
                // this package name; any failure shows a retry toast instead.
                a = new Intent(Intent.ACTION_SEND);
                a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                a.setType("text/plain");
                a.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + ":-\nCreate your cool photo collage with this awesome app. Please download via below link. " + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(a);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
            }
        } else {
            String appTitle;
            String appDescription;
            String packageName;
            int banner;
            int icon;
            if (view.getId() == R.id.lin_1 || view.getId() == R.id.img_1 || view.getId() == R.id.txt_1) {
                appTitle = AppConfig.option1Title;
                appDescription = AppConfig.option1Description;
                packageName = AppConfig.option1Url;
                banner = AppConfig.option1BannerRes;
                icon = AppConfig.option1IconRes;
                showAppDialog(appTitle, appDescription, packageName, banner, icon, true);
            } else if (view.getId() == R.id.lin_2 || view.getId() == R.id.img_2 || view.getId() == R.id.txt_2) {
                appTitle = AppConfig.option2Title;
                appDescription = AppConfig.option2Description;
                packageName = AppConfig.option2Url;
                banner = AppConfig.option2BannerRes;
                icon = AppConfig.option2IconRes;
                showAppDialog(appTitle, appDescription, packageName, banner, icon, true);
            } else if (view.getId() == R.id.lin_3 || view.getId() == R.id.img_3 || view.getId() == R.id.txt_3) {
                appTitle = AppConfig.option3Title;
                appDescription = AppConfig.option3Description;
                packageName = AppConfig.option3Url;
                banner = AppConfig.option3BannerRes;
                icon = AppConfig.option3IconRes;
                showAppDialog(appTitle, appDescription, packageName, banner, icon, true);
            } else if (view.getId() == R.id.lin_4 || view.getId() == R.id.img_4 || view.getId() == R.id.txt_4) {
                appTitle = AppConfig.option4Title;
                appDescription = AppConfig.option4Description;
                packageName = AppConfig.option4Url;
                banner = AppConfig.option4BannerRes;
                icon = AppConfig.option4IconRes;
                showAppDialog(appTitle, appDescription, packageName, banner, icon, true);
            } else if (view.getId() == R.id.lin_5 || view.getId() == R.id.img_5 || view.getId() == R.id.txt_5) {
                appTitle = AppConfig.option5Title;
                appDescription = AppConfig.option5Description;
                packageName = AppConfig.option5Url;
                banner = AppConfig.option5BannerRes;
                icon = AppConfig.option5IconRes;
                showAppDialog(appTitle, appDescription, packageName, banner, icon, true);
            } else if (view.getId() == R.id.lin_6 || view.getId() == R.id.img_6 || view.getId() == R.id.txt_6) {
                appTitle = AppConfig.option6Title;
                appDescription = AppConfig.option6Description;
                packageName = AppConfig.option6Url;
                banner = AppConfig.option6BannerRes;
                icon = AppConfig.option6IconRes;
                showAppDialog(appTitle, appDescription, packageName, banner, icon, true);
            } else if (view.getId() == R.id.lin_pp || view.getId() == R.id.img_pp || view.getId() == R.id.txt_pp) {
                // When offline, the menu stays open and a toast asks for a connection. When
                // online, the menu closes before the privacy screen starts, and the early return
                // skips that toast.
                if (AppConfig.isOnline(getApplicationContext())) {
                    this.sideMenu.toggle();
                    startActivity(new Intent(this, PrivacyPolicyActivity.class));
                    return;
                }
                Toast.makeText(getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Calls a() on the held ad, the same call the loader makes on an ad it replaces; exceptions
     * there are caught so super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try{
            if (this.nativeAd != null) {
                this.nativeAd.a();
            }

        }catch (Exception e){
        }
        super.onDestroy();
    }

    /**
     * The home item behaves like back and then finishes; every other item gets the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Shows a yes/no confirmation dialog. Only the positive button does any work, through
     * WallpaperConfirmListener; CancelClickListener is empty, and the dialog simply closes.
     */
    public class SetAsWallpaperListener implements View.OnClickListener {
        public class CancelClickListener implements DialogInterface.OnClickListener {
            CancelClickListener() {
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }

        public class WallpaperConfirmListener implements DialogInterface.OnClickListener {


            @SuppressLint("ShowToast")
            WallpaperConfirmListener() {
            }


            /**
             * Decodes the image at reduced size and sets it as the system wallpaper. A first pass
             * with inJustDecodeBounds reads only the dimensions. The sample size is the larger of
             * the two rounded ratios against a target of twice the screen width by the screen
             * height, and a second pass then decodes the pixels.
             */
            @Override
            @SuppressLint("ShowToast")
            public void onClick(DialogInterface dialog, int which) {
                WallpaperManager manager = WallpaperManager.getInstance(LargeImageActivity.this);
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int height = metrics.heightPixels;
                // The target width is twice the screen width. For a 1080x1920 screen the target is
                // 2160x1920, and a 4320x3840 image gives wscale round(2.0)=2 and hscale
                // round(2.0)=2, so it decodes at 2160x1920.
                int width = metrics.widthPixels << 1;
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, opt);
                int imageHeight = opt.outHeight;
                int imageWidth = opt.outWidth;
                // Ratios under 0.5 round to 0, which BitmapFactory treats the same as 1, meaning
                // no scaling. A sample size that is not a power of two, such as 3, is rounded down
                // by the decoder to 2.
                int wscale = Math.round(((float) imageWidth) / ((float) width));
                int hscale = Math.round(((float) imageHeight) / ((float) height));
                if (wscale > hscale) {
                    opt.inSampleSize = wscale;
                } else {
                    opt.inSampleSize = hscale;
                }
                opt.inJustDecodeBounds = false;
                // If the file cannot be read, the bounds pass leaves both dimensions at -1 and the
                // sample size rounds to 0. This decode then returns null, which leads to the "No
                // image was chosen" toast.
                Bitmap myselectedimage = BitmapFactory.decodeFile(imagePath, opt);
                if (myselectedimage != null) {
                    try {
                        manager.setBitmap(myselectedimage);
                        Toast.makeText(LargeImageActivity.this, "Wallpaper set Successfully", Toast.LENGTH_LONG).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(LargeImageActivity.this, "No image was chosen.", Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        @SuppressLint({"ShowToast", "ResourceType"})
        public void onClick(View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(LargeImageActivity.this);
            builder.setTitle("Confirmation Message..").setMessage("Want to Set As Wallpaper?").setPositiveButton(android.R.string.yes, new WallpaperConfirmListener()).setNegativeButton(android.R.string.no, new CancelClickListener()).setIcon(android.R.drawable.ic_dialog_alert).show();
        }
    }

    /**
     * Deletes the shown file as soon as it is tapped, with no confirmation step, unlike the
     * wallpaper action.
     */
    public class DeleteClickListener implements View.OnClickListener {

        @SuppressLint("ShowToast")
        DeleteClickListener() {
        }

        @Override
        @SuppressLint("ShowToast")
        public void onClick(View v) {
            // The file is deleted first and then scanned by the same path, so the media store
            // drops its entry. The viewer then closes, since its image is gone. A file that cannot
            // be deleted stays on screen.
            if (!new File(imagePath).delete()) {
                Toast.makeText(LargeImageActivity.this, "File could not be deleted", Toast.LENGTH_LONG).show();
                return;
            }
            Toast.makeText(LargeImageActivity.this, "File deleted successfully", Toast.LENGTH_LONG).show();
            File file = new File(imagePath);
            new MediaScanner(getApplicationContext(), file);
            finish();
        }
    }

    public class ShareClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {
                File file = new File(imagePath);

                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                Uri uri = FileProvider.getUriForFile(LargeImageActivity.this, getString(R.string.file_provider_authority), file);

                share.setType("image/*");
                share.putExtra(Intent.EXTRA_TEXT, " Created By : " + LargeImageActivity.this.getResources().getString(R.string.app_name) + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                share.putExtra(Intent.EXTRA_STREAM, uri);
                Intent intent = Intent.createChooser(share, "Share image using");
                LargeImageActivity.this.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Asks the system media scanner to index one file. The constructor records the absolute path
     * and connects; the connected callback submits the scan with a null MIME type, so the type is
     * inferred from the file extension; the completion callback disconnects. Each instance serves
     * one file and one scan.
     */
    public final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
        public String filePath;
        public MediaScannerConnection scannerConnection;

        public MediaScanner(Context context, File file) {
            this.filePath = file.getAbsolutePath();
            this.scannerConnection = new MediaScannerConnection(context, this);
            this.scannerConnection.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            this.scannerConnection.scanFile(this.filePath, null);
        }

        @Override
        public void onScanCompleted(String file, Uri uri) {
            // The connection is closed only after the scan reports back, so it stays open for the
            // whole scan.
            this.scannerConnection.disconnect();
        }
    }


}
