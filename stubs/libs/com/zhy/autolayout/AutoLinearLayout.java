// Stand-in for AutoLayout's AutoLinearLayout (a LinearLayout that scales its children's sizes to the screen; the
// library is not served by Maven Central). Behaves as a plain LinearLayout. Used in layouts and cast to
// by the screens.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
