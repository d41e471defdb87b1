/*
 * Accepts log events and hands each one to a static single-thread scheduled executor as a
 * SendLogTask, returning the request as its pending result right away. Each logEvent call records
 * its client as managedClient and pushes the keep-alive deadline forward under lock.
 * CompletionCallback decrements the static pendingRequests count as requests finish; at zero,
 * startIdleTimeout schedules DisconnectIdleClient on the same executor. With one worker thread,
 * sends run in call order and the disconnect check never runs during a send task.
 */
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
public class ClearcutLoggerApiImpl implements ClearcutLoggerApi {
	private static final Object executorLock = new Object();
	/**
	 * Default timeout: 2 minutes, which is 120000 ms.
	 */
	private static final long DEFAULT_TIMEOUT_MILLIS = TimeUnit.MILLISECONDS.convert(2L, TimeUnit.MINUTES);
	/**
	 * Shared by all instances and created on first use by getExecutor.
	 */
	private static ScheduledExecutorService executor = null;
	final Clock clock;
	/**
	 * Keep-alive deadline of managedClient in the clock's milliseconds; DisconnectIdleClient
	 * disconnects it only once it has passed.
	 */
	long keepAliveDeadline = 0L;
	/**
	 * The scheduled run of disconnectIdleClient, kept so the next logEvent can cancel it.
	 */
	private ScheduledFuture timeoutFuture = null;
	private final long timeoutMillis;
	GoogleApiClient managedClient = null;
	/**
	 * Guards managedClient, keepAliveDeadline and timeoutFuture; DisconnectIdleClient takes it
	 * too.
	 */
	final Object lock = new Object();
	private final Runnable disconnectIdleClient = new DisconnectIdleClient(this);
	/**
	 * Static, so it counts requests from every instance; the idle timeout starts only when all of
	 * them have finished.
	 */
	static final PendingRequests pendingRequests = new PendingRequests();
	private final RequestFactory requestFactory;

	public ClearcutLoggerApiImpl() {
		// Default wiring: the common clock, the 2-minute timeout and the stock request factory.
		this(new DefaultClock(), DEFAULT_TIMEOUT_MILLIS, new DefaultRequestFactory());
	}

	public ClearcutLoggerApiImpl(Clock clock, long timeoutMillis, RequestFactory requestFactory) {
		this.clock = clock;
		this.timeoutMillis = timeoutMillis;
		this.requestFactory = requestFactory;
	}

	/**
	 * Returns logResult at once; the SendLogTask that sends it runs later on the shared executor.
	 */
	private PendingResult execute(GoogleApiClient googleApiClient, LogRequest logResult) {
		getExecutor().execute(new SendLogTask(this, googleApiClient, logResult));
		return logResult;
	}

	/**
	 * The callback is attached before the request is handed to the executor, so it cannot miss
	 * completion.
	 */
	private LogEventRequest createRequest(GoogleApiClient googleApiClient, LogEventParcelable logEventParcelable) {
		pendingRequests.started();
		LogEventRequest logRequest = new LogEventRequest(logEventParcelable, googleApiClient);
		logRequest.setCallback(new CompletionCallback(this));
		return logRequest;
	}

	@Override
	public PendingResult logEvent(GoogleApiClient googleApiClient, LogEventParcelable logEventParcelable) {
		// The client of the latest request is the one managed; a new request stops its idle timeout
		// and moves its deadline.
		synchronized (lock) {
			managedClient = googleApiClient;
			// Example: with the default 120000 ms timeout, a call at clock time 5000 sets the
			// deadline to 125000. A second call at 60000 moves it to 180000, so a disconnect that
			// runs at 125000 finds the deadline ahead and does nothing.
			keepAliveDeadline = clock.currentTimeMillis() + timeoutMillis;
			// cancel(false) does not interrupt a disconnect that has begun; such a run holds lock,
			// so it either finished before this block or will meet the deadline just moved.
			if (timeoutFuture != null) timeoutFuture.cancel(false);
		}
		return execute(googleApiClient, createRequest(googleApiClient, logEventParcelable));
	}

	/**
	 * Called by CompletionCallback once no request is pending: disconnectIdleClient disconnects
	 * managedClient after the timeout.
	 */
	final void startIdleTimeout() {
		synchronized (lock) {
			// The run fires timeoutMillis after the last pending request completed, on the shared
			// executor.
			timeoutFuture = getExecutor().schedule(disconnectIdleClient, timeoutMillis, TimeUnit.MILLISECONDS);
		}
	}

	private ScheduledExecutorService getExecutor() {
		// executorLock guards creation of the static executor, so concurrent callers still create
		// only one.
		synchronized (executorLock) {
			if (executor == null) {
				// The thread factory keeps a reference to whichever instance first created the
				// executor.
				executor = Executors.newSingleThreadScheduledExecutor(new LoggerThreadFactory(this));
			}
		}
		return executor;
	}

	static void completeAndSerialize(LogEventParcelable logEventParcelable) {
		// Each field is filled only when empty, so values that are already set are kept, and a
		// null source is skipped.
		if ((logEventParcelable.extensionProducer != null) && (logEventParcelable.logEvent.extension.length == 0)) {
			// Example: an empty extension and a producer returning {1, 101} leave the event with
			// {1, 101} before it is serialized.
			logEventParcelable.logEvent.extension = logEventParcelable.extensionProducer.get();
		}
		if ((logEventParcelable.clientVisualElementsProducer != null) && (logEventParcelable.logEvent.clientVisualElements.length == 0)) {
			logEventParcelable.logEvent.clientVisualElements = logEventParcelable.clientVisualElementsProducer.get();
		}
		// This runs after both fills so that the bytes are computed from the completed event.
		logEventParcelable.logEventBytes = MessageNano.toByteArray(logEventParcelable.logEvent);
	}
}
