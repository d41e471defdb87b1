package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the Play Services service client base. connect() binds the service that
 * getStartServiceAction() names in the Play Services package through the Context (under Robolectric
 * the host is given its binder), createServiceInterface turns the binder into the service interface,
 * getService() is that interface while connected, and disconnect() unbinds.
 */
public abstract class GmsClient implements ServiceConnection {
    private final Context context;
    private volatile IInterface service;

    protected GmsClient(Context context, Looper looper, int serviceId, ClientSettings settings,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        // Only the context is kept: the looper, service id, settings and callbacks are ignored, so
        // unlike the real client, no connection callback ever runs.
        this.context = context;
    }

    /** The service's start action. */
    protected abstract String getStartServiceAction();

    protected abstract IInterface createServiceInterface(IBinder binder);

    /** The service interface's descriptor. */
    protected abstract String getServiceDescriptor();

    public void connect() {
        context.bindService(new Intent(getStartServiceAction()).setPackage("com.google.android.gms"), this, Context.BIND_AUTO_CREATE);
    }

    public void disconnect() {
        context.unbindService(this);
        service = null;
    }

    public IInterface getService() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException();
        }
        return service;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = createServiceInterface(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
