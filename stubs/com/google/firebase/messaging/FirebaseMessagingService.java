// Stand-in for FCM's FirebaseMessagingService, whose SDK needs Google's servers and Play services:
// the two hooks do nothing here, as in the real base class, and are called by whoever delivers.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
