/*
 * Robolectric tests for the rider's wallet screens. Each test starts from a rider logged in
 * through RiderScreens, and sets his balance (in fen, as a string), Alipay fields or income
 * entries directly in Store. The wallet, bind, withdrawal and income screens are built from the
 * intents the previous screen started, and each test waits with TestSupport.await for the
 * asynchronous results. The checks cover the screens' texts and toasts, plus Store's rider record
 * and "rider_money_log" list, where the backend's effects show.
 */
package com.valvanor.JDBoltDelivery.rider.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.TestSupport;
import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.view.RiderBindAliPayActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderIncomeDetailActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderIncomeInfoActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderMyWalletActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderPickCashActivity;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SharepreferenceUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import backend.Store;

import static com.valvanor.JDBoltDelivery.TestSupport.await;
import static com.valvanor.JDBoltDelivery.rider.wallet.RiderScreens.click;
import static com.valvanor.JDBoltDelivery.rider.wallet.RiderScreens.income;
import static com.valvanor.JDBoltDelivery.rider.wallet.RiderScreens.loggedInRider;
import static com.valvanor.JDBoltDelivery.rider.wallet.RiderScreens.row;
import static com.valvanor.JDBoltDelivery.rider.wallet.RiderScreens.rows;
import static com.valvanor.JDBoltDelivery.rider.wallet.RiderScreens.text;
import static com.valvanor.JDBoltDelivery.rider.wallet.RiderScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rider's wallet: balance, income by period and one entry, binding Alipay, withdrawing, and
 * the withdrawal rules (not above the balance, not without a bound account).
 */
@RunWith(RobolectricTestRunner.class)
public class RiderWalletTest {

    /**
     * Starts the backend once for all tests in the class.
     */
    @BeforeClass
    public static void startBackend() {
        TestSupport.startBackend();
    }

    @Before
    public void resetBackend() {
        // Clears every rider, money log and account before each test, so balances and list sizes
        // depend on the current test alone.
        Store.reset();
    }

    /**
     * The same rider logs in twice, and the second login gives him a new secret. Putting the first
     * secret back makes this phone sign requests with a secret the backend no longer accepts.
     */
    @Test
    public void aPhoneStillSigningWithTheSecretOfAnEarlierLoginIsLoggedOut() {
        loggedInRider("13900000105");
        // Saves the first login's secret so it can be restored after the second login.
        String oldSecret = SharepreferenceUtil.getRiderSECRETE(MyApplication.getInstance());
        loggedInRider("13900000105"); // the same rider logs in on another phone: a new secret
        SharepreferenceUtil.saveRiderSECRETE(MyApplication.getInstance(), oldSecret); // this phone keeps the old one

        Activity wallet = Robolectric.buildActivity(RiderMyWalletActivity.class).setup().get();
        // The wallet's request fails because of the stale secret, and the app then shows a popup
        // window on the application. The test waits for that window to appear.
        await(() -> shadowOf(MyApplication.getInstance()).getLatestPopupWindow() != null);
        click(shadowOf(MyApplication.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pop_drop_rider_confirm));

        // Confirming the popup finishes the wallet and undoes the rider login. The rider id goes
        // back to -1, and the role goes from the 20 that loggedInRider saved back to 10.
        assertTrue(wallet.isFinishing());
        assertEquals(-1, LoginSharePrenceUtil.getRiderId());
        assertEquals(10, SharepreferenceUtil.getRole());
    }

