/* Stand-in for the Google Mobile Ads SDK's media view: a plain frame that keeps its content. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d4.NativeMediaContent;

public class MediaView extends FrameLayout {
    public NativeMediaContent mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores only; the SDK view also displays it.
     */
    public void setMediaContent(NativeMediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }
}
