package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.s;
import com.google.android.gms.common.api.t;

/**
 * Stand-in for the Play Services service client base. d() binds the service that a() names in the
 * Play Services package through the Context (under Robolectric the host is given its binder),
 * b(IBinder) turns the binder into the service interface, u() is that interface while connected,
 * and e() unbinds.
 */
public abstract class ah implements ServiceConnection {
    private final Context context;
    private volatile IInterface service;

    protected ah(Context context, Looper looper, int serviceId, z settings, s callbacks, t listener) {
        this.context = context;
    }

    /** The service's start action. */
    protected abstract String a();

    protected abstract IInterface b(IBinder binder);

    /** The service interface's descriptor. */
    protected abstract String b();

    public void d() {
        context.bindService(new Intent(a()).setPackage("com.google.android.gms"), this, Context.BIND_AUTO_CREATE);
    }

    public void e() {
        context.unbindService(this);
        service = null;
    }

    public IInterface u() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException();
        }
        return service;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = b(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