    @Test
    public void riderBindsAlipayAndWithdrawsPartOfHisBalance() {
        String riderId = loggedInRider("13900000101");
        // The balance is kept in fen: 5000 fen is 5000 / 100 = 50.0 yuan, as the awaited "余额
        // 50.0元" shows.
        Store.riders.get(riderId).put("money", "5000");
        ActivityController<RiderMyWalletActivity> wallet = Robolectric.buildActivity(RiderMyWalletActivity.class).setup();
        Activity walletScreen = wallet.get();
        await(() -> text(walletScreen, R.id.txt_money).equals("余额 50.0元"));
        Button pick = walletScreen.findViewById(R.id.btn_pick);
        // Without a bound Alipay account, the withdraw button is disabled.
        assertFalse(pick.isEnabled());

        click(walletScreen.findViewById(R.id.btn_bind));
        // The bind screen is built from the intent that the wallet's bind click started.
        Activity bind = Robolectric.buildActivity(RiderBindAliPayActivity.class,
                shadowOf(walletScreen).getNextStartedActivity()).setup().get();
        ((EditText) bind.findViewById(R.id.et_rider_name)).setText("张三");
        ((EditText) bind.findViewById(R.id.et_rider_account)).setText("zhangsan@example.com");
        click(bind.findViewById(R.id.btn_commit));
        // Binding goes through the backend asynchronously, and its success toast marks the end of
        // the request.
        await(() -> "绑定支付宝成功".equals(ShadowToast.getTextOfLatestToast()));

        // The wallet is taken through onPause and onResume so it reads the rider again. After that
        // it knows the bound account and enables withdrawing.
        wallet.pause().resume();
        await(pick::isEnabled);
        click(pick);
        Intent pickIntent = shadowOf(walletScreen).getNextStartedActivity();
        // The wallet passes the available balance as the float extra "avilable": 5000 fen gives
        // 50.0.
        assertEquals(50.0f, pickIntent.getFloatExtra("avilable", 0), 0);
        Activity cash = Robolectric.buildActivity(RiderPickCashActivity.class, pickIntent).setup().get();
        // The withdrawal screen loads the bound account itself, so the test waits for the address
        // before entering an amount.
        await(() -> text(cash, R.id.txt_account).equals("zhangsan@example.com"));
        ((EditText) cash.findViewById(R.id.et_pick_money)).setText("20.3");
        click(cash.findViewById(R.id.btn_confirm));
        // The screen closes itself once the backend accepts the withdrawal.
        await(cash::isFinishing);
        assertEquals("申请提现成功", ShadowToast.getTextOfLatestToast());

        wallet.pause().resume();
        // After another resume the wallet shows 50.0 - 20.3 = 29.7 yuan for both the balance and
        // the available amount.
        await(() -> text(walletScreen, R.id.txt_money).equals("余额 29.7元"));
        assertEquals("29.7元", text(walletScreen, R.id.txt_avilable_money));
    }

