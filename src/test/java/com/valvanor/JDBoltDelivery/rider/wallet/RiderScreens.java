package com.valvanor.JDBoltDelivery.rider.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.Rider;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderLoginModel;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SharepreferenceUtil;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import backend.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the rider wallet and profile tests share: a rider logged in through the real services, the
 * records other areas write (income entries, ratings), clicks and reading the screens.
 */
final class RiderScreens {

    private RiderScreens() {
    }

    /**
     * Logs a rider in (NoSign.SendSmsCode, NoSign.RiderLogin), makes him a certified rider (ri_status
     * "8") and saves the login as RiderLoginActivity does; returns his ri_id.
     */
    static String loggedInRider(String phone) {
        RiderLoginModel model = new RiderLoginModel();
        String code = String.valueOf(model.getRiderCode(phone).toBlocking().single().getCode());
        TreeMap<String, String> params = new TreeMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("c_id", "1");
        Rider rider = model.riderLogin(params).toBlocking().single().getRider();
        Store.riders.get(rider.getRi_id()).put("ri_status", "8");
        rider.setRi_status("8");
        LoginSharePrenceUtil.saveLoginRiderInfo(rider);
        LoginSharePrenceUtil.saveRiderId(Integer.parseInt(rider.getRi_id()));
        SharepreferenceUtil.saveRiderRole(1);
        SharepreferenceUtil.saveRole(20);
        SharepreferenceUtil.saveRiderSECRETE(MyApplication.getInstance(), rider.getRi_secret());
        LoginSharePrenceUtil.saveRiderStatus(rider.getRi_status());
        LoginSharePrenceUtil.saveRiderPhone(rider.getRi_phone());
        return rider.getRi_id();
    }

    /** An income entry as a delivery writes it (rider orders area). */
    static Map<String, Object> income(String riderId, String orderCode, int fen, long time) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("rml_id", Store.newId());
        entry.put("ri_id", riderId);
        entry.put("rml_type", "1");
        entry.put("rml_status", "2");
        entry.put("rml_money", String.valueOf(fen));
        entry.put("rml_create_time", String.valueOf(time));
        entry.put("o_code", orderCode);
        entry.put("rml_notes", "配送收入");
        Store.list("rider_money_log").add(entry);
        return entry;
    }

    /** A rating as a customer gives it (customer orders area). */
    static void rating(String riderId, String content, String labels, int score, long time) {
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("ri_id", riderId);
        comment.put("u_id", "1");
        comment.put("o_code", "BD" + Store.newId());
        comment.put("co_content", content);
        comment.put("co_create_time", String.valueOf(time));
        comment.put("l_name", labels);
        comment.put("co_score", String.valueOf(score));
        Store.list("comments").add(comment);
    }

    /** A user's tap: later than FastClickUtils' 500 ms, and the bound click listeners enabled again. */
    static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** No request of the screen is running: its loading dialog (the last dialog shown) is closed. */
    static boolean loaded() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The rows of an XListView (without its header and footer). */
    static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** Row i of an XListView, as its adapter draws it. */
    static View row(ListView list, int i) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(i, null, list);
    }

    /** The first view under root that shows this text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page at url, as text. */
    static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
