// Stand-in for TakePhoto's TImage (the library is not served by Maven Central): one picked image.
// Written from its callers (CommitRiderInfoActivity, RiderToolCertificationActivity).
package com.jph.takephoto.model;

public class TImage {

    private final String compressPath;

    /** @param compressPath the file to show and upload: the compressed copy, or the picked file when no compression is set */
    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
