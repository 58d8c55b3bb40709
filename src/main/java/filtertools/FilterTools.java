/*
 * Maps each FilterType to a newly built GPUImage filter. For two filter classes it also gives an
 * adjuster that takes a percentage. The seventeen looks are all GPUImageColorMatrixFilter, and the
 * empty braces after each one make an anonymous subclass. That subclass is what gives each look a
 * class of its own; without it those types would share one class. The enum's declaration order
 * also lines types up with buttons by index, so reordering or inserting constants shifts that
 * mapping.
 */
package filtertools;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

import selfie.collage.maker.camera.pip.blur.photo.scrapbook.freeapps.R;

/**
 * The camera's effects. Every type yields a filter of its own class, so that applying another
 * effect replaces the current one; the looks are colour matrices, each its own subclass.
 */
public class FilterTools {

    /**
     * Thirty-three constants: seventeen colour-matrix looks first, then the library filters, each
     * built by its own case below.
     */
    public enum FilterType {
        I_1977, I_AMARO, I_BRANNAN, I_EARLYBIRD, I_HEFE, I_HUDSON, I_INKWELL, I_LOMO, I_LORDKELVIN, I_NASHVILLE,
        I_RISE, I_SIERRA, I_SUTRO, I_TOASTER, I_VALENCIA, I_WALDEN, I_XPROII, CONTRAST, BRIGHTNESS, SEPIA,
        VIGNETTE, TONE_CURVE, LOOKUP_AMATORKA, SOBEL_EDGE_DETECTION, SHARPEN, GRAYSCALE, FILTER_GROUP, POSTERIZE,
        INVERT, HUE, MONOCHROME, EMBOSS, HIGHLIGHT_SHADOW
    }

    public static class FilterList {
        /**
         * Static, so every FilterList instance shares one list, while names belongs to each
         * instance.
         */
        public static final List<FilterType> filters = new ArrayList<>();
        public final List<String> names = new ArrayList<>();
    }

    /** A colour matrix that scales red, green and blue. */
    private static float[] tint(float red, float green, float blue) {
        // Only the diagonal is set, so each channel is multiplied by its own factor and alpha
        // passes through unchanged: tint(1.1, 0.9, 1.1) turns grey (0.5, 0.5, 0.5) into (0.55,
        // 0.45, 0.55).
        return new float[]{red, 0, 0, 0, 0, green, 0, 0, 0, 0, blue, 0, 0, 0, 0, 1};
    }

