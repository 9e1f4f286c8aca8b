package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

/** Stand-in for ML Kit's TextRecognizer (on-device ML); TextRecognition gives the tesseract-backed one. */
public interface TextRecognizer {
    Task<Text> process(InputImage image);
}
