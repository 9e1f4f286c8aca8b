package androidx.camera.core.resolutionselector;

/** Stand-in for CameraX's AspectRatioStrategy (a device): the stand-in camera's frames keep their files' shape. */
public final class AspectRatioStrategy {
    public static final AspectRatioStrategy RATIO_16_9_FALLBACK_AUTO_STRATEGY = new AspectRatioStrategy();

    private AspectRatioStrategy() {
    }
}
