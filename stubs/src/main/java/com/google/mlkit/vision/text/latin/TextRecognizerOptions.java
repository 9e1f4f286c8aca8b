package com.google.mlkit.vision.text.latin;

/** Stand-in for ML Kit's TextRecognizerOptions (on-device ML): Latin script, read by tesseract's English model. */
public final class TextRecognizerOptions {
    public static final class Builder {
        public TextRecognizerOptions build() {
            return new TextRecognizerOptions();
        }
    }
}
