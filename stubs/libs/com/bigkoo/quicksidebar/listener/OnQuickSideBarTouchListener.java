// Stand-in for QuickSideBar's OnQuickSideBarTouchListener (the library is not served by Maven
// Central): what QuickSideBarView reports while a finger is on it. Written from its user
// (RiderMainActivity).
package com.bigkoo.quicksidebar.listener;

public interface OnQuickSideBarTouchListener {
    /**
     * @param letter   the letter under the finger
     * @param position its index in the side bar's letters
     * @param y        the middle of that letter, in the side bar's coordinates
     */
    void onLetterChanged(String letter, int position, float y);

    /** true when a finger goes down on the side bar, false when it leaves. */
    void onLetterTouching(boolean touching);
}