    /**
     * Every call builds a new filter, so callers never share filter state. The context is used
     * only by LOOKUP_AMATORKA, to decode its lookup image.
     */
    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        switch (type) {
            // Intensity 1 applies the matrix in full; the trailing braces create the distinct
            // subclass for this type.
            case I_1977: return new GPUImageColorMatrixFilter(1f, tint(1.1f, 0.9f, 1.1f)) { };
            case I_AMARO: return new GPUImageColorMatrixFilter(1f, tint(1.1f, 1.05f, 0.9f)) { };
            case I_BRANNAN: return new GPUImageColorMatrixFilter(1f, tint(1.15f, 1f, 0.8f)) { };
            case I_EARLYBIRD: return new GPUImageColorMatrixFilter(1f, tint(1.2f, 1f, 0.85f)) { };
            case I_HEFE: return new GPUImageColorMatrixFilter(1f, tint(1.1f, 0.95f, 0.85f)) { };
            case I_HUDSON: return new GPUImageColorMatrixFilter(1f, tint(0.9f, 1f, 1.2f)) { };
            // Unlike the tint looks, this matrix has off-diagonal entries, so each output channel
            // depends on more than one input channel.
            case I_INKWELL: return new GPUImageColorMatrixFilter(1f, new float[]{0.3f, 0.3f, 0.3f, 0,
                    0.59f, 0.59f, 0.59f, 0, 0.11f, 0.11f, 0.11f, 0, 0, 0, 0, 1}) { };
            case I_LOMO: return new GPUImageColorMatrixFilter(1f, tint(1.2f, 1.1f, 0.9f)) { };
            case I_LORDKELVIN: return new GPUImageColorMatrixFilter(1f, tint(1.25f, 1f, 0.75f)) { };
            case I_NASHVILLE: return new GPUImageColorMatrixFilter(1f, tint(1.15f, 1f, 1.05f)) { };
            case I_RISE: return new GPUImageColorMatrixFilter(1f, tint(1.1f, 1.1f, 1f)) { };
            case I_SIERRA: return new GPUImageColorMatrixFilter(1f, tint(1.05f, 1f, 0.95f)) { };
            case I_SUTRO: return new GPUImageColorMatrixFilter(1f, tint(0.9f, 0.85f, 0.9f)) { };
            case I_TOASTER: return new GPUImageColorMatrixFilter(1f, tint(1.3f, 1f, 0.8f)) { };
            case I_VALENCIA: return new GPUImageColorMatrixFilter(1f, tint(1.1f, 1f, 0.95f)) { };
            case I_WALDEN: return new GPUImageColorMatrixFilter(1f, tint(1.05f, 1.1f, 0.8f)) { };
            case I_XPROII: return new GPUImageColorMatrixFilter(1f, tint(1f, 1.1f, 0.85f)) { };
            case CONTRAST: return new GPUImageContrastFilter(2f);
            case BRIGHTNESS: return new GPUImageBrightnessFilter(0.5f);
            case SEPIA: return new GPUImageSepiaToneFilter();
            // The vignette is centred at the middle of the image, is black, and starts at 0.3 and
            // ends at 0.75.
            case VIGNETTE: return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.3f, 0.75f);
            case TONE_CURVE:
                GPUImageToneCurveFilter toneCurve = new GPUImageToneCurveFilter();
                // The curve passes through 0 and 1 unchanged and raises the midpoint from 0.5 to
                // 0.6.
                toneCurve.setRgbCompositeControlPoints(new PointF[]{new PointF(0f, 0f), new PointF(0.5f, 0.6f),
                        new PointF(1f, 1f)});
                return toneCurve;
            case LOOKUP_AMATORKA:
                GPUImageLookupFilter lookup = new GPUImageLookupFilter();
                lookup.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_amatorka));
                return lookup;
            case SOBEL_EDGE_DETECTION: return new GPUImageSobelEdgeDetectionFilter();
            case SHARPEN: return new GPUImageSharpenFilter(2f);
            case GRAYSCALE: return new GPUImageGrayscaleFilter();
            case FILTER_GROUP:
                // The group runs contrast 1.5 first and greyscale second, in list order, yet still
                // reports its own group class.
                return new GPUImageFilterGroup(Arrays.asList(new GPUImageContrastFilter(1.5f), new GPUImageGrayscaleFilter()));
            case POSTERIZE: return new GPUImagePosterizeFilter();
            case INVERT: return new GPUImageColorInvertFilter();
            case HUE: return new GPUImageHueFilter(90f);
            // Full intensity toward the colour given as red, green, blue and alpha.
            case MONOCHROME: return new GPUImageMonochromeFilter(1f, new float[]{0.6f, 0.45f, 0.3f, 1f});
            case EMBOSS: return new GPUImageEmbossFilter();
            // Starts with shadows at 0 and highlights at 1; the adjuster below moves both
            // together.
            case HIGHLIGHT_SHADOW: return new GPUImageHighlightShadowFilter(0f, 1f);
            // Only reached by a FilterType constant that has no case here, so a new constant needs
            // a case before it can be requested.
            default: throw new IllegalStateException("No filter of type " + type);
        }
    }

    /** Adjusts the filters that have a strength: Emboss and Highlight Shadow. */
    public static class FilterAdjuster {
        /**
         * Null for any filter other than these two, so calling adjust needs a null check first.
         */
        public final Adjuster adjuster;

        public FilterAdjuster(GPUImageFilter filter) {
            if (filter instanceof GPUImageEmbossFilter) {
                final GPUImageEmbossFilter emboss = (GPUImageEmbossFilter) filter;
                // The emboss intensity spans 0 to 4: 50 percent gives 2, and 100 percent gives 4.
                adjuster = percent -> emboss.setIntensity(range(percent, 0f, 4f));
            } else if (filter instanceof GPUImageHighlightShadowFilter) {
                final GPUImageHighlightShadowFilter highlightShadow = (GPUImageHighlightShadowFilter) filter;
                adjuster = percent -> {
                    // One percentage drives both settings, so shadows and highlights always hold
                    // the same value after an adjustment.
                    highlightShadow.setShadows(range(percent, 0f, 1f));
                    highlightShadow.setHighlights(range(percent, 0f, 1f));
                };
            } else {
                adjuster = null;
            }
        }

        private static float range(int percent, float start, float end) {
            // Maps 0 to 100 linearly onto start to end: 25 percent of 0 to 4 gives 1.0. Values
            // outside 0 to 100 are not clamped, so 150 gives 6.
            return (end - start) * percent / 100f + start;
        }

        public interface Adjuster {
            void adjust(int percent);
        }
    }
}
