package androidx.camera.core;

/** Stand-in for CameraX's CameraSelector (a device): the stand-in camera has one lens, the back one. */
public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
