// Stand-in for Android-PickerView's IPickerViewData (the library is not served by Maven Central):
// an option that gives its own label in OptionsPickerView. Written from its user (WeightBean).
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
