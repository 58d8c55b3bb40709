/*
 * Runs a selfie camera screen with a live preview drawn through GPUImage with a chosen filter.
 * Photos are taken from the capture button, the volume-down key or a countdown, and captured
 * photos are handed on to a collage screen. onCreate registers the filter types and views,
 * onResume opens the camera through the inner CameraController, and onPause releases it. Every
 * capture path ends in takePicture, which picks a picture size and passes the JPEG to
 * PictureTakenCallback; once the filtered copy is saved, its media id is appended to
 * selectedPhotos, which the gallery button sends on. Three Boolean flags hold the flash state,
 * read by the flash button and startPreview.
 */
package com.camera.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import com.minebex.lib.CollageActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import selfie.collage.maker.camera.pip.blur.photo.scrapbook.freeapps.R;

import filtertools.FilterTools;

import activityutil.ActivityHelper;

import camerahelper.CameraHelper;

/**
 * Acts as the click listener for every button on the screen, so all taps meet in onClick.
 */
public class Caderi1 extends Activity implements View.OnClickListener {
    public static final int ZERO = 0;
    public CameraHelper cameraProvider;
    public GPUImage gpuImage;
    public CountDownTimer countDownTimer;
    public TextView countdownText;
    public SeekBar timerSeekBar;
    public View timerLayout;
    public ImageButton captureButton;
    public ImageButton flashButton;
    /**
     * True while the timer panel is open; it decides whether a capture request starts a countdown
     * or shoots at once.
     */
    public boolean timerOn;
    public RelativeLayout timerPanel;
    public Handler handler;
    /**
     * Loop flag of the helper thread started when the timer panel opens; the main thread clears it
     * about one second later.
     */
    public Boolean running;
    /**
     * Lets the volume-down key capture only once; onRestart sets it back to true.
     */
    public Boolean volumeKeyEnabled;
    /**
     * The first preview opens camera id 1, or id 0 on a device with one camera. The flash
     * controls act only while id 0 is open.
     */
    public int cameraId = 1;
    /**
     * The flash button and startPreview treat these three flags as one choice, auto, on or off,
     * checked in that order.
     */
    public Boolean autoFlash;
    public Boolean onFlash;
    public Boolean offFlash;
    /**
     * Set in onCreate from the device's camera-flash feature; while false the flash button leaves
     * the flags unchanged.
     */
    public Boolean hasFlash;
    public CameraController cameraController;
    /**
     * Media ids (Long) of photos saved during this visit, appended by ProcessedImageCallback and
     * replaced with an empty list in onRestart.
     */
    public List selectedPhotos;
    public View switchCameraView;
    /**
     * Cleared when a camera switch starts and set again at the end of startPreview; onClick
     * switches only while it is true.
     */
    public Boolean previewReady;
    /**
     * Both this and isBlur come from the launching intent and are passed on to the collage screen.
     */
    public Boolean isScrapBook;
    public Boolean isBlur;
    public Boolean isPip;
    public ActivityHelper helper;
    /**
     * Holds the display names per instance; the matching filter types go into the static
     * FilterList.filters, which the filter buttons index.
     */
    public FilterTools.FilterList filterList;
    /**
     * Wraps currentFilter; applyFilter rebuilds it whenever the filter instance changes.
     */
    public FilterTools.FilterAdjuster filterAdjuster;
    /**
     * Filter currently set on gpuImage; null until the first filter button is tapped.
     */
    public GPUImageFilter currentFilter;

    /**
     * Starting state: auto flash, volume key armed, switching allowed, timer panel closed.
     */
    public Caderi1() {
        hasFlash = false;
        volumeKeyEnabled = true;
        autoFlash = true;
        offFlash = false;
        onFlash = false;
        previewReady = true;
        timerOn = false;
        running = true;
    }

