package com.google.mlkit.vision.barcode.common;

/** Stand-in for ML Kit's Barcode (on-device ML): one barcode read by the ZXing-backed BarcodeScanner. */
public class Barcode {
    /**
     * These are ML Kit's bit values, but Codabar, Data Matrix, ITF and Aztec have no constant
     * here.
     */
    public static final int FORMAT_CODE_128 = 1;
    public static final int FORMAT_CODE_39 = 2;
    public static final int FORMAT_CODE_93 = 4;
    public static final int FORMAT_EAN_13 = 32;
    public static final int FORMAT_EAN_8 = 64;
    public static final int FORMAT_QR_CODE = 256;
    public static final int FORMAT_UPC_A = 512;
    public static final int FORMAT_UPC_E = 1024;
    public static final int FORMAT_PDF417 = 2048;

    private final int format;
    private final String rawValue;

    public Barcode(int format, String rawValue) {
        this.format = format;
        this.rawValue = rawValue;
    }

    public int getFormat() {
        return format;
    }

    public String getRawValue() {
        return rawValue;
    }
}
