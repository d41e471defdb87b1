package com.google.android.gms.b;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.clearcut.ClearcutService;
import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.q;
import com.google.android.gms.common.internal.z;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Plays the caller of the logging client under Robolectric: hands zj a client connected to zv,
 * logs two events and prints what the stand-in service received. Run: mvn -B test -Dtest=LogTwoEvents
 */
@RunWith(RobolectricTestRunner.class)
public class LogTwoEvents {

    /** A client connected to zv; the host hands out the service's binder for its start action. */
    static q connectedClient(Context context, ClearcutService service) {
        Intent start = new Intent("com.google.android.gms.clearcut.service.START").setPackage("com.google.android.gms");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                start, new ComponentName("com.google.android.gms", "clearcut"), service);
        zv connection = new zv(context, Looper.getMainLooper(), new z(), null, null);
        connection.d();
        shadowOf(Looper.getMainLooper()).idle();
        return new q(connection);
    }

    @Test
    public void logTwoEvents() throws Exception {
        ClearcutService service = new ClearcutService();
        q client = connectedClient(RuntimeEnvironment.getApplication(), service);
        zj logger = new zj();
        for (int n = 1; n <= 2; n++) {
            LogEventParcelable event = new LogEventParcelable();
            int[] experiments = {n, 100 + n};
            event.j = () -> experiments;
            logger.a(client, event);
        }
        for (int n = 1; n <= 2; n++) {
            LogEventParcelable event = service.received.poll(5, TimeUnit.SECONDS);
            System.out.println("service received: k=" + Arrays.toString(event.i_2.k) + " r=" + Arrays.toString(event.i_2.r)
                    + " bytes=" + Arrays.toString(event.c));
        }
    }
}
