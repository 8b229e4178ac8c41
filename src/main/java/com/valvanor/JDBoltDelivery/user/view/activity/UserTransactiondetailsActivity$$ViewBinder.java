/*
 * Binds the transaction-details activity's views and back-area click handler to its fields, and
 * clears those fields again on unbind. bind finds eight required views by resource id, casts each
 * one to the type of the target field it is assigned to, and attaches a debouncing click listener
 * to the back area that calls closeDetail. unbind nulls the eight fields but leaves that listener
 * on its view.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.user.widget.XListView;

public class UserTransactiondetailsActivity$$ViewBinder<T extends UserTransactiondetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field or method when the id is missing
   * from the source. castView then casts to the type of the field being assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_transcation_detail, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_transcation_detail, "field 'listView'");
    view = finder.findRequiredView(source, R.id.rg_transaction, "field 'rg_transaction'");
    target.rg_transaction = finder.castView(view, R.id.rg_transaction, "field 'rg_transaction'");
    view = finder.findRequiredView(source, R.id.rb_punishment, "field 'rb_punishment'");
    target.rb_punishment = finder.castView(view, R.id.rb_punishment, "field 'rb_punishment'");
    view = finder.findRequiredView(source, R.id.rb_detail, "field 'rb_detail'");
    target.rb_detail = finder.castView(view, R.id.rb_detail, "field 'rb_detail'");
    view = finder.findRequiredView(source, R.id.rb_recharge_record, "field 'rb_recharge_record'");
    target.rb_recharge_record = finder.castView(view, R.id.rb_recharge_record, "field 'rb_recharge_record'");
    view = finder.findRequiredView(source, R.id.rb_refund_record, "field 'rb_refund_record'");
    target.rb_refund_record = finder.castView(view, R.id.rb_refund_record, "field 'rb_refund_record'");
    view = finder.findRequiredView(source, R.id.txt_transcation_type, "field 'txt_transcation_type'");
    target.txt_transcation_type = finder.castView(view, R.id.txt_transcation_type, "field 'txt_transcation_type'");
    view = finder.findRequiredView(source, R.id.txt_no_refund_record, "field 'txt_no_refund_record'");
    target.txt_no_refund_record = finder.castView(view, R.id.txt_no_refund_record, "field 'txt_no_refund_record'");
    // The back area is not kept in a field. Only the click listener below refers to the target.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'closeDetail'");
    // The debouncing listener skips repeated clicks that arrive in quick succession, so one tap
    // reaches closeDetail once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.closeDetail(clickedView);
      }
    });
  }

  /**
   * Only the eight bound fields are cleared. The click listener set in bind stays on the back-area
   * view.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.rg_transaction = null;
    target.rb_punishment = null;
    target.rb_detail = null;
    target.rb_recharge_record = null;
    target.rb_refund_record = null;
    target.txt_transcation_type = null;
    target.txt_no_refund_record = null;
  }
}
