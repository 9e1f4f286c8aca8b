package androidx.camera.core;

import java.io.File;
import java.util.concurrent.Executor;

/** Stand-in for CameraX's ImageCapture (a device): a picture is the stand-in camera's latest frame. */
public final class ImageCapture extends UseCase {
    private volatile File latest;

    @Override
    public void onFrame(File frame) {
        latest = frame;
    }

    /**
     * Gives the last frame onFrame received, where CameraX captures a new still; before any frame,
     * onError is called.
     */
    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        File frame = latest;
        executor.execute(() -> {
            if (frame == null) {
                callback.onError(new ImageCaptureException("The camera has given no frame yet"));
            } else {
                callback.onCaptureSuccess(new ImageProxy(decode(frame), null));
            }
        });
    }

    /** Stand-in for ImageCapture.OnImageCapturedCallback. */
    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
        }

        public void onError(ImageCaptureException exception) {
        }
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
