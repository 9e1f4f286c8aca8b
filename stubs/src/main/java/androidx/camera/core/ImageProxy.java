package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.Image;

/** Stand-in for CameraX's ImageProxy (a device): one frame of the stand-in camera, as a bitmap. */
public class ImageProxy implements AutoCloseable {
    private final FrameImage image;
    private final Runnable onClose;
    private boolean closed;

    public ImageProxy(Bitmap bitmap, Runnable onClose) {
        this.image = new FrameImage(bitmap);
        this.onClose = onClose;
    }

    public Image getImage() {
        return image;
    }

    public ImageInfo getImageInfo() {
        return () -> 0;
    }

    public Bitmap toBitmap() {
        return image.bitmap;
    }

    /** Frees the analyzer for the next frame; closing twice is harmless. */
    @Override
    public synchronized void close() {
        if (!closed && onClose != null) {
            onClose.run();
        }
        closed = true;
    }

    /** The frame as an android.media.Image; the ML Kit stand-in (InputImage.fromMediaImage) reads its bitmap. */
    public static final class FrameImage extends Image {
        private final Bitmap bitmap;

        FrameImage(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        @Override
        public int getFormat() {
            return PixelFormat.RGBA_8888;
        }

        @Override
        public int getWidth() {
            return bitmap.getWidth();
        }

        @Override
        public int getHeight() {
            return bitmap.getHeight();
        }

        @Override
        public long getTimestamp() {
            return 0;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return new Plane[0];
        }

        @Override
        public void close() {
        }
    }
}
