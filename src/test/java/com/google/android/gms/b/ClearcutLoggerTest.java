package com.google.android.gms.b;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.google.android.gms.clearcut.ClearcutService;
import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.util.DefaultClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClearcutLoggerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ClearcutService service = new ClearcutService();

    private GoogleApiClient connectedClient() {
        return LogTwoEvents.connectedClient(app, service);
    }

    @Test
    public void zvBindsTheServiceOfItsStartAction() throws Exception {
        assertSame(service, connectedClient().getClient().getService());
    }

    @Test
    public void anEventReachesTheServiceAndItsAnswerCompletesTheRequest() throws Exception {
        LogEventParcelable event = new LogEventParcelable();
        event.extensionProducer = () -> new int[] {7};
        assertTrue(new zj().logEvent(connectedClient(), event) instanceof zs);
        assertSame(event, service.received.poll(5, SECONDS));
        assertArrayEquals(new byte[] {8, 7}, event.logEventBytes);
        assertEquals(0, zj.c.a);
    }

    @Test
    public void bFillsOnlyEmptyArraysFromTheirSourcesThenSerializes() {
        LogEventParcelable event = new LogEventParcelable();
        event.extensionProducer = () -> new int[] {1, 2};
        event.clientVisualElementsProducer = () -> new int[] {9};
        event.logEvent.clientVisualElements = new int[] {5};
        zj.b(event);
        assertArrayEquals(new int[] {1, 2}, event.logEvent.extension);
        assertArrayEquals(new int[] {5}, event.logEvent.clientVisualElements);
        assertArrayEquals(new byte[] {8, 1, 8, 2, 16, 5}, event.logEventBytes);

        LogEventParcelable bare = new LogEventParcelable();
        zj.b(bare);
        assertEquals(0, bare.logEvent.extension.length);
        assertArrayEquals(new byte[0], bare.logEventBytes);
    }

    @Test
    public void theIdleClientIsDisconnectedOnceAfterTheTimeout() throws Exception {
        GoogleApiClient client = connectedClient();
        zj logger = new zj(new DefaultClock(), 200, new zq());
        long sent = System.currentTimeMillis();
        logger.logEvent(client, new LogEventParcelable());
        service.received.poll(5, SECONDS);
        for (long end = sent + 5000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            synchronized (logger.g) {
                if (logger.k == null) break;
            }
        }
        assertTrue(System.currentTimeMillis() - sent >= 200);
        assertNull(logger.k);
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());

        // a check that runs before the deadline of the latest request leaves its client connected
        long[] now = {0};
        zj busy = new zj(() -> now[0], 200, new zq());
        GoogleApiClient inUse = connectedClient();
        busy.logEvent(inUse, new LogEventParcelable());
        service.received.poll(5, SECONDS);
        new zk(busy).run();
        assertSame(inUse, busy.k);
        now[0] = 200;
        new zk(busy).run();
        assertNull(busy.k);
    }
}
