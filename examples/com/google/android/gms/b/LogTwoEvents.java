/*
 * Drives ClearcutLoggerApiImpl end to end under Robolectric. connectedClient binds a
 * ClearcutLoggerClient to a ClearcutService through the host's bind table and wraps the connection
 * in a GoogleApiClient. The test then logs two events whose extensions come from producers. The
 * events travel through SendLogTask on the logger's own thread into the service's received queue,
 * so the test reads them back with a timed wait rather than at once.
 */
package com.google.android.gms.b;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.clearcut.ClearcutService;
import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Plays the caller of the logging client under Robolectric: hands ClearcutLoggerApiImpl a client
 * connected to ClearcutLoggerClient, logs two events and prints what the stand-in service received.
 * Run: mvn -B test -Dtest=LogTwoEvents
 */
@RunWith(RobolectricTestRunner.class)
public class LogTwoEvents {

    /**
     * A client connected to ClearcutLoggerClient; the host hands out the service's binder for its
     * start action.
     */
    static GoogleApiClient connectedClient(Context context, ClearcutService service) {
        Intent start = new Intent("com.google.android.gms.clearcut.service.START").setPackage("com.google.android.gms");
        // The intent uses the action that ClearcutLoggerClient reports as its start action, so a
        // bind with it is answered with this service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                start, new ComponentName("com.google.android.gms", "clearcut"), service);
        ClearcutLoggerClient connection = new ClearcutLoggerClient(context, Looper.getMainLooper(), new ClientSettings(), null, null);
        connection.connect();
        // Running the main looper delivers the binding's callbacks, so the client is connected
        // before it is wrapped and used.
        shadowOf(Looper.getMainLooper()).idle();
        return new GoogleApiClient(connection);
    }

    @Test
    public void logTwoEvents() throws Exception {
        ClearcutService service = new ClearcutService();
        GoogleApiClient client = connectedClient(RuntimeEnvironment.getApplication(), service);
        ClearcutLoggerApiImpl logger = new ClearcutLoggerApiImpl();
        for (int n = 1; n <= 2; n++) {
            LogEventParcelable event = new LogEventParcelable();
            // Event 1 gets {1, 101} and event 2 gets {2, 102}; completeAndSerialize takes these
            // from the producer only while the event's own extension is empty.
            int[] extension = {n, 100 + n};
            event.extensionProducer = () -> extension;
            logger.logEvent(client, event);
        }
        for (int n = 1; n <= 2; n++) {
            // Waits up to five seconds per event, because sending happens later on the logger's
            // thread.
            LogEventParcelable event = service.received.poll(5, TimeUnit.SECONDS);
            System.out.println("service received: extension=" + Arrays.toString(event.logEvent.extension)
                    + " clientVisualElements=" + Arrays.toString(event.logEvent.clientVisualElements)
                    + " bytes=" + Arrays.toString(event.logEventBytes));
        }
    }
}
