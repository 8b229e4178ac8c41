// Stand-in for FlowTagLayout's OnTagSelectListener (the library is not served by Maven Central):
// told the selected tags each time a click changes them. Written from its user
// (UserOrderListJudgeActivity).
package com.hhl.library;

import java.util.List;

public interface OnTagSelectListener {
    /**
     * @param parent       the layout whose tags changed
     * @param selectedList the adapter positions now selected, in ascending order
     */
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
