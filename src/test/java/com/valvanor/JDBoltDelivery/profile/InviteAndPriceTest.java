/*
 * Robolectric tests for the invitation screens and the price screens. The invite tests wait for
 * each screen's QR image, decode it with ZXing back into a URL, compare that URL with host() and
 * fetch the page it names. The price tests build PriceDetialActivity from the extras priceIntent
 * assembles, put a customer level and a coupon into the Store when needed, and compare each shown
 * line with a sum worked out by hand; the customer test then follows the link to
 * PriceTableActivity.
 */
package com.valvanor.JDBoltDelivery.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.user.bean.User;
import com.valvanor.JDBoltDelivery.user.view.activity.PriceDetialActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.PriceTableActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserInviteRiderActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.UserInviteShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.Store;

import static com.valvanor.JDBoltDelivery.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The invitation links as QR codes, shared; the price detail of a customer and of a
 * visitor, and the price table of the city, from the same price rules.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteAndPriceTest extends ProfileAreaTest {

    /** 2024-01-01 12:00 and 23:00 in Beijing, epoch seconds. */
    private static final String NOON = "1704081600";
    private static final String NIGHT = "1704121200";

    @Test
    public void invitationsShowTheirPagesAsQrCodesAndShareThem() throws Exception {
        String userId = logInCustomer("13900000201").getU_id();
        UserInviteRiderActivity rider = Robolectric.buildActivity(UserInviteRiderActivity.class).setup().get();
        ImageView riderCode = rider.findViewById(R.id.img_two_code);
        // The QR bitmap is set once it has been generated, so the test waits for a drawable before
        // decoding.
        await(() -> riderCode.getDrawable() != null);
        // The rider invitation URL is host(), /invite/rider/, the inviting customer's u_id and
        // .html.
        assertEquals(host() + "/invite/rider/" + userId + ".html", decode(riderCode));
        assertTrue(page(decode(riderCode)).contains("用户 13900000201 邀请您"));

        click(rider, R.id.btn_share_invite);
        // Under Robolectric, sharing ends with the 分享已取消 toast, which the test waits for.
        await(() -> "分享已取消".equals(ShadowToast.getTextOfLatestToast()));

        UserInviteShopActivity shop = Robolectric.buildActivity(UserInviteShopActivity.class).setup().get();
        ImageView shopCode = shop.findViewById(R.id.img_two_code);
        await(() -> shopCode.getDrawable() != null);
        // The shop invitation is checked only by the page it links to.
        assertTrue(page(decode(shopCode)).contains("商户入驻"));
    }

    @Test
    public void customerPriceTakesOffHisCouponAndLevelAndLinksToThePriceTable() {
        User user = logInCustomer("13900000202");
        Store.users.get(user.getU_id()).put("ul_id", "3"); // 黄金会员: 9折
        // The coupon row ties uc_id 77 to this user with ct_money 500, which the detail shows as
        // 5.0 yuan off (500 / 100).
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("u_id", user.getU_id());
        coupon.put("uc_id", "77");
        coupon.put("ct_money", "500");
        Store.list("coupons").add(coupon);
        // Standard type, 7 kg, 4.5 km, 100 fen added, at noon.
        Intent intent = priceIntent("1", "7", "4.5", "100", NOON);
        // The coupon applies only when enabled and chosen by its uc_id.
        intent.putExtra("isCouponEnable", true);
        intent.putExtra("uc_id", "77");

        PriceDetialActivity detail = Robolectric.buildActivity(PriceDetialActivity.class, intent).setup().get();
        await(() -> !text(detail, R.id.txt_total).isEmpty());

        // 10 + 2 kg over * 1 + 2 started km over * 2 + 1 added = 17, less 5 coupon = 12, less 10 %
        assertEquals("4公里  7.0公斤", text(detail, R.id.txt_price_per_km));
        assertEquals("+2.0元", text(detail, R.id.txt_over_weight));
        assertEquals("+4.0元", text(detail, R.id.txt_over_distance));
        assertEquals("+0.0元", text(detail, R.id.txt_night));
        assertEquals("-5.0元", text(detail, R.id.txt_coupon_money));
        // The level discount is taken after the coupon: 10 % of 12 is 1.2, so 12 - 1.2 = 10.8.
        assertEquals("-1.2元", text(detail, R.id.txt_user_level_money));
        assertEquals("订单总额 : 10.8元", text(detail, R.id.txt_total));

        click(detail, R.id.txt_price_detail);
        // The price table is built from the intent the detail link started.
        PriceTableActivity table = Robolectric.buildActivity(PriceTableActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        await(() -> !text(table, R.id.txt_normal_price).isEmpty());
        // The table shows the rules the detail used: 10.0 start, 20.0 for the valuable type, 2.0
        // per km over.
        assertEquals("10.0元", text(table, R.id.txt_normal_price));
        assertEquals("20.0元", text(table, R.id.txt_respected_price));
        assertEquals("2.0元", text(table, R.id.txt_over_1_km_price));
        assertEquals("0:00", text(table, R.id.txt_night_start_time));
        // The night surcharge of this city is 0.0, which is why the noon and night totals carry no
        // night charge.
        assertEquals("0.0元", text(table, R.id.txt_night_price));
    }

    @Test
    public void visitorGetsThePremiumPriceOfTheCityWithoutSurchargeAtNight() {
        // No login: a visitor, valuable type, 3 kg, 2 km, nothing added, at night.
        PriceDetialActivity detail = Robolectric.buildActivity(PriceDetialActivity.class,
                priceIntent("2", "3", "2", "0", NIGHT)).setup().get();
        await(() -> !text(detail, R.id.txt_total).isEmpty());

        // 10 start + 10 premium; the city's surcharges are off (cp_status 0)
        assertEquals("20.0元", text(detail, R.id.txt_basic_money));
        assertEquals("+0.0元", text(detail, R.id.txt_night));
        // With no coupon the line still shows -0.0元, and the total stays at the 20.0 base.
        assertEquals("-0.0元", text(detail, R.id.txt_coupon_money));
        assertEquals("订单总额 : 20.0元", text(detail, R.id.txt_total));
    }

    /** The extras the main screen puts: city, type (1 standard, 2 valuable), kg, km, added fen, time. */
    private static Intent priceIntent(String type, String weight, String distance, String addMoney, String time) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceDetialActivity.class);
        // Both price tests use c_id 1, the city whose rules their sums assume.
        intent.putExtra("c_id", "1");
        intent.putExtra("type", type);
        intent.putExtra("weight", weight);
        intent.putExtra("distance", distance);
        intent.putExtra("add_money", addMoney);
        // The time is passed as epoch seconds in a string.
        intent.putExtra("timestamp", time);
        return intent;
    }

    /** The page the stand-in serves at url. */
    private static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // Reads the whole response body and decodes it as UTF-8.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Reads the QR image on the view back into the text it encodes.
     */
    private static String decode(ImageView image) throws Exception {
        // The drawable is taken to be a BitmapDrawable holding the generated code.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // The pixels are copied row by row, with a stride equal to the width, into the ARGB array
        // ZXing reads.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // a generated code, read as such: the finder search misreads about one link in 150
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
