/*
 * Specializes GmsClient for the clearcut logging service. It names the start action and descriptor
 * used to reach the service, turns the bound binder into an IClearcutLoggerService, and forwards
 * logEvent to that service.
 */
package com.google.android.gms.b;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public class ClearcutLoggerClient
  extends GmsClient
{
  public ClearcutLoggerClient(Context context, Looper looper, ClientSettings settings, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener)
  {
    // The request is built by GmsClient; the values passed are given as they stand.
    super(context, looper, 40, settings, callbacks, listener);
  }
  
  /**
   * Gives null for a null binder or for one without a local IClearcutLoggerService attached under
   * the stub's descriptor.
   */
  protected IClearcutLoggerService asInterface(IBinder binder)
  {
    return ClearcutLoggerServiceStub.asInterface(binder);
  }
  
  @Override
  protected String getStartServiceAction()
  {
    // The same action string that LogTwoEvents registers for binding.
    return "com.google.android.gms.clearcut.service.START";
  }
  
  /**
   * Returns the typed wrapper from asInterface(IBinder) as a plain IInterface.
   */
  @Override
  protected IInterface createServiceInterface(IBinder binder)
  {
    return asInterface(binder);
  }
  
  @Override
  protected String getServiceDescriptor()
  {
    // Matches the DESCRIPTOR under which ClearcutLoggerServiceStub attaches itself.
    return "com.google.android.gms.clearcut.internal.IClearcutLoggerService";
  }
  
  /**
   * This is a binder call, so it can throw RemoteException; getService() is cast to IClearcutLoggerService.
   */
  public void logEvent(LogEventCallback callback, LogEventParcelable parcelable) throws RemoteException
  {
    IClearcutLoggerService service = (IClearcutLoggerService)getService();
    service.logEvent(callback, parcelable);
  }
}
