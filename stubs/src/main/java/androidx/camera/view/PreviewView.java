package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.core.Preview;

/** Stand-in for CameraX's PreviewView (a device): shows the stand-in camera's frames in an ImageView. */
public class PreviewView extends FrameLayout {
    private final ImageView frame;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frame = new ImageView(context);
        frame.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(frame, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Sets each frame's bitmap on an ImageView, where CameraX draws into a SurfaceView or
     * TextureView.
     */
    public Preview.SurfaceProvider getSurfaceProvider() {
        return frame::setImageBitmap;
    }
}
