// Stand-in for QuickSideBar's QuickSideBarTipsView (the library is not served by Maven Central):
// shows the letter touched on QuickSideBarView in a bubble at the height of that letter. Written
// from its users (CommitRiderInfoActivity, RiderMainActivity).
package com.bigkoo.quicksidebar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QuickSideBarTipsView extends FrameLayout {

    private final TextView tip;

    public QuickSideBarTipsView(Context context) {
        this(context, null);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                context.getResources().getDisplayMetrics());
        tip = new TextView(context);
        tip.setGravity(Gravity.CENTER);
        tip.setTextColor(Color.WHITE);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setShape(GradientDrawable.OVAL);
        bubble.setColor(Color.rgb(0xff, 0x80, 0x00));
        tip.setBackground(bubble);
        addView(tip, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }

    /**
     * @param letter   the letter to show
     * @param position its index on the side bar
     * @param y        the middle of the letter on the side bar; the bubble is centred on it
     */
    public void setText(String letter, int position, float y) {
        tip.setText(letter);
        float top = y - tip.getLayoutParams().height / 2f;
        tip.setTranslationY(Math.max(0, top));
    }
}
