/*
 * Each row is followed by a line of the given height: RecyclerView calls getItemOffsets to reserve
 * a band of that many pixels under every row, and onDraw to paint that band for each visible child
 * across the list's width between its left and right padding.
 */
package com.valvanor.JDBoltDelivery.user.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvanor.JDBoltDelivery.R;

/**
 * 竖直列表的分隔线: 每行下方留 1px, 画一条灰线。
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height = 1;

    public DividerDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.gray));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line starts at the child's bottom edge, inside the gap reserved by
            // getItemOffsets, so it never covers row content.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
