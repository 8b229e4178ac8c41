// Stand-in for TakePhoto's TResult (the library is not served by Maven Central): the images one
// pick hands to TakePhotoActivity.takeSuccess. Written from its callers (CommitRiderInfoActivity,
// RiderToolCertificationActivity).
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {

    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
