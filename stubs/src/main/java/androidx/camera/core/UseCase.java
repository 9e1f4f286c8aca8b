package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/**
 * Stand-in for CameraX's UseCase (a device): what the stand-in camera (ProcessCameraProvider) hands each
 * frame to, a frame being an image file of the folder that the system property camera.frames names.
 */
public abstract class UseCase {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Called on the camera's thread with the frame's file, for each frame while the use case is bound. */
    public abstract void onFrame(File frame);

    protected static Bitmap decode(File frame) {
        try {
            byte[] bytes = Files.readAllBytes(frame.toPath());
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
