package com.fenchtose.nocropper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the CropperView of the nocropper library, which no registry serves. The create-post
 * layout holds one, hidden, and no code calls it: this is the view and nothing more.
 */
public class CropperView extends FrameLayout {

    public CropperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
