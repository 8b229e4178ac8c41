/*
 * Binds the views and click handlers of UserOrderListJudgeActivity to that activity's fields and
 * methods. bind looks up each required view by resource ID, casts it to the field's type and
 * stores it on the target. It then attaches debounced click listeners that forward to closeJudge
 * and commitJudge. unbind sets the same view fields back to null.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hhl.library.FlowTagLayout;
import com.valvanor.JDBoltDelivery.R;

public class UserOrderListJudgeActivity$$ViewBinder<T extends UserOrderListJudgeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field if the ID is not in the
        // layout, and castView does the same if the view has the wrong type, so a layout change
        // surfaces here rather than later as a null field.
        target.txt_order_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_order_num_order_jduge, "field 'txt_order_num'"), R.id.txt_order_num_order_jduge, "field 'txt_order_num'");
        target.et_judge = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_judge, "field 'et_judge'"), R.id.et_judge, "field 'et_judge'");
        target.judge_flowtaglayout = (FlowTagLayout) finder.castView((View) finder.findRequiredView(source, R.id.ftl_judge, "field 'judge_flowtaglayout'"), R.id.ftl_judge, "field 'judge_flowtaglayout'");
        target.rg_judge = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_judge, "field 'rg_judge'"), R.id.rg_judge, "field 'rg_judge'");
        // The field keeps the name rb_very_fatisfy but is bound to R.id.rb_very_satisfy, so
        // renaming either side must keep this pairing in step.
        target.rb_very_fatisfy = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_very_satisfy, "field 'rb_very_fatisfy'"), R.id.rb_very_satisfy, "field 'rb_very_fatisfy'");
        target.lv_location = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_location, "field 'lv_location'"), R.id.lv_location, "field 'lv_location'");
        target.rb_satisfy = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_satisfy, "field 'rb_satisfy'"), R.id.rb_satisfy, "field 'rb_satisfy'");
        target.rb_not_satisfy = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_not_satisfy, "field 'rb_not_satisfy'"), R.id.rb_not_satisfy, "field 'rb_not_satisfy'");


        // One local variable is reused for both clickable views, which are looked up only to
        // attach listeners and are never stored on the target.
        View view;
        view = finder.findRequiredView(source, R.id.ll_back, "method 'closeJudge'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeJudge(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.btn_commit_judge, "method 'commitJudge'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commitJudge(p0);
            }
        });


    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared; the click listeners stay on the views and still hold a
        // reference to the target.
        target.txt_order_num = null;
        target.et_judge = null;
        target.judge_flowtaglayout = null;
        target.rg_judge = null;
        target.rb_very_fatisfy = null;
        target.lv_location = null;
        target.rb_satisfy = null;
        target.rb_not_satisfy = null;
    }
}
