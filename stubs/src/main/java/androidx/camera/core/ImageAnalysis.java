package androidx.camera.core;

import androidx.camera.core.resolutionselector.ResolutionSelector;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's ImageAnalysis (a device): hands frames to the analyzer on its executor, the next
 * one only after the previous ImageProxy is closed (frames in between are dropped, keep-only-latest).
 */
public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    /** Stand-in for ImageAnalysis.Analyzer. */
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private volatile Executor executor;
    private volatile Analyzer analyzer;
    private volatile boolean busy;

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    @Override
    public void onFrame(File frame) {
        Analyzer current = analyzer;
        if (current == null || busy) {
            return;
        }
        busy = true;
        ImageProxy proxy = new ImageProxy(decode(frame), () -> busy = false);
        executor.execute(() -> current.analyze(proxy));
    }

    public static final class Builder {
        public Builder setResolutionSelector(ResolutionSelector resolutionSelector) {
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
