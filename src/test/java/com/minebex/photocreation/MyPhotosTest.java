/*
 * Tests the photos grid screen: which files its adapter lists, and that tapping a cell opens
 * LargeImageActivity with that path. It also checks the optional interstitial shown on the way,
 * the side menu, and how the native ad slot is filled, left empty or collapsed offline. Ads reach
 * the screen through static servedAd fields assigned before the activity is set up, so each
 * activity picks up whatever was assigned before its own setup.
 */
package com.minebex.photocreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;

import common.AppConfig;
import common.Device;

import d4.NativeAdImpl;

import h3.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import selfie.collage.maker.camera.pip.blur.photo.scrapbook.freeapps.R;

import z2.AdLoader;

@RunWith(RobolectricTestRunner.class)
public class MyPhotosTest {

    @Test
    public void gridListsTheCameraFolderAndOpensTheViewerWithTheInterstitial() throws Exception {
        File first = Device.image(Device.cameraFolder(), "a.jpg", 40, 30);
        // cameraFolder() returns AppConfig.appFolder, so both files land in the same emptied
        // folder.
        File second = Device.image(AppConfig.appFolder, "b.jpg", 40, 30);
        InterstitialAd interstitial = new InterstitialAd();
        InterstitialAd.servedAd = interstitial;
        MyPhotos activity = Robolectric.setupActivity(MyPhotos.class);

        // Compared as sets, since this test does not fix the order in which the adapter lists the
        // files.
        assertEquals(new HashSet<>(Arrays.asList(first.getPath(), second.getPath())),
                new HashSet<>(activity.adapter.imagePaths));
        // Builds a fresh view for position 1 from the adapter and clicks its image, as a tap on
        // the second cell would.
        activity.adapter.getView(1, null, activity.gridView).findViewById(R.id.img_id).performClick();
        Intent viewer = Device.started(activity);
        assertEquals(LargeImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(activity.adapter.imagePaths.get(1), viewer.getStringExtra("iimage"));
        // The interstitial handed in before setup was shown in this activity on the way to the
        // viewer.
        assertSame(activity, interstitial.shownIn);
    }

    @Test
    public void noInterstitialWhenNoneCame() throws Exception {
        Device.image(AppConfig.appFolder, "a.jpg", 40, 30);
        MyPhotos activity = Robolectric.setupActivity(MyPhotos.class);
        activity.adapter.getView(0, null, activity.gridView).findViewById(R.id.img_id).performClick();
        assertEquals(LargeImageActivity.class.getName(), Device.started(activity).getComponent().getClassName());
        // Without a served interstitial the viewer still opens, and the activity keeps no
        // interstitial.
        assertEquals(null, activity.interstitialAd);
    }

    @Test
    public void sideMenu() {
        Device.checkSideMenu(Robolectric.setupActivity(MyPhotos.class));
    }

    @Test
    public void adSlotStaysEmptyWithoutFillAndShowsAHandedAd() {
        MyPhotos activity = Robolectric.setupActivity(MyPhotos.class);
        // No ad has been served yet, so the placeholder gets no child.
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.fl_adplaceholder)).getChildCount());

        NativeAdImpl ad = new NativeAdImpl();
        ad.headline = "Headline";
        ad.callToAction = "Open";
        ad.starRating = 4.5;
        AdLoader.servedAd = ad;
        // A new activity is set up so that it picks up the served ad.
        activity = Robolectric.setupActivity(MyPhotos.class);
        NativeAdView adView = (NativeAdView) ((FrameLayout) activity.findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        assertSame(ad, adView.nativeAd);
        assertEquals("Headline", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals("Open", ((TextView) adView.getCallToActionView()).getText().toString());
        assertEquals(View.VISIBLE, adView.getStarRatingView().getVisibility());
        // The unset body is INVISIBLE while the unset icon is GONE, so the two missing parts are
        // hidden differently.
        assertEquals(View.INVISIBLE, adView.getBodyView().getVisibility());
        assertEquals(View.GONE, adView.getIconView().getVisibility());
        assertSame(ad.mediaContent, adView.getMediaView().mediaContent);
    }

    @Test
    public void offlineTheAdAreaCollapses() {
        Device.offline();
        MyPhotos activity = Robolectric.setupActivity(MyPhotos.class);
        // The ad area adViewarel collapses to a height of 0.
        assertEquals(0, activity.findViewById(R.id.adViewarel).getLayoutParams().height);
    }
}
