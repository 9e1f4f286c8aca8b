package androidx.camera.core.resolutionselector;

/** Stand-in for CameraX's ResolutionSelector (a device): the stand-in camera's frames keep their files' size. */
public final class ResolutionSelector {
    public static final int PREFER_CAPTURE_RATE_OVER_HIGHER_RESOLUTION = 0;

    public static final class Builder {
        public Builder setAllowedResolutionMode(int mode) {
            return this;
        }

        public Builder setAspectRatioStrategy(AspectRatioStrategy strategy) {
            return this;
        }

        public Builder setResolutionStrategy(ResolutionStrategy strategy) {
            return this;
        }

        public ResolutionSelector build() {
            return new ResolutionSelector();
        }
    }
}
