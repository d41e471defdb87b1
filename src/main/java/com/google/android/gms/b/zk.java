package com.google.android.gms.b;

import android.util.Log;

class zk
  implements Runnable
{
  final zj a;
  
  zk(zj owner)
  {
    this.a = owner;
  }
  
  @Override
  public void run()
  {
    // Holds the same lock g as the owner, so the check and the clearing of k happen together.
    synchronized (this.a.g)
    {
      // Each request moves the deadline h, so a client still in use stays connected.
      long deadline = this.a.h;
      if (deadline <= this.a.e.currentTimeMillis())
      {
        // k is set to null after disconnect(), so a second run does nothing.
        if (this.a.k != null) {
          Log.i("ClearcutLoggerApiImpl", "disconnect managed GoogleApiClient");
          this.a.k.disconnect();
          this.a.k = null;
        }
      }
    }
  }
}
