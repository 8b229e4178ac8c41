/*
 * Checks two rider profile screens under Robolectric against the backend held in Store: the credit
 * screen and the two invitation screens. The credit test stores three ratings at known times and
 * checks the score, the tabs by kind and the rule page's loaded content. The invitation test reads
 * each screen's QR image back into its link with ZXing, after the share button has run, and
 * fetches that link. The RiderScreens helpers log the rider in, store ratings and read views.
 */
package com.valvanor.JDBoltDelivery.rider.wallet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hhl.library.FlowTagLayout;
import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.TestSupport;
import com.valvanor.JDBoltDelivery.rider.view.RiderCreditActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderCreditDetailActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderInviteRiderActivity;
import com.valvanor.JDBoltDelivery.rider.view.RiderInviteShopActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import backend.Store;

import static com.valvanor.JDBoltDelivery.TestSupport.await;
import static com.valvanor.JDBoltDelivery.rider.wallet.RiderScreens.click;
import static com.valvanor.JDBoltDelivery.rider.wallet.RiderScreens.fetch;
import static com.valvanor.JDBoltDelivery.rider.wallet.RiderScreens.loggedInRider;
import static com.valvanor.JDBoltDelivery.rider.wallet.RiderScreens.rating;
import static com.valvanor.JDBoltDelivery.rider.wallet.RiderScreens.row;
import static com.valvanor.JDBoltDelivery.rider.wallet.RiderScreens.rows;
import static com.valvanor.JDBoltDelivery.rider.wallet.RiderScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rider's profile: credit from the customers' ratings with its rule page, and the
 * invitations of a rider or a shop.
 */
@RunWith(RobolectricTestRunner.class)
public class RiderProfileTest {

    /**
     * The backend is started once for the class; each test then starts from cleared data.
     */
    @BeforeClass
    public static void startBackend() {
        TestSupport.startBackend();
    }

    @Before
    public void resetBackend() {
        Store.reset();
    }

    @Test
    public void creditListsTheCustomersRatingsByKindAndOpensItsRules() throws Exception {
        String riderId = loggedInRider("13900000201");
        // Seconds since the epoch; the ratings are 300, 200 and 100 seconds old, which fixes the
        // order the list shows them in.
        long now = System.currentTimeMillis() / 1000;
        rating(riderId, "送得很快", "准时,礼貌", 5, now - 300);
        rating(riderId, "", "", 5, now - 200);
        rating(riderId, "有点慢", "", 3, now - 100);
        Activity credit = Robolectric.buildActivity(RiderCreditActivity.class).setup().get();
        ListView list = credit.findViewById(R.id.lv_credit);

        // The mean rating 13/3 stars is 87 points out of 100.
        await(() -> text(credit, R.id.txt_score).equals("87分"));
        // 13/3 is about 4.33 of 5 stars, times 20 is 86.7, shown as 87; the default tab holds the
        // two 5-star ratings, newest first, so row 0 is the empty one, shown with the placeholder
        // text.
        assertEquals(2, rows(list));
        assertEquals("这个用户很懒,没有填写任何评价内容", text(row(list, 0), R.id.txt_judge));
        assertEquals("送得很快", text(row(list, 1), R.id.txt_judge));
        // The labels 准时,礼貌 are split at the comma into two tags, the second being 礼貌.
        FlowTagLayout labels = row(list, 1).findViewById(R.id.flowtag);
        assertEquals(2, labels.getChildCount());
        assertEquals("礼貌", text(labels.getChildAt(1), R.id.txt_tag));

        // Only the 3-star rating is under the normal-satisfaction tab.
        click(credit.findViewById(R.id.rb_normal_satisfy));
        await(() -> rows(list) == 1);
        assertEquals("有点慢", text(row(list, 0), R.id.txt_judge));

        click(credit.findViewById(R.id.ll_rider_credit_detail));
        // The rules screen is built from the intent the credit screen started.
        Activity rules = Robolectric.buildActivity(RiderCreditDetailActivity.class,
                shadowOf(credit).getNextStartedActivity()).setup().get();
        WebView page = rules.findViewById(R.id.webView);
        // The page's URL is fetched and its text checked, since the web view itself renders
        // nothing here.
        await(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(fetch(shadowOf(page).getLastLoadedUrl()).contains("信用分"));
    }

    @Test
    public void invitationsShowTheRidersLinkAsAQrCodeAndShareIt() throws Exception {
        loggedInRider("13900000202");
        // The rider invitation link carries the rider's phone, and the shop link's page mentions
        // 商户.
        assertTrue(fetch(invitationLink(RiderInviteRiderActivity.class)).contains("13900000202"));
        assertTrue(fetch(invitationLink(RiderInviteShopActivity.class)).contains("商户"));
    }

    /** The link in the QR code that the invitation screen shows, once its share button has shared it. */
    private static String invitationLink(Class<? extends Activity> screen) throws Exception {
        // Waits for the QR image, taps share, and waits for the share-cancelled toast before
        // reading the image's pixels.
        Activity invite = Robolectric.buildActivity(screen).setup().get();
        ImageView code = invite.findViewById(R.id.img_two_code_r);
        await(() -> code.getDrawable() != null);
        click(invite.findViewById(R.id.btn_share_invite));
        await(() -> "分享已取消".equals(ShadowToast.getTextOfLatestToast()));
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The pixels are copied row by row into one int array, the form RGBLuminanceSource takes.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // a generated code, read as such: the finder search misreads about one link in 150
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
