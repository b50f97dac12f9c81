/*
 * A plain View subclass with only the constructors for code and XML inflation; it draws nothing of
 * its own.
 */
package cz.vellarel.simplyevents.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view drawn over the camera preview on the QR scan screen.
 */
public class GraphicOverlay extends View {

    public GraphicOverlay(Context context) {
        super(context);
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