    @Test
    public void incomeByPeriodAndTheDetailOfOneEntry() {
        String riderId = loggedInRider("13900000102");
        // Seconds since the epoch, the unit that income() stores in rml_create_time.
        long now = System.currentTimeMillis() / 1000;
        // 1250 fen (12.5 yuan), one minute old. It is kept so the detail screen can be matched by
        // its rml_id.
        Map<String, Object> recent = income(riderId, "BD100007", 1250, now - 60);
        // 800 fen dated 3 * 86400 seconds back, which is outside the picker's default range.
        income(riderId, "BD100003", 800, now - 3 * 86400);
        Activity wallet = Robolectric.buildActivity(RiderMyWalletActivity.class).setup().get();
        // Waits until the wallet's loading dialog closes, so the click below hits a loaded screen.
        await(RiderScreens::loaded);

        click(wallet.findViewById(R.id.ll_income_detail));
        Activity incomes = Robolectric.buildActivity(RiderIncomeDetailActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        ListView list = incomes.findViewById(R.id.lv_income_details);
        // rows counts only the wrapped adapter, so the two income entries give exactly 2 whatever
        // the header and footer.
        await(() -> rows(list) == 2);
        // Row 0 is the minute-old 12.5-yuan entry, which the list shows first.
        assertEquals("12.5元", text(row(list, 0), R.id.txt_money));
        assertEquals("订单", text(row(list, 0), R.id.txt_type));
        assertEquals("通过", text(row(list, 0), R.id.txt_status));

        // The picker opens on yesterday to today: the entry of three days ago drops out.
        click(incomes.findViewById(R.id.ll_init_time));
        // The click opens the date picker as the latest dialog, and its confirm button is found by
        // its text.
        Dialog picker = ShadowDialog.getLatestDialog();
        click(withText(picker.getWindow().getDecorView(), "确定"));
        // With the range set to yesterday through today, only the minute-old entry is left.
        await(() -> rows(list) == 1);
        // The expected range runs from now - 86400 seconds to now, formatted as days and joined by
        // "至".
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals(day.format(new Date((now - 86400) * 1000)) + "至" + day.format(new Date(now * 1000)),
                text(incomes, R.id.txt_time));

        // Position 0 of the XListView is its header, so position 1 is the first data row, the
        // recent entry.
        list.performItemClick(null, 1, 0);
        Intent detail = shadowOf(incomes).getNextStartedActivity();
        assertEquals(recent.get("rml_id"), detail.getStringExtra("rml_id"));
        Activity info = Robolectric.buildActivity(RiderIncomeInfoActivity.class, detail).setup().get();
        // The detail screen loads the entry by rml_id. The order code shows once that request
        // returns.
        await(() -> text(info, R.id.txt_order).equals("BD100007"));
        assertEquals("12.5元", text(info, R.id.txt_money));
        assertEquals("订单", text(info, R.id.txt_type));
        assertEquals("配送收入", text(info, R.id.txt_mark));
    }

    /**
     * The rider's balance and Alipay account are written straight into Store. The withdrawal
     * screen is opened with "avilable" at 50.0, as the wallet would open it.
     */
    @Test
    public void withdrawalAboveTheBalanceIsRefused() {
        String riderId = loggedInRider("13900000103");
        Map<String, Object> rider = Store.riders.get(riderId);
        rider.put("money", "5000");
        rider.put("alipay_account", "lisi@example.com");
        rider.put("alipay_name", "李四");
        Activity cash = Robolectric.buildActivity(RiderPickCashActivity.class, new Intent()
                .putExtra("avilable", 50.0f)).setup().get();
        await(() -> text(cash, R.id.txt_account).equals("lisi@example.com"));
        EditText amount = cash.findViewById(R.id.et_pick_money);

        // 60 is above the available 50, so the screen refuses it before any request.
        amount.setText("60");
        click(cash.findViewById(R.id.btn_confirm));
        assertEquals("可用余额必须大于提现金额", ShadowToast.getTextOfLatestToast());
        // A lone "." is refused with the message that the amount must be above 0.
        amount.setText(".");
        click(cash.findViewById(R.id.btn_confirm));
        assertEquals("提现金额必须大于0元", ShadowToast.getTextOfLatestToast());

        // The balance fell below the amount after the wallet was shown: the backend refuses.
        rider.put("money", "1000");
        // Store now holds 1000 fen (10 yuan) while the screen still believes 50 is available. So
        // 20 passes the screen's check and reaches the backend, which refuses it.
        amount.setText("20");
        click(cash.findViewById(R.id.btn_confirm));
        await(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the screen stays open, the balance is untouched and no money-log entry
        // is written.
        assertFalse(cash.isFinishing());
        assertEquals("1000", rider.get("money"));
        assertTrue(Store.list("rider_money_log").isEmpty());
    }

    @Test
    public void withdrawalWithNoAccountBoundIsRefused() {
        String riderId = loggedInRider("13900000104");
        // Only a balance is set, with no Alipay fields, so the rider has no bound account.
        Store.riders.get(riderId).put("money", "5000");
        Activity wallet = Robolectric.buildActivity(RiderMyWalletActivity.class).setup().get();
        await(() -> text(wallet, R.id.txt_money).equals("余额 50.0元"));
        // With no account, the wallet keeps the withdraw button disabled.
        assertFalse(wallet.findViewById(R.id.btn_pick).isEnabled());

        // The withdrawal screen as the wallet would open it: the backend refuses without an account.
        Activity cash = Robolectric.buildActivity(RiderPickCashActivity.class, new Intent()
                .putExtra("avilable", 50.0f)).setup().get();
        // Waits for the screen's account request to finish before entering an amount.
        await(RiderScreens::loaded);
        ((EditText) cash.findViewById(R.id.et_pick_money)).setText("20");
        click(cash.findViewById(R.id.btn_confirm));
        await(() -> "请先绑定支付宝账号".equals(ShadowToast.getTextOfLatestToast()));
        // The refused withdrawal leaves the 5000 fen balance unchanged.
        assertEquals("5000", Store.riders.get(riderId).get("money"));
    }
}
