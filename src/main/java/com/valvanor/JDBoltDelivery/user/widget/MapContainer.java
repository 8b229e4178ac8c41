/*
 * Keeps an enclosing ScrollView from taking over touches that start inside this layout, so a map
 * inside can be dragged and zoomed. setScrollView must be called first, or the layout has no
 * effect.
 */
package com.valvanor.JDBoltDelivery.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

/**
 * 地图的容器: 手指在地图上时不让外层ScrollView拦截触摸, 地图才能拖动和缩放
 */
public class MapContainer extends RelativeLayout {
    private ScrollView scrollView;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollView != null) {
            // 抬起或取消时把触摸还给ScrollView
            int action = ev.getAction() & MotionEvent.ACTION_MASK;
            // Any other action, e.g. DOWN or MOVE, asks the ScrollView not to intercept; UP or
            // CANCEL lifts that request.
            scrollView.requestDisallowInterceptTouchEvent(
                    action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        // Returning false never intercepts here, so the children still get every event.
        return false;
    }
}
