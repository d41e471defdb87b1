package com.google.android.gms.b;

import com.google.android.gms.clearcut.ClearcutLoggerApi;
import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import com.google.protobuf.nano.MessageNano;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Sends clearcut log events from a single worker thread that all instances share.
 */
public class zj implements ClearcutLoggerApi {
	private static final Object a = new Object();
	/**
	 * Default timeout: 2 minutes, which is 120000 ms.
	 */
	private static final long d = TimeUnit.MILLISECONDS.convert(2L, TimeUnit.MINUTES);
	private static ScheduledExecutorService b = null;
	final Clock e;
	/**
	 * Keep-alive deadline of k in the clock's milliseconds; zk disconnects k only once it has passed.
	 */
	long h = 0L;
	private ScheduledFuture j = null;
	private final long i;
	GoogleApiClient k = null;
	final Object g = new Object();
	private final Runnable l = new zk(this);
	static final zu c = new zu();
	private final zp f;

	public zj() {
		// Default wiring: the common clock, the 2-minute timeout and the stock request factory.
		this(new DefaultClock(), d, new zq());
	}

	public zj(Clock clock, long timeoutMillis, zp requestFactory) {
		this.e = clock;
		this.i = timeoutMillis;
		this.f = requestFactory;
	}

	/**
	 * Returns logResult at once; the zn task that sends it runs later on the shared executor.
	 */
	private PendingResult a(GoogleApiClient googleApiClient, zr logResult) {
		ScheduledExecutorService executorService = b();
		zn executeLogTask = new zn(this, googleApiClient, logResult);
		executorService.execute(executeLogTask);
		return logResult;
	}

	/**
	 * The callback is attached before the request is handed to the executor, so it cannot miss
	 * completion.
	 */
	private zs b(GoogleApiClient googleApiClient, LogEventParcelable logEventParcelable) {
		c.a();
		zs logRequest = new zs(logEventParcelable, googleApiClient);
		logRequest.a(new zo(this));
		return logRequest;
	}

	@Override
	public PendingResult logEvent(GoogleApiClient googleApiClient, LogEventParcelable logEventParcelable) {
		// The client of the latest request is the one managed; a new request stops its idle timeout
		// and moves its deadline.
		synchronized (g) {
			k = googleApiClient;
			h = e.currentTimeMillis() + i;
			if (j != null) j.cancel(false);
		}
		zs logRequest = b(googleApiClient, logEventParcelable);
		return a(googleApiClient, logRequest);
	}

	/**
	 * Called by zo once no request is pending: l disconnects k after the timeout i.
	 */
	final void a() {
		synchronized (g) {
			j = b().schedule(l, i, TimeUnit.MILLISECONDS);
		}
	}

	private ScheduledExecutorService b() {
		// Lock a guards creation of the static executor, so concurrent callers still create only
		// one.
		synchronized (a) {
			if (b == null) {
				// The thread factory keeps a reference to whichever instance first created the
				// executor.
				zl executorThreadFactory = new zl(this);
				b = Executors.newSingleThreadScheduledExecutor(executorThreadFactory);
			}
		}
		return b;
	}

	static void b(LogEventParcelable logEventParcelable) {
		// Each field is filled only when empty, so values that are already set are kept, and a
		// null source is skipped.
		if ((logEventParcelable.extensionProducer != null) && (logEventParcelable.logEvent.extension.length == 0)) {
			logEventParcelable.logEvent.extension = logEventParcelable.extensionProducer.get();
		}
		if ((logEventParcelable.clientVisualElementsProducer != null) && (logEventParcelable.logEvent.clientVisualElements.length == 0)) {
			logEventParcelable.logEvent.clientVisualElements = logEventParcelable.clientVisualElementsProducer.get();
		}
		// This runs after both fills so that the bytes are computed from the completed event.
		logEventParcelable.logEventBytes = MessageNano.toByteArray(logEventParcelable.logEvent);
	}
}
