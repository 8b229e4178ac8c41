package com.valvanor.JDBoltDelivery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.user.view.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the backend stand-in, gives the host its notification sound, lets Robolectric
 * load the app (MyApplication) and launch WelcomeActivity as the launcher would, grants the
 * permissions it asks for as a user would, and prints the screen that it reaches. Run it with the README's start command (not part of the tests).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        System.out.println("backend stand-in: " + Backend.start());
        TestSupport.notificationSound();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        String[] asked = shadowOf(welcome).getLastRequestedPermission().requestedPermissions;
        if (asked != null) {
            shadowOf(welcome.getApplication()).grantPermissions(asked);
            int[] granted = new int[asked.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            welcome.onRequestPermissionsResult(WelcomeActivity.WL_REQUEST, asked, granted);
        }
        TestSupport.await(welcome::isFinishing);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        while (next.getComponent() == null) { // the system's permission dialog
            next = shadowOf(welcome).getNextStartedActivity();
        }
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        TestSupport.await(() -> true);
        System.out.println("screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts that the screen shows, one a line. */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
