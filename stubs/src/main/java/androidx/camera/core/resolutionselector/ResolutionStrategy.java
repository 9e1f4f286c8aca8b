package androidx.camera.core.resolutionselector;

import android.util.Size;

/** Stand-in for CameraX's ResolutionStrategy (a device): a wished frame size, which the stand-in camera ignores. */
public final class ResolutionStrategy {
    /** The closest size below the bound (BarcodeScanner passes it as 4). */
    public static final int FALLBACK_RULE_CLOSEST_LOWER = 4;

    public ResolutionStrategy(Size boundSize, int fallbackRule) {
    }
}
