/*
 * The task that startIdleTimeout schedules on the shared logger thread. Under the owner's lock, it
 * disconnects and forgets managedClient, but only once the keep-alive deadline has passed.
 */
package com.google.android.gms.b;

import android.util.Log;

class DisconnectIdleClient
  implements Runnable
{
  /**
   * The instance whose lock, clock, deadline and client this task reads.
   */
  final ClearcutLoggerApiImpl owner;
  
  DisconnectIdleClient(ClearcutLoggerApiImpl owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void run()
  {
    // Holds the owner's lock, so the check and the clearing of managedClient happen together.
    synchronized (this.owner.lock)
    {
      // Each request moves the keep-alive deadline, so a client still in use stays connected.
      if (this.owner.keepAliveDeadline <= this.owner.clock.currentTimeMillis())
      {
        // managedClient is set to null after disconnect(), so a second run does nothing.
        if (this.owner.managedClient != null) {
          Log.i("ClearcutLoggerApiImpl", "disconnect managed GoogleApiClient");
          this.owner.managedClient.disconnect();
          this.owner.managedClient = null;
        }
      }
    }
  }
}
