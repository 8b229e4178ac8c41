// Stand-in for AutoLayout's AutoFrameLayout (a FrameLayout that scales its children's sizes to the screen; the
// library is not served by Maven Central). Behaves as a plain FrameLayout. Used in layouts and cast to
// by the screens.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AutoFrameLayout extends FrameLayout {

    public AutoFrameLayout(Context context) {
        super(context);
    }

    public AutoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
