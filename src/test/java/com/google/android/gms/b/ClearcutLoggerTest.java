/*
 * Tests the clearcut logger under Robolectric against an in-process ClearcutService whose received
 * queue shows each event that arrives. They check that a logged event is filled and serialized
 * before it reaches the service, that the service's answer leaves no request pending, and that an
 * idle managed client is disconnected once after its timeout. JUnit makes a new instance for each
 * test, so each test gets its own service and queue.
 */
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
    public void theClientBindsTheServiceOfItsStartAction() throws Exception {
        // Binding gives the client this same service object as its interface, so every call stays
        // in process.
        assertSame(service, connectedClient().getClient().getService());
    }

    @Test
    public void anEventReachesTheServiceAndItsAnswerCompletesTheRequest() throws Exception {
        LogEventParcelable event = new LogEventParcelable();
        event.extensionProducer = () -> new int[] {7};
        assertTrue(new ClearcutLoggerApiImpl().logEvent(connectedClient(), event) instanceof LogEventRequest);
        assertSame(event, service.received.poll(5, SECONDS));
        // Field 1 as a varint: the tag (1 << 3) | 0 = 8, then the value 7 from extensionProducer.
        assertArrayEquals(new byte[] {8, 7}, event.logEventBytes);
        // The service answers before it queues the event, so once poll returns, the request is
        // already complete and no longer counted.
        assertEquals(0, ClearcutLoggerApiImpl.pendingRequests.count);
    }

    @Test
    public void completeAndSerializeFillsOnlyEmptyArraysFromTheirSourcesThenSerializes() {
        LogEventParcelable event = new LogEventParcelable();
        event.extensionProducer = () -> new int[] {1, 2};
        event.clientVisualElementsProducer = () -> new int[] {9};
        event.logEvent.clientVisualElements = new int[] {5};
        ClearcutLoggerApiImpl.completeAndSerialize(event);
        assertArrayEquals(new int[] {1, 2}, event.logEvent.extension);
        assertArrayEquals(new int[] {5}, event.logEvent.clientVisualElements);
        // 8,1 and 8,2 are the two field-1 values; 16,5 is field 2 (tag 2 << 3 = 16) with the kept
        // 5, not the producer's 9.
        assertArrayEquals(new byte[] {8, 1, 8, 2, 16, 5}, event.logEventBytes);

        LogEventParcelable bare = new LogEventParcelable();
        ClearcutLoggerApiImpl.completeAndSerialize(bare);
        // With no producers, the empty arrays stay empty, and an empty message serializes to zero
        // bytes.
        assertEquals(0, bare.logEvent.extension.length);
        assertArrayEquals(new byte[0], bare.logEventBytes);
    }

    @Test
    public void theIdleClientIsDisconnectedOnceAfterTheTimeout() throws Exception {
        GoogleApiClient client = connectedClient();
        ClearcutLoggerApiImpl logger = new ClearcutLoggerApiImpl(new DefaultClock(), 200, new DefaultRequestFactory());
        long sent = System.currentTimeMillis();
        logger.logEvent(client, new LogEventParcelable());
        service.received.poll(5, SECONDS);
        // Polls every 10 ms, under the logger's lock, for up to 5 s, until the idle check clears
        // managedClient.
        for (long end = sent + 5000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            synchronized (logger.lock) {
                if (logger.managedClient == null) break;
            }
        }
        // A single unbound connection shows that the client was disconnected once, after at least
        // the 200 ms timeout.
        assertTrue(System.currentTimeMillis() - sent >= 200);
        assertNull(logger.managedClient);
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());

        // a check that runs before the deadline of the latest request leaves its client connected
        long[] now = {0};
        ClearcutLoggerApiImpl busy = new ClearcutLoggerApiImpl(() -> now[0], 200, new DefaultRequestFactory());
        GoogleApiClient inUse = connectedClient();
        busy.logEvent(inUse, new LogEventParcelable());
        service.received.poll(5, SECONDS);
        new DisconnectIdleClient(busy).run();
        assertSame(inUse, busy.managedClient);
        // At exactly 200 ms after the send, the client already counts as idle.
        now[0] = 200;
        new DisconnectIdleClient(busy).run();
        assertNull(busy.managedClient);
    }
}
