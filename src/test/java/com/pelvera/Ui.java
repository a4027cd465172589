/*
 * Static helpers that the Robolectric tests share. react reaches the running React context through
 * the application's ReactNativeHost, and module and events are looked up from that context, so
 * they only work once the application has created it. idle runs queued main-looper work; click and
 * await call it so that posted callbacks run before the caller asserts.
 */
package com.pelvera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule.EventLog;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import com.pelvera.callback.CallbackModule;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: the JS side, clicks, waits, started screens, a picture file. */
public class Ui {

    public static ReactContext react() {
        return ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
    }

    public static CallbackModule module() {
        return react().getNativeModule(CallbackModule.class);
    }

    public static EventLog events() {
        // The cast holds when the emitter in use is an EventLog, which keeps each event's name and
        // params in two lists at the same index.
        return (EventLog) react().getJSModule(RCTDeviceEventEmitter.class);
    }

    /** The "url" of the last JS event, which must be the one named. */
    public static String sent(String name) {
        // Name and payload are read at the same index of the two lists; with no events the index
        // is -1 and get throws.
        int last = events().names.size() - 1;
        assertEquals(name, events().names.get(last));
        return ((WritableNativeMap) events().params.get(last)).getString("url");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View v) {
        assertTrue(v.performClick());
        idle();
    }

    /** Waits up to 5 s (Glide loads off the main thread). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 400 rounds of 25 ms make the 5 s limit; each round idles the main looper so results
        // posted back from other threads arrive before the next check.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    public static Intent started(Activity from, Class<?> screen, int requestCode) {
        // Takes the next for-result start from the shadow's queue, so repeated calls consume
        // starts in order; checking both class name and request code pins down which start this
        // was.
        IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    public static String png() throws Exception {
        File file = File.createTempFile("pic", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 1x1 bitmap is enough for a decodable image file; createTempFile gives every call
            // its own file in the cache dir.
            Bitmap.createBitmap(new int[]{0xff2196f3}, 1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
