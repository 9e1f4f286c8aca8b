package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;

import androidx.camera.core.ImageProxy;

/** Stand-in for ML Kit's InputImage (on-device ML): the image to read, held as an upright bitmap. */
public final class InputImage {
    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The image turned by rotationDegrees, clockwise, to stand upright. */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        if (rotationDegrees % 360 == 0) {
            return new InputImage(bitmap);
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationDegrees);
        return new InputImage(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** A frame of the camera stand-in (ImageProxy.getImage()). */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return fromBitmap(((ImageProxy.FrameImage) image).getBitmap(), rotationDegrees);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
