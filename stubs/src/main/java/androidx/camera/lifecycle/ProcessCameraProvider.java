package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for CameraX's ProcessCameraProvider (a device). The camera is the folder of image files that the
 * system property camera.frames names: while use cases are bound, a thread hands them its frames in name order,
 * over and over, about ten a second. No folder or no image in it: a camera that gives no frame.
 */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final List<UseCase> bound = new CopyOnWriteArrayList<>();
    private Thread feeder;

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new Ready<>(INSTANCE);
    }

    public synchronized void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        bound.addAll(Arrays.asList(useCases));
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unbindAll();
            }
        });
        if (feeder == null) {
            feeder = new Thread(this::feed, "camera-stand-in");
            feeder.setDaemon(true);
            feeder.start();
        }
    }

    public synchronized void unbindAll() {
        bound.clear();
        if (feeder != null) {
            feeder.interrupt();
            feeder = null;
        }
    }

    private void feed() {
        File[] frames = new File(System.getProperty("camera.frames", "")).listFiles(
                (folder, name) -> name.matches("(?i).+\\.(png|jpe?g|webp|bmp)"));
        if (frames == null || frames.length == 0) {
            return;
        }
        Arrays.sort(frames);
        try {
            for (int i = 0; !Thread.currentThread().isInterrupted(); i = (i + 1) % frames.length) {
                for (UseCase useCase : bound) {
                    useCase.onFrame(frames[i]);
                }
                Thread.sleep(100);
            }
        } catch (InterruptedException ignored) {
            // unbound
        }
    }

    /** A future that is done from the start. */
    private static final class Ready<V> implements ListenableFuture<V> {
        private final V value;

        Ready(V value) {
            this.value = value;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public V get() {
            return value;
        }

        @Override
        public V get(long timeout, TimeUnit unit) {
            return value;
        }
    }
}
