package androidx.camera.core;

/** Stand-in for CameraX's ExperimentalGetImage: the marker that ImageProxy.getImage() is opted into. */
public @interface ExperimentalGetImage {
}
