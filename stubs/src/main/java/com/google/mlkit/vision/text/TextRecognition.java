package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for ML Kit's TextRecognition (on-device ML, which this JVM cannot run): the text is read by
 * Debian's tesseract (packages tesseract-ocr, tesseract-ocr-eng), off the main thread; the Task's listeners
 * run on the main thread.
 */
public final class TextRecognition {
    private static final Executor WORKER = Executors.newSingleThreadExecutor();

    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return image -> Tasks.call(WORKER, () -> {
            File png = File.createTempFile("text-recognition", ".png");
            try {
                try (OutputStream out = new FileOutputStream(png)) {
                    image.getBitmapInternal().compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                Process tesseract = new ProcessBuilder("tesseract", png.getPath(), "stdout", "-l", "eng")
                        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
                String output = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (tesseract.waitFor() != 0) {
                    throw new IOException("tesseract failed");
                }
                return new Text(output);
            } finally {
                png.delete();
            }
        });
    }
}
