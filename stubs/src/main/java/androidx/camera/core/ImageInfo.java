package androidx.camera.core;

/** Stand-in for CameraX's ImageInfo (a device): the stand-in camera's frames are upright files. */
public interface ImageInfo {
    int getRotationDegrees();
}
