package androidx.camera.core;

/** Stand-in for CameraX's ImageCaptureException (a device): a picture that could not be taken. */
public class ImageCaptureException extends Exception {
    public ImageCaptureException(String message) {
        super(message);
    }
}
