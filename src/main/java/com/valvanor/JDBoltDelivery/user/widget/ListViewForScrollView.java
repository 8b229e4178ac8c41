/*
 * ListView for use inside a ScrollView. It measures itself tall enough to show every row, and move
 * events reach neither the list nor its rows. A tap counts only when the finger goes up on the
 * same row it went down on; otherwise the press is cleared.
 */
package com.valvanor.JDBoltDelivery.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class ListViewForScrollView extends ListView {
    public ListViewForScrollView(Context context) {
        super(context);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Integer.MAX_VALUE >> 2 (536870911) fits in a MeasureSpec's size bits beside its two mode
     * bits. With AT_MOST, the list measures all rows and reports their summed height.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 展开全部条目，便于嵌套在ScrollView中
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * 按下时清除焦点并消费事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            clearFocus();
            super.onTouchEvent(ev);
            // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this view.
            return true;
        }
        return super.onTouchEvent(ev);
    }
    /**
     * Row under the last ACTION_DOWN, or INVALID_POSITION when the touch landed outside any row.
     */
    private int mPosition;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int actionMasked = ev.getActionMasked() & MotionEvent.ACTION_MASK;
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            // 记录按下时的条目位置
            mPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
            return super.dispatchTouchEvent(ev);
        }
        if (actionMasked == MotionEvent.ACTION_MOVE) {
            // Moves are reported as handled without being dispatched, so dragging neither scrolls
            // the list nor reaches a row.
            return true;
        }
        if (actionMasked == MotionEvent.ACTION_UP
                || actionMasked == MotionEvent.ACTION_CANCEL) {
            // For example, a touch that goes down on row 2 and up on row 3 never dispatches the up
            // event, so no item click is performed.
            if (pointToPosition((int) ev.getX(), (int) ev.getY()) != mPosition) {
                // 抬起位置不在按下的条目上时取消按压效果
                setPressed(false);
                invalidate();
                return true;
            }
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }



}
