/*
 * Checks where pushed messages end up. With a rider logged in, RiderHomeSupport.push stores the
 * message as a RiderPushBean that RiderMSGActivity lists and, in edit mode, deletes. With the
 * customer role saved, the same broadcast is stored as a UserPushBean instead. Store and the click
 * guards are reset before each test.
 */
package com.valvanor.JDBoltDelivery.rider;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.TestSupport;
import com.valvanor.JDBoltDelivery.rider.bean.RiderPushBean;
import com.valvanor.JDBoltDelivery.rider.view.RiderMSGActivity;
import com.valvanor.JDBoltDelivery.user.bean.UserPushBean;
import com.valvanor.JDBoltDelivery.user.utils.SharepreferenceUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pushed messages: the push receiver keeps them for the role that is logged in, and the rider's
 * message screen lists them and deletes the ones selected.
 */
@RunWith(RobolectricTestRunner.class)
public class RiderMessagesTest {

    @BeforeClass
    public static void startBackend() {
        TestSupport.startBackend();
    }

    @Before
    public void resetBackend() {
        Store.reset();
        // The edit and delete clicks below would be dropped if a previous test had left
        // ButterKnife's static flag cleared.
        RiderHomeSupport.allowClicks();
    }

    @Test
    public void pushedMessageIsListedThenSelectedAndDeleted() {
        RiderHomeSupport.logInCertifiedRider("13900000011");
        RiderHomeSupport.push("系统通知", "明天起调整配送费", "{\"message_list\":\"1\"}");

        RiderMSGActivity activity = Robolectric.buildActivity(RiderMSGActivity.class).setup().get();
        // Idling lets the screen finish loading the stored message before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) activity.findViewById(R.id.lv_msg);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("系统通知", ((TextView) list.getChildAt(0).findViewById(R.id.txt_lv_title_msg)).getText().toString());
        assertEquals("明天起调整配送费", ((TextView) list.getChildAt(0).findViewById(R.id.txt_lv_content_msg)).getText().toString());

        // Deletion takes three steps in order: enter edit mode, select row 0 with an item click,
        // then delete the selection; afterwards both the list and the LitePal table are expected
        // to be empty.
        activity.findViewById(R.id.txt_edit_msg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(list.getChildAt(0), 0, 0);
        activity.findViewById(R.id.txt_select_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, list.getAdapter().getCount());
        assertTrue(DataSupport.findAll(RiderPushBean.class).isEmpty());
    }

    @Test
    public void pushToTheCustomerSideIsKeptAsACustomerMessage() {
        // Role 10 is saved with no rider login, and the push is then kept only in the customer
        // table.
        SharepreferenceUtil.saveRole(10);

        RiderHomeSupport.push("优惠券到账", "您有一张新的优惠券", "{}");

        assertTrue(DataSupport.findAll(RiderPushBean.class).isEmpty());
        assertEquals("优惠券到账", DataSupport.findAll(UserPushBean.class).get(0).getTitle());
    }
}
