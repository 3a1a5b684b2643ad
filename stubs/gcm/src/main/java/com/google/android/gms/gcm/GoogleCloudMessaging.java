// Stand-in for Google Cloud Messaging (com.google.android.gms:play-services-gcm), which isn't
// served: only what the app's own code uses. GCM itself has been shut down, so registering hands
// out an ID made on this device (the sender IDs and a random ID kept for this install) instead of
// one from Google's servers.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.IOException;
import java.util.UUID;

/**
 * Entry point of the (retired) GCM client.
 */
public class GoogleCloudMessaging {
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
    public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context.getApplicationContext());
    }

    /**
     * The message type of a received GCM intent ("gcm" for a plain message), or null when the
     * intent is not a GCM message.
     */
    public String getMessageType(Intent intent) {
        if (intent == null || !"com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            return null;
        }
        String type = intent.getStringExtra("message_type");
        return type != null ? type : MESSAGE_TYPE_MESSAGE;
    }

    /**
     * A registration ID for the senders: "senders:installId", the install ID made at random on the
     * first call and kept in this app's data, so it stays the same until the app is reinstalled.
     */
    public String register(String... senderIds) throws IOException {
        synchronized (GoogleCloudMessaging.class) {
            SharedPreferences prefs = context.getSharedPreferences("gcm_stand_in", Context.MODE_PRIVATE);
            String installId = prefs.getString("install_id", null);
            if (installId == null) {
                installId = UUID.randomUUID().toString();
                prefs.edit().putString("install_id", installId).commit();
            }
            return TextUtils.join(",", senderIds) + ":" + installId;
        }
    }
}
