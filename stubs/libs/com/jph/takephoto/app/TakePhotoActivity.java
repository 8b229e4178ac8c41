// Stand-in for TakePhoto's TakePhotoActivity (the library is not served by Maven Central): the
// Activity base of the screens that pick photos. getTakePhoto() gives the picker; a pick ends in
// takeSuccess, takeFail or takeCancel, which the screens override. Written from its subclasses
// (CommitRiderInfoActivity, RiderToolCertificationActivity).
package com.jph.takephoto.app;

import android.app.Activity;

import com.jph.takephoto.model.TResult;

public class TakePhotoActivity extends Activity {

    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto(this);
        }
        return takePhoto;
    }

    /** A pick ended with an image. */
    public void takeSuccess(TResult result) {
    }

    /** A pick could not hand back an image. */
    public void takeFail(TResult result, String msg) {
    }

    /** The pick was left without an image. */
    public void takeCancel() {
    }
}