    /**
     * Used by the countdown: it restores the capture icon, captures after focusing, and hides
     * timerLayout, which the countdown showed just before calling here.
     */
    public void takePictureWithFocus() {
        captureButton.setImageResource(R.drawable.imgcaptu);
        try {
            // With continuous-picture focus the camera keeps itself focused, so the shot is taken
            // at once; any other mode runs one autofocus pass first.
            if (cameraController.camera.getParameters().getFocusMode()
                    .equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                takePicture();
                timerLayout.setVisibility(View.GONE);
            } else {
                // The shot is taken whether or not focusing succeeded; success is not checked.
                cameraController.camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        takePicture();
                        timerLayout.setVisibility(View.GONE);
                    }
                });
            }
        } catch (Exception e) {
            // On a failure, such as no open camera, only the timer overlay is hidden and no
            // picture is taken.
            timerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses a picture size, writes it to the camera and starts the capture, with the JPEG going
     * to PictureTakenCallback. Any exception ends the call without capturing.
     */
    public final void takePicture() {
        try {
            Camera.Parameters params = cameraController.camera.getParameters();
            List<Camera.Size> sizeList = cameraController.camera.getParameters().getSupportedPictureSizes();
            final double ASPECT_RATIO_TOLERANCE = 0.2;
            final float TARGET_RATIO = 1.33F;
            // SizeComparator orders by width only, smallest first, so the scan below finds the
            // narrowest size that fits.
            Collections.sort(sizeList, new SizeComparator());
            // Pick the first size wider than 800 px with roughly a 4:3 aspect ratio.
            int sizeIndex = 0;
            for (Camera.Size size : sizeList) {
                if (size.width > 800) {
                    // For example 1280x960 gives 1.333 and is taken, while 1280x720 gives 1.778,
                    // about 0.45 from the target, and is skipped; the accepted band is 1.13 to
                    // 1.53.
                    float ratio = (float) size.width / size.height;
                    if (Math.abs(ratio - TARGET_RATIO) <= ASPECT_RATIO_TOLERANCE) {
                        break;
                    }
                }
                // Counts only the sizes that fail, so after a break it points at the chosen size.
                sizeIndex++;
            }
            // If no size qualifies, sizeIndex equals the list size and get throws; the catch then
            // returns with no picture taken.
            Camera.Size size = sizeList.get(sizeIndex);
            if (size != null) {
                params.setPictureSize(size.width, size.height);
            }
            // The chosen size takes effect only once written back with setParameters.
            cameraController.camera.setParameters(params);
            // Logging only; it does not affect the chosen size.
            for (Camera.Size size2 : cameraController.camera.getParameters().getSupportedPictureSizes()) {
                Log.i("ASDF", "Supported: " + size2.width + "x" + size2.height);
            }
            // Camera.takePicture stops the preview; the callbacks restart it after saving, or on a
            // file error.
            cameraController.camera.takePicture(null, null, new PictureTakenCallback(this));
        } catch (Exception e) {
            return;
        }
    }

    @SuppressLint("ShowToast")
    @Override
    public void onClick(View v) {
        // Each view registered in onCreate is routed here by id; most branches swallow an error by
        // returning.
        switch (v.getId()) {
            case R.id.Cpauterimages:
                try {
                    // timerOn means the timer panel is open, not that a countdown is active.
                    // Each tap cancels any countdown in progress and starts a new one from the
                    // full delay. On the first tap countDownTimer is still null; the inner catch
                    // absorbs that, and the new countdown still starts.
                    if (timerOn) {
                        try {
                            countDownTimer.cancel();
                            timerLayout.setVisibility(View.GONE);
                            countdownText.setVisibility(View.GONE);
                            captureButton.setImageResource(R.drawable.imgcaptu);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This pending icon stays until takePictureWithFocus restores the normal
                        // one.
                        captureButton.setImageResource(R.drawable.soozinges);
                        // Total length is (delay + 3) * 800 ms with a tick every 800 ms; with a
                        // delay of 3 that is 4800 ms.
                        countDownTimer = new CountDownTimer((getCaptureDelay() + 3) * 800, 800) {
                            @Override
                            @SuppressLint("NewApi")
                            public void onTick(long millisUntilFinished) {
                                // Whole steps left, rounded down; a 4800 ms timer ticks at about
                                // 5, 4, 3 and 2 steps left.
                                long timeRemaining = millisUntilFinished / 800;
                                // At 2 steps left the timer stops itself and the picture is taken,
                                // so onFinish is not normally reached.
                                if (timeRemaining == 2) {
                                    cancel();
                                    countdownText.setVisibility(View.GONE);
                                    timerLayout.setVisibility(View.VISIBLE);
                                    takePictureWithFocus();
                                }
                                // The shown number is steps left minus 2: for a delay of 3 the
                                // text reads 3, 2, 1, and the capturing tick leaves 0, which is
                                // not shown.
                                timeRemaining--;
                                timeRemaining--;
                                if (timeRemaining > 0) {
                                    countdownText.setVisibility(View.VISIBLE);
                                    countdownText.setText(timeRemaining + "");
                                }
                            }

                            @Override
                            public void onFinish() {
                                // Only hides the number; the capture itself is driven from onTick.
                                countdownText.setVisibility(View.GONE);
                            }
                        }.start();
                    } else {
                        // With the panel closed the capture is immediate, using the same focus
                        // rule as takePictureWithFocus but without touching the icon or the timer
                        // overlay.
                        if (cameraController.camera.getParameters().getFocusMode()
                                .equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                            takePicture();
                        } else {
                            cameraController.camera.autoFocus(new Camera.AutoFocusCallback() {
                                @Override
                                public void onAutoFocus(boolean success, Camera camera) {
                                    takePicture();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Swtcihgearcameras:
                try {
                    // Ignored until the previous switch's startPreview has set previewReady back
                    // to true.
                    if (previewReady) {
                        previewReady = false;
                        cameraController.switchCamera();
                    }
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Falshlightimages:
                try {
                    // Flash is handled only for camera id 0; for other ids startPreview shows the
                    // disabled icon.
                    if (cameraId == 0) {
                        Camera.Parameters parameters = cameraController.camera.getParameters();
                        // Without a flash the flags stay as they are and the unchanged parameters
                        // are written back.
                        if (hasFlash) {
                            // Cycle the flash mode: auto -> off -> on -> auto.
                            if (autoFlash) {
                                autoFlash = false;
                                onFlash = false;
                                offFlash = true;
                            } else if (onFlash) {
                                autoFlash = true;
                                onFlash = false;
                                offFlash = false;
                            } else if (offFlash) {
                                autoFlash = false;
                                onFlash = true;
                                offFlash = false;
                            }
                            flashButton = (ImageButton) findViewById(R.id.Falshlightimages);
                            List<String> sflashModes = null;
                            // If the camera is closed, sflashModes stays null, the contains call
                            // below throws, and the catch returns before setParameters.
                            if (cameraController.camera != null) {
                                parameters = cameraController.camera.getParameters();
                                sflashModes = parameters.getSupportedFlashModes();
                            }
                            // The flags advance even when the new mode is unsupported; then
                            // neither the mode nor the icon changes on this tap.
                            if (autoFlash && sflashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
                                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                                flashButton.setImageResource(R.drawable.defuflash);
                            } else if (onFlash && sflashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
                                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                                flashButton.setImageResource(R.drawable.onflsh);
                            } else if (offFlash && sflashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                                flashButton.setImageResource(R.drawable.offlsh);
                                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                            }
                        }
                        // Commits the new flash mode to the open camera.
                        cameraController.camera.setParameters(parameters);
                    }
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Timerimages:
                try {
                    // Toggles the timer panel; closing it makes later captures immediate again.
                    if (timerOn) {
                        timerOn = false;
                        timerPanel.setVisibility(View.GONE);
                    } else {
                        timerPanel.setVisibility(View.VISIBLE);
                        timerOn = true;
                        // Resets the delay to 3; if the progress value changes, the seek bar
                        // listener also saves 3 to preferences.
                        timerSeekBar.setProgress(3);
                        countdownText.setText("3");
                        countdownText.setVisibility(View.VISIBLE);
                        running = true;
                        // Created on the main thread, so runnables posted to it run there and may
                        // touch views.
                        handler = new Handler();
                        // Sleeps 1 s, then posts a runnable that clears running and hides the
                        // number; the loop stops only once such a runnable has run, so more than
                        // one may be posted.
                        Thread countdownThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                while (running) {
                                    try {
                                        Thread.sleep(1000);
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                running = false;
                                                countdownText.setVisibility(View.GONE);
                                            }
                                        });
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        });
                        countdownThread.start();
                    }
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Galloprnimages:
                // With nothing selected, the gallery_select_one message is shown in a centred long
                // toast.
                int selectedCount = selectedPhotos.size();
                if (selectedCount == 0) {
                    Toast toast = Toast.makeText(this, getString(R.string.gallery_select_one), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                    toast.show();
                } else {
                    // Each entry is a Long media id, unboxed into the array the collage screen
                    // reads under photo_id_list.
                    long[] photoIds = new long[selectedCount];
                    for (int i = 0; i < selectedCount; i++) {
                        photoIds[i] = (Long) selectedPhotos.get(i);
                    }
                    // Every orientation is sent as 0.
                    int[] photoOrientations = new int[selectedCount];
                    for (int i = 0; i < selectedCount; i++) {
                        photoOrientations[i] = 0;
                    }
                    Intent collageIntent = new Intent(Caderi1.this, CollageActivity.class);
                    collageIntent.putExtra("photo_id_list", photoIds);
                    collageIntent.putExtra("photo_orientation_list", photoOrientations);
                    collageIntent.putExtra("is_scrap_book", isScrapBook);
                    collageIntent.putExtra("is_blur", isBlur);
                    startActivity(collageIntent);
                }
                break;
            case R.id.IMgviewtet:
                try {
                    // Each filter button makes a new filter of the type at a fixed index of
                    // FilterList.filters; here 21, TONE_CURVE in onCreate's add order. A failure
                    // in creating or applying it just returns.
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(21)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto2:
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(1)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto9:
                try {
                    // Index 8 is LORDKELVIN in onCreate's add order; button numbers and indices do
                    // not follow one offset across all buttons.
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(8)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto22:
                try {
                    // Effphoto22 maps to index 0, I_1977, the first type added.
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(0)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto3:
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(2)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto4:
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(3)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto5:
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(4)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto6:
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(5)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto7:
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(6)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto8:
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(7)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto10:
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(9)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto11:
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(10)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto12:
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(11)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto13:
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(12)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto14:
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(13)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto15:
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(14)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto16:
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(15)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto17:
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(16)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto18:
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(17)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto20:
                // Effphoto20 maps to 19, SEPIA, and Effphoto21 to 20, VIGNETTE, in onCreate's add
                // order.
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(19)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto21:
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(20)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto23:
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(22)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto24:
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(23)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto25:
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(24)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto26:
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(25)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto27:
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(26)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto29:
                // Effphoto29 maps to 27, POSTERIZE; from here to Effphoto34 each index is the
                // button number minus 2.
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(27)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto30:
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(28)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto31:
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(29)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto32:
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(30)));
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto33:
                try {
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(31)));
                    // applyFilter keeps the current instance when the new filter has the same
                    // class. In that case filterAdjuster still wraps the existing filter, and the
                    // adjustment to 100 is applied to it.
                    if (filterAdjuster != null && filterAdjuster.adjuster != null) {
                        filterAdjuster.adjuster.adjust(100);
                    }
                } catch (Exception e) {
                    return;
                }
                break;

            case R.id.Effphoto34:
                try {
                    // Index 32 is HIGHLIGHT_SHADOW; as with Effphoto33, whichever adjuster is
                    // current afterwards is set to 100.
                    applyFilter(FilterTools.createFilterForType(this, FilterTools.FilterList.filters.get(32)));
                    if (filterAdjuster != null && filterAdjuster.adjuster != null) {
                        filterAdjuster.adjuster.adjust(100);
                    }
                } catch (Exception e) {
                    return;
                }
                break;

            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acbcdea1);
        // Flags from the launching intent, read under the keys "is_scrap_book", "is_Blur" and
        // "is_PIP", each defaulting to false.
        isScrapBook = getIntent().getBooleanExtra("is_scrap_book", false);
        isBlur = getIntent().getBooleanExtra("is_Blur", false);
        isPip = getIntent().getBooleanExtra("is_PIP", false);
        helper = new ActivityHelper(this);
        // Starts empty; ProcessedImageCallback appends to it after each saved photo.
        selectedPhotos = new ArrayList();
        boolean hasPermission = true;
        // From API 23, if CAMERA is not yet granted the permission is requested and the rest of
        // setup is skipped. This leaves cameraController null, so onResume starts no preview in
        // this instance; once the permission is granted, onRequestPermissionsResult recreates it.
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            hasPermission = false;
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        }
        // All remaining setup, the camera controller and click listeners included, runs only with
        // the permission.
        if (hasPermission) {
            String name = getPackageName();
            String appName = getResources().getString(R.string.app_name);
            // Names go into this instance's list, but the types go into the static
            // FilterList.filters; the buttons' fixed indices 0 to 32 match this add order when
            // that list starts empty.
            filterList = new FilterTools.FilterList();
            filterList.names.add("1977");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.I_1977);
            filterList.names.add("Amaro");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.I_AMARO);
            filterList.names.add("Brannan");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.I_BRANNAN);
            filterList.names.add("Earlybird");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.I_EARLYBIRD);
            filterList.names.add("Hefe");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.I_HEFE);
            filterList.names.add("Hudson");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.I_HUDSON);
            filterList.names.add("Inkwell");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.I_INKWELL);
            filterList.names.add("Lomo");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.I_LOMO);
            filterList.names.add("LordKelvin");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.I_LORDKELVIN);
            filterList.names.add("Nashville");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.I_NASHVILLE);
            filterList.names.add("Rise");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.I_RISE);
            filterList.names.add("Sierra");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.I_SIERRA);
            filterList.names.add("sutro");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.I_SUTRO);
            filterList.names.add("Toaster");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.I_TOASTER);
            filterList.names.add("Valencia");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.I_VALENCIA);
            filterList.names.add("Walden");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.I_WALDEN);
            filterList.names.add("Xproll");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.I_XPROII);
            filterList.names.add("Contrast");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.CONTRAST);
            filterList.names.add("Brightness");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.BRIGHTNESS);
            filterList.names.add("Sepia");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.SEPIA);
            filterList.names.add("Vignette");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.VIGNETTE);
            filterList.names.add("ToneCurve");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.TONE_CURVE);
            filterList.names.add("Lookup (Amatorka)");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.LOOKUP_AMATORKA);
            filterList.names.add("SOBEL_EDGE_DETECTION");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.SOBEL_EDGE_DETECTION);
            filterList.names.add("SHARPEN");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.SHARPEN);
            filterList.names.add("GRAYSCALE");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.GRAYSCALE);
            filterList.names.add("FILTER_GROUP");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.FILTER_GROUP);
            filterList.names.add("Posterize");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.POSTERIZE);
            filterList.names.add("Invert");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.INVERT);
            filterList.names.add("Hue");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.HUE);
            filterList.names.add("Monochrome");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.MONOCHROME);
            filterList.names.add("Emboss");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.EMBOSS);
            filterList.names.add("Highlight Shadow");
            FilterTools.FilterList.filters.add(FilterTools.FilterType.HIGHLIGHT_SHADOW);
            // Registers each button handled by onClick except Swtcihgearcameras, which is
            // registered below once the switch view is found.
            findViewById(R.id.Cpauterimages).setOnClickListener(this);
            findViewById(R.id.Falshlightimages).setOnClickListener(this);
            findViewById(R.id.Timerimages).setOnClickListener(this);
            findViewById(R.id.Galloprnimages).setOnClickListener(this);
            findViewById(R.id.IMgviewtet).setOnClickListener(this);
            findViewById(R.id.Effphoto2).setOnClickListener(this);
            findViewById(R.id.Effphoto3).setOnClickListener(this);
            findViewById(R.id.Effphoto4).setOnClickListener(this);
            findViewById(R.id.Effphoto5).setOnClickListener(this);
            findViewById(R.id.Effphoto6).setOnClickListener(this);
            findViewById(R.id.Effphoto7).setOnClickListener(this);
            findViewById(R.id.Effphoto8).setOnClickListener(this);
            findViewById(R.id.Effphoto9).setOnClickListener(this);
            findViewById(R.id.Effphoto10).setOnClickListener(this);
            findViewById(R.id.Effphoto11).setOnClickListener(this);
            findViewById(R.id.Effphoto12).setOnClickListener(this);
            findViewById(R.id.Effphoto13).setOnClickListener(this);
            findViewById(R.id.Effphoto14).setOnClickListener(this);
            findViewById(R.id.Effphoto15).setOnClickListener(this);
            findViewById(R.id.Effphoto16).setOnClickListener(this);
            findViewById(R.id.Effphoto17).setOnClickListener(this);
            findViewById(R.id.Effphoto18).setOnClickListener(this);
            findViewById(R.id.Effphoto20).setOnClickListener(this);
            findViewById(R.id.Effphoto21).setOnClickListener(this);
            findViewById(R.id.Effphoto22).setOnClickListener(this);
            findViewById(R.id.Effphoto23).setOnClickListener(this);
            findViewById(R.id.Effphoto24).setOnClickListener(this);
            findViewById(R.id.Effphoto25).setOnClickListener(this);
            findViewById(R.id.Effphoto26).setOnClickListener(this);
            findViewById(R.id.Effphoto27).setOnClickListener(this);
            findViewById(R.id.Effphoto29).setOnClickListener(this);
            findViewById(R.id.Effphoto30).setOnClickListener(this);
            findViewById(R.id.Effphoto31).setOnClickListener(this);
            findViewById(R.id.Effphoto32).setOnClickListener(this);
            findViewById(R.id.Effphoto33).setOnClickListener(this);
            findViewById(R.id.Effphoto34).setOnClickListener(this);
            // View references used by onClick, the countdown and startPreview; they stay null when
            // the permission branch is skipped.
            flashButton = (ImageButton) findViewById(R.id.Falshlightimages);
            timerLayout = findViewById(R.id.Rellativelayoutfortimer);
            countdownText = (TextView) findViewById(R.id.Counttime);
            captureButton = (ImageButton) findViewById(R.id.Cpauterimages);
            timerSeekBar = (SeekBar) findViewById(R.id.Timerforseekbar);
            timerPanel = (RelativeLayout) findViewById(R.id.Realtivefortimeermain);
            // gpuImage renders the camera frames into the GLSurfaceView and is also used by
            // PictureTakenCallback to save the filtered photo.
            gpuImage = new GPUImage(this);
            gpuImage.setGLSurfaceView((GLSurfaceView) findViewById(R.id.Surfaceviewforimages));
            // Used here only to check which camera ids exist.
            cameraProvider = new CameraHelper(this);
            // The only CameraController created; onPause's null check also relies on it being
            // absent without the permission.
            cameraController = new CameraController();
            switchCameraView = findViewById(R.id.Swtcihgearcameras);
            switchCameraView.setOnClickListener(this);
            // Switching is offered only when both camera ids 0 and 1 exist; otherwise the one
            // camera, id 0, is used.
            if (!cameraProvider.impl.hasCamera(1) || !cameraProvider.impl.hasCamera(0)) {
                switchCameraView.setVisibility(View.GONE);
                cameraId = 0;
            }
            hasFlash = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
            // The seek bar holds the countdown delay: dragging shows the value, releasing hides
            // it, and every change is saved under getCaptureTimeDelay for getCaptureDelay to read.
            timerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    countdownText.setVisibility(View.GONE);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    countdownText.setText(seekBar.getProgress() + "");
                    countdownText.setVisibility(View.VISIBLE);
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    countdownText.setText(seekBar.getProgress() + "");
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Caderi1.this);
                    if (preferences != null) {
                        // commit writes synchronously, so the next countdown reads the new delay.
                        preferences.edit().putInt("getCaptureTimeDelay", progress).commit();
                    }
                }
            });
        }
    }

    /**
     * Returns the saved countdown delay in 800 ms steps; when no value is stored yet, 8 is written
     * so that later reads find it.
     */
    public int getCaptureDelay() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        int delay = 8;
        if (preferences != null) {
            delay = preferences.getInt("getCaptureTimeDelay", -1);
            if (delay == -1) {
                preferences.edit().putInt("getCaptureTimeDelay", 8).commit();
            }
        }
        return delay;
    }

    /**
     * Swaps the filter only when none is set or the new one is of another class; a same-class
     * request, or a null one once a filter is set, keeps the current filter and its adjuster. For
     * example, tapping the same effect twice changes nothing the second time.
     */
    public final void applyFilter(final GPUImageFilter filter) {
        if (currentFilter == null
                || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
            currentFilter = filter;
            gpuImage.setFilter(currentFilter);
            // A new adjuster is bound to the new filter, so later adjust calls reach it.
            filterAdjuster = new FilterTools.FilterAdjuster(currentFilter);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is requested, so the first result is the camera's.
        boolean isCameraPermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (isCameraPermissionGranted) {
            // recreate reruns onCreate, which now passes the permission check and builds the
            // camera setup; after a denial the screen stays without a camera.
            recreate();
        }
    }

    @Override
    public void onRestart() {
        // Coming back to this screen re-arms the volume key and starts a new, empty photo
        // selection.
        volumeKeyEnabled = true;
        selectedPhotos = new ArrayList();
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume-down captures like the capture button: a countdown while the timer panel is open,
        // otherwise at once, and only once until onRestart.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (volumeKeyEnabled) {
                // Cleared before capturing, so repeated presses do nothing until onRestart.
                volumeKeyEnabled = false;
                try {
                    if (timerOn) {
                        try {
                            countDownTimer.cancel();
                            timerLayout.setVisibility(View.GONE);
                            countdownText.setVisibility(View.GONE);
                            captureButton.setImageResource(R.drawable.imgcaptu);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        captureButton.setImageResource(R.drawable.soozinges);
                        countDownTimer = new CountDownTimer((getCaptureDelay() + 3) * 800, 800) {
                            @Override
                            @SuppressLint("NewApi")
                            public void onTick(long millisUntilFinished) {
                                long timeRemaining = millisUntilFinished / 800;
                                if (timeRemaining == 2) {
                                    cancel();
                                    countdownText.setVisibility(View.GONE);
                                    timerLayout.setVisibility(View.VISIBLE);
                                    takePictureWithFocus();
                                }
                                timeRemaining--;
                                timeRemaining--;
                                if (timeRemaining > 0) {
                                    countdownText.setVisibility(View.VISIBLE);
                                    countdownText.setText(timeRemaining + "");
                                }
                            }

                            @Override
                            public void onFinish() {
                                countdownText.setVisibility(View.GONE);
                            }
                        }.start();
                    } else {
                        if (cameraController.camera.getParameters().getFocusMode()
                                .equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                            takePicture();
                        } else {
                            cameraController.camera.autoFocus(new Camera.AutoFocusCallback() {
                                @Override
                                public void onAutoFocus(boolean success, Camera camera) {
                                    takePicture();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes the screen.
            finish();
        }
        // Every key, volume-up included, is reported as handled, so none reaches the default
        // handling.
        return true;
    }

    @Override
    public void onPause() {
        // Releases the camera whenever the screen leaves the foreground; onResume opens it again.
        // Errors, such as no camera being open, are ignored.
        if (cameraController != null) {
            try {
                // Clears the preview callback, then releases the camera and drops the reference.
                cameraController.camera.setPreviewCallback(null);
                cameraController.camera.release();
                cameraController.camera = null;
            } catch (Exception e) {
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraController != null) {
            // Reopens whichever camera id was last in use, so a switch survives pause and resume.
            cameraController.startPreview(cameraId);
        }
    }

    /**
     * Orders Camera.Size objects by width alone, ascending; equal widths compare as 0 whatever
     * their heights.
     */
    public class SizeComparator implements Comparator {
        @Override
        public int compare(Object obj1, Object obj2) {
            int result = -1;
            int width1 = ((Camera.Size) obj1).width;
            int width2 = ((Camera.Size) obj2).width;
            if (width1 == width2) {
                result = 0;
            } else if (width1 > width2) {
                result = 1;
            }
            return result;
        }
    }

    /**
     * Owns the open Camera: startPreview opens and configures it, switchCamera moves to the next
     * id, and onPause releases it.
     */
    public class CameraController {
        /**
         * Null after a release; a failed open in startPreview also leaves it null.
         */
        public Camera camera;

        /**
         * The current camera is released before the next one is opened, because the old Camera
         * object cannot be reused once released. Failures in either step are swallowed; when the
         * next camera cannot be opened, the current one is opened again.
         */
        public void switchCamera() {
            try {
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            } catch (Exception e) {
            }
            try {
                // Probes the next id by opening it and releasing it at once; with two cameras the
                // ids alternate 1, 0, 1. If openCamera returns null, release throws and the catch
                // reopens the current id.
                Camera openedCamera = openCamera(
                        (Caderi1.this.cameraId + 1) % Camera.getNumberOfCameras());
                openedCamera.release();
                // cameraId changes only after the probe succeeded.
                Caderi1.this.cameraId = (Caderi1.this.cameraId + 1) % Camera.getNumberOfCameras();
                startPreview(Caderi1.this.cameraId);
            } catch (Exception e) {
                startPreview(Caderi1.this.cameraId);
            }
        }

        @SuppressLint("InlinedApi")
        public final void startPreview(int cameraId) {
            Camera.Parameters parameters = null;
            try {
                // If the open fails, camera and parameters stay null, and the later stages throw
                // and are swallowed.
                camera = openCamera(cameraId);
                parameters = camera.getParameters();
            } catch (Exception e) {
            }
            try {
                // Flash follows the activity's cameraId field, not the argument; both callers pass
                // that field.
                if (Caderi1.this.cameraId == 0) {
                    if (hasFlash) {
                        List<String> availableFlashModes = null;
                        // cameraController.camera is this same field, since the controller created
                        // in onCreate is the one running here.
                        if (cameraController.camera != null) {
                            parameters = cameraController.camera.getParameters();
                            availableFlashModes = parameters.getSupportedFlashModes();
                        }
                        // Same order as the flash button: auto, then on, then off, each applied
                        // only if supported.
                        if (autoFlash && availableFlashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                            flashButton.setImageResource(R.drawable.defuflash);
                        } else if (onFlash && availableFlashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                            flashButton.setImageResource(R.drawable.onflsh);
                        } else if (offFlash && availableFlashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                            flashButton.setImageResource(R.drawable.offlsh);
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        }
                    }
                } else {
                    // Other camera ids show the flash as disabled.
                    flashButton.setImageResource(R.drawable.diaflash);
                }
            } catch (Exception e) {
            }
            try {
                // The first write commits the flash choice before the size and focus changes, so a
                // rejected size leaves the flash mode in place.
                camera.setParameters(parameters);

                // A fixed 720x480 preview; if the camera rejects it, the second setParameters
                // throws and the focus change below is lost with it.
                parameters.setPreviewSize(720, 480);

                List<String> supportedFocusModes = parameters.getSupportedFocusModes();
                // Continuous-picture focus is used where supported; the capture paths check for it
                // to skip autofocus.
                if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                camera.setParameters(parameters);

            } catch (Exception e) {
            }
            try {
                // Preview rotation from the display rotation and the sensor orientation.
                int rotation = getWindowManager().getDefaultDisplay().getRotation();
                int degrees;
                if (rotation == Surface.ROTATION_90) {
                    degrees = 90;
                } else if (rotation == Surface.ROTATION_180) {
                    degrees = 180;
                } else if (rotation == Surface.ROTATION_270) {
                    degrees = 270;
                } else {
                    degrees = 0;
                }
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(Caderi1.this.cameraId, info);
                // Back cameras subtract the display rotation and front ones add it. Example: a
                // back sensor at 90 on an upright display gives 90; a front sensor at 270 with the
                // display turned 90 gives (270 + 90) % 360 = 0.
                int cameraOrientation = (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                        ? info.orientation + degrees
                        : info.orientation - degrees + 360) % 360;

                // Front-camera frames are flipped horizontally; no vertical flip is used.
                boolean mirrored = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
                gpuImage.setUpCamera(camera, cameraOrientation, mirrored, false);
            } catch (Exception e) {
            }
            try {
                // After a 500 ms wait the switch button works again; an interrupt leaves
                // previewReady false.
                Thread.sleep(500);
                previewReady = true;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns the opened camera, or null when Camera.open throws, for example when the id does
         * not exist or is in use.
         */
        public final Camera openCamera(int cameraId) {
            Camera camera = null;
            try {
                camera = Camera.open(cameraId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return camera;
        }
    }
}
