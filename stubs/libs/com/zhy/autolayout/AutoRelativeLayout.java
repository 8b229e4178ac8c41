// Stand-in for AutoLayout's AutoRelativeLayout (a RelativeLayout that scales its children's sizes to the screen; the
// library is not served by Maven Central). Behaves as a plain RelativeLayout. Used in layouts and cast to
// by the screens.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context) {
        super(context);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
