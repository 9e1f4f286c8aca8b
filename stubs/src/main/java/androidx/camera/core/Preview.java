package androidx.camera.core;

import android.graphics.Bitmap;

import androidx.camera.core.resolutionselector.ResolutionSelector;

import java.io.File;

/** Stand-in for CameraX's Preview (a device): shows each frame through its surface provider, on the main thread. */
public final class Preview extends UseCase {
    /** Stand-in for Preview.SurfaceProvider: receives the frames to show. */
    public interface SurfaceProvider {
        void show(Bitmap frame);
    }

    private volatile SurfaceProvider surfaceProvider;
    private volatile boolean showing;

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    @Override
    public void onFrame(File frame) {
        SurfaceProvider provider = surfaceProvider;
        if (provider == null || showing) {
            return; // the previous frame is not shown yet: this one is dropped
        }
        Bitmap bitmap = decode(frame);
        showing = true;
        MAIN.post(() -> {
            provider.show(bitmap);
            showing = false;
        });
    }

    public static final class Builder {
        public Builder setResolutionSelector(ResolutionSelector resolutionSelector) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
