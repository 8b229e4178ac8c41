// Stand-in for Android-PickerView's OptionsPickerView (the library is not served by Maven Central):
// a small working options picker. show() opens a dialog at the bottom of the screen with a
// "取消"/"确定" bar and one list per column; "确定" reports the chosen index of every column to the
// OnOptionsSelectListener. Written from its caller (RiderIncomeDetailActivity).
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Each column is drawn as a ListView inside a Dialog. The library's picker uses scrolling wheel
 * views, and by default it shows itself over the activity's own content rather than as a dialog.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        /**
         * @param options1 chosen index in the first column
         * @param options2 chosen index in the second column (0 when there is none)
         * @param options3 chosen index in the third column (0 when there is none)
         * @param v        the view that confirmed the choice
         */
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int submitColor = Color.BLUE;
        private int cancelColor = Color.BLUE;
        private final int[] selectOptions = new int[3];
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        /** The indices chosen when the picker first opens. */
        public Builder setSelectOptions(int option1, int option2) {
            selectOptions[0] = option1;
            selectOptions[1] = option2;
            return this;
        }

        /** Whether a touch outside the picker closes it. */
        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private final Builder builder;
    /** The confirmed choice of each column, shown checked when the picker opens. */
    private final int[] chosen;
    private final List<List<T>> columns = new ArrayList<>();
    private Dialog dialog;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        this.chosen = builder.selectOptions.clone();
    }

    /** One list per column; a null list leaves that column out. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        columns.clear();
        columns.add(options1Items);
        columns.add(options2Items);
        columns.add(options3Items);
        dialog = null;
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    private Dialog createDialog() {
        final Context context = builder.context;
        final Dialog pickerDialog = new Dialog(context);
        pickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pickerDialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        final int[] pending = chosen.clone();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.rgb(0xf5, 0xf5, 0xf5));
        TextView cancel = barButton(context, "取消", builder.cancelColor);
        View space = new View(context);
        TextView submit = barButton(context, "确定", builder.submitColor);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout lists = new LinearLayout(context);
        lists.setOrientation(LinearLayout.HORIZONTAL);
        for (int column = 0; column < columns.size(); column++) {
            List<T> items = columns.get(column);
            if (items == null) {
                continue;
            }
            List<String> labels = new ArrayList<>();
            for (T item : items) {
                labels.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                        : String.valueOf(item));
            }
            ListView listView = new ListView(context);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, labels));
            if (pending[column] >= 0 && pending[column] < labels.size()) {
                listView.setItemChecked(pending[column], true);
                listView.setSelection(pending[column]);
            }
            final int index = column;
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // In this stub a choice needs a tap on a row, whereas the library's wheel
                    // takes whichever item is scrolled to its centre.
                    pending[index] = position;
                }
            });
            lists.addView(listView, new LinearLayout.LayoutParams(0, dp(context, 220), 1));
        }
        root.addView(lists, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerDialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.arraycopy(pending, 0, chosen, 0, chosen.length);
                pickerDialog.dismiss();
                if (builder.listener != null) {
                    builder.listener.onOptionsSelect(chosen[0], chosen[1], chosen[2], v);
                }
            }
        });
        pickerDialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface d) {
                // A closed picker opens next time on the confirmed choice.
                dialog = null;
            }
        });

        pickerDialog.setContentView(root);
        Window window = pickerDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return pickerDialog;
    }

    private static TextView barButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = dp(context, 12);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
