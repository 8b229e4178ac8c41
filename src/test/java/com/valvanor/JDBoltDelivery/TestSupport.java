package com.valvanor.JDBoltDelivery;

import android.media.RingtoneManager;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.valvanor.JDBoltDelivery.app.bus.EventListener;
import com.valvanor.JDBoltDelivery.app.bus.MainThreadBus;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Shared test support: the backend stand-in and waiting for the app's requests.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts the backend stand-in once and points the settings (bolt.base_url, bolt.upload_host)
     * at it. Call it in @BeforeClass, before any app class reads NetworkConstants.
     */
    public static void startBackend() {
        Backend.start();
        enableClicks();
    }

    /**
     * Gives the host the default notification sound that a phone has: Robolectric's media player
     * knows no media, so RingtoneManager.getRingtone finds none (the screens play it on a push).
     * Robolectric forgets it after each test: call it where a test or the start sets the host up.
     */
    public static void notificationSound() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * ButterKnife's click listeners take one click until the main looper runs the task that
     * enables them again, and FastClickUtils remembers the last click while Robolectric starts
     * each test's clock anew: a test that ends right after a click would swallow the next test's
     * first click. Both guards are opened again here.
     */
    public static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field lastClick = FastClickUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, Long.MIN_VALUE / 4);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The bus and the flag that a screen holds it (EventListener) are statics that outlive a test,
     * with the screens a test left registered on it: both are made as a fresh start of the app
     * makes them (getInstance() builds a new bus).
     */
    public static void freshBus() {
        try {
            Field bus = MainThreadBus.class.getDeclaredField("bus");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        EventListener.getInstance().setIsRegistered(false);
    }

    /**
     * Runs the main looper until the condition holds: the app's requests run on an io thread and
     * answer on the main thread, which Robolectric keeps paused. Fails after about 10 s.
     */
    public static void await(BooleanSupplier condition) {
        enableClicks();
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met within 10 s");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
