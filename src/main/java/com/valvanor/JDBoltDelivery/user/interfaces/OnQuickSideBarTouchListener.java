/*
 * Callback contract reporting a chosen letter with its position and y, and whether touching
 * continues.
 */
package com.valvanor.JDBoltDelivery.user.interfaces;

public interface OnQuickSideBarTouchListener {
    void onLetterChanged(String letter, int position, float y);

    void onLetterTouching(boolean touching);
}
