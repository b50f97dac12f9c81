/*
 * Adds nothing to FrameLayout; the two constructors let it be created in code or inflated from
 * XML, where the attribute set arrives.
 */
package cz.vellarel.simplyevents.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The area of the QR scan screen that holds the camera preview. It lays out its children as a
 * FrameLayout does.
 */
public class CameraSourcePreview extends FrameLayout {

    public CameraSourcePreview(Context context) {
        super(context);
    }

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
