package com.valvanor.JDBoltDelivery;

import android.os.Looper;

import org.robolectric.Shadows;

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
    }

    /**
     * Runs the main looper until the condition holds: the app's requests run on an io thread and
     * answer on the main thread, which Robolectric keeps paused. Fails after about 10 s.
     */
    public static void await(BooleanSupplier condition) {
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
