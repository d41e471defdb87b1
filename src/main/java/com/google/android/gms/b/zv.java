package com.google.android.gms.b;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.clearcut.LogEventParcelable;

public class zv
  extends com.google.android.gms.common.internal.ah
{
  public zv(Context context, Looper looper, com.google.android.gms.common.internal.z settings, com.google.android.gms.common.api.s callbacks, com.google.android.gms.common.api.t listener)
  {
    // The request is built by ah; the values passed are given as they stand.
    super(context, looper, 40, settings, callbacks, listener);
  }
  
  protected aaa a(IBinder binder)
  {
    return aab.a(binder);
  }
  
  @Override
  protected String a()
  {
    return "com.google.android.gms.clearcut.service.START";
  }
  
  /**
   * Returns the typed wrapper from a(IBinder) as a plain IInterface.
   */
  @Override
  protected IInterface b(IBinder binder)
  {
    return a(binder);
  }
  
  @Override
  protected String b()
  {
    return "com.google.android.gms.clearcut.internal.IClearcutLoggerService";
  }
  
  /**
   * This is a binder call, so it can throw RemoteException; u() is cast to aaa.
   */
  public void a(zx callback, LogEventParcelable parcelable) throws RemoteException
  {
    aaa service = (aaa)u();
    service.a(callback, parcelable);
  }
}
