// Stand-in for TakePhoto's TakePhotoOptions (the library is not served by Maven Central): whether
// the library's own gallery is used and whether a photo's rotation is corrected. There is no
// gallery screen and no camera here, so neither changes what a pick hands back. Written from its
// callers (CommitRiderInfoActivity, RiderToolCertificationActivity).
package com.jph.takephoto.model;

public class TakePhotoOptions {

    private final boolean withOwnGallery;
    private final boolean correctImage;

    private TakePhotoOptions(Builder builder) {
        this.withOwnGallery = builder.withOwnGallery;
        this.correctImage = builder.correctImage;
    }

    public static class Builder {
        private boolean withOwnGallery;
        private boolean correctImage;

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            this.withOwnGallery = withOwnGallery;
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            this.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions(this);
        }
    }
}
