package com.talvalix.health.manager;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.talvalix.health.backend.Backend;
import com.talvalix.health.manager.http.OkHttpManager;
import com.talvalix.health.manager.utils.SPUtils;

import java.util.function.BooleanSupplier;

/**
 * The backend stand-in for tests run with {@link AppTestRunner}, which started it; each test calls
 * {@link #fresh()} to get it back on its seed data.
 */
public final class TestBackend {

    public static Backend fresh() {
        // a click in an earlier test may have left ButterKnife's click guard shut, and its
        // reopening was posted to a looper that has since been reset
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Backend backend = Backend.shared();
        backend.reset();
        return backend;
    }

    /** Stores a token that the backend issued for the account, as a login would. */
    public static String loginAs(Context context, String account) {
        String token = Backend.shared().issueToken(account);
        SPUtils.put(context, "token", token);
        return token;
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the app's HTTP client has no call left and their replies have run. */
    public static void idleUntilAnswered() {
        try {
            java.lang.reflect.Field field = OkHttpManager.class.getDeclaredField("client");
            field.setAccessible(true);
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) field.get(OkHttpManager.getInstance())).dispatcher();
            idleUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The seed pictures' colours: the ad's, the meal photos' and the education pictures'. */
    public static final int AD_PICTURE = 0xFFFF9800, MEAL_PHOTO = 0xFF4CAF50, EDU_PICTURE = 0xFF2196F3;

    /** Runs the main looper until the view, drawn (native graphics), has this colour at its centre. */
    public static void idleUntilShows(View view, int color) {
        idleUntil(() -> {
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                return false;
            }
            Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(drawn));
            return drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2) == color;
        });
    }

    private TestBackend() {
    }
}
