/*
 * Tests two reusable parts under native graphics: the CircleCheckBox view and the custom tabs
 * binder proxy. The check box test measures the view, lays it out and clicks it twice. After each
 * click it idles the looper a second so the animation ends, then measures the tick, cross and arc
 * paths with PathMeasure. The proxy test runs CustomTabsService.Stub.Proxy against a local Binder
 * that plays the remote side. It records what arrives in each transaction and checks that an
 * exception written into a reply is rethrown to the caller.
 */
package com.brirodex.body.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import com.uniquestudio.library.CircleCheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import support.customtabs.CustomTabsCallback;
import support.customtabs.CustomTabsService;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PartsTest {

    /**
     * The proxy must write this interface token first, and enforceInterface in Service rejects any
     * transaction whose token differs.
     */
    private static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";

    /** The length of all the path's contours. */
    private static float length(Path path) {
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        // getLength covers only the current contour, so the loop adds each following one. Without
        // it, a path drawn as several strokes would be undercounted.
        while (measure.nextContour()) {
            length += measure.getLength();
        }
        return length;
    }

    @Test
    public void circleCheckBoxTogglesTellsAndAnimates() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CircleCheckBox box = new CircleCheckBox(activity);
        // AT_MOST 1000 px lets the view choose its own size.
        int wrap = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST);
        box.measure(wrap, wrap);
        // The expected side is 40 dp rounded to pixels: density 1.0 gives 40 px, and 2.0 gives
        // (int)(80 + 0.5) = 80.
        int size = (int) (40 * activity.getResources().getDisplayMetrics().density + 0.5f);
        assertEquals(size, box.getMeasuredWidth());
        assertEquals(size, box.getMeasuredHeight());
        box.layout(0, 0, size, size);
        List<Boolean> told = new ArrayList<>();
        box.N = told::add;

        box.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(box.isChecked());
        assertTrue(length(box.tickPath) > 0);
        // After checking, the cross has zero length within 0.01 while the tick and arc are drawn,
        // so only one mark shows at a time.
        assertEquals(0f, length(box.crossPath), 0.01f);
        assertTrue(length(box.arcPath) > 0);

        box.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(box.isChecked());
        assertTrue(length(box.crossPath) > 0);
        assertEquals(0f, length(box.tickPath), 0.01f);
        // One value is recorded per click, in click order.
        assertEquals(List.of(true, false), told);
    }

    /** A remote service that checks the token, and answers warmup(7) and a session with a callback. */
    private static class Service extends Binder {
        final List<Object> received = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // A token mismatch makes enforceInterface throw SecurityException instead of reading
            // arguments.
            data.enforceInterface(DESCRIPTOR);
            boolean answer;
            // The test treats code 2 as the warmup call carrying a long, and any other code as
            // newSession carrying a binder.
            if (code == 2) {
                long warmupFlags = data.readLong();
                received.add(warmupFlags);
                answer = warmupFlags == 7;
            } else {
                IBinder callback = data.readStrongBinder();
                received.add(callback);
                answer = callback != null;
            }
            // The reply follows the usual AIDL layout: an empty exception header, then the boolean
            // written as 1 or 0.
            reply.writeNoException();
            reply.writeInt(answer ? 1 : 0);
            return true;
        }
    }

    @Test
    public void customTabsProxySendsCallsAndRethrows() throws Exception {
        Service service = new Service();
        CustomTabsService proxy = new CustomTabsService.Stub.Proxy(service);
        CustomTabsCallback.Stub callback = new CustomTabsCallback.Stub() {
        };
        assertTrue(proxy.warmup(7));
        assertFalse(proxy.warmup(0));
        assertTrue(proxy.newSession(callback));
        // The callback comes back as the same Stub object because both ends are in one process,
        // where readStrongBinder returns the local binder.
        assertEquals(List.of(7L, 0L, callback), service.received);

        CustomTabsService failing = new CustomTabsService.Stub.Proxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // writeException puts the exception in the reply header instead of a result. The
                // proxy then throws an exception of the same type with the same message.
                reply.writeException(new IllegalStateException("busy"));
                return true;
            }
        });
        try {
            failing.warmup(0);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("busy", e.getMessage());
        }
    }
}
