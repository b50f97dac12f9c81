/*
 * Sets up the two notification channels the push handlers post to, both with high importance, the
 * default notification sound and vibration. createChannels must run before the first notification
 * on API 26 and up; on older versions it does nothing.
 */
package cz.vellarel.simplyevents.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import cz.vellarel.simplyevents.R;

/**
 * Sound and channels shared by the push notifications. Event and meeting notifications use
 * EVENTS_NOT_CHANNEL_ID, chat messages MESSAGES_NOT_CHANNEL_ID.
 */
public class NotificationConfig {

    /**
     * The URI is looked up once, when the class is first loaded.
     */
    public static final Uri SOUND_URI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    /**
     * The system stores channels by id, so changing an id creates a new channel next to the old
     * one.
     */
    public static final String EVENTS_NOT_CHANNEL_ID = "EVENTS_NOT_CHANNEL_ID";

    public static final String MESSAGES_NOT_CHANNEL_ID = "MESSAGES_NOT_CHANNEL_ID";

    /**
     * Creates both channels; needed from API 26, where a notification on a missing channel is
     * not shown. Creating an existing channel again only updates its name.
     */
    public static void createChannels(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(createChannel(EVENTS_NOT_CHANNEL_ID, context.getString(R.string.events_channel_name)));
            manager.createNotificationChannel(createChannel(MESSAGES_NOT_CHANNEL_ID, context.getString(R.string.messages_channel_name)));
        }
    }

    private static NotificationChannel createChannel(String id, String name) {
        // The importance, sound and vibration set here take effect only when the channel is first
        // created on the device.
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
        // USAGE_NOTIFICATION makes the sound play as a notification, following the notification
        // volume.
        channel.setSound(SOUND_URI, new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        channel.enableVibration(true);
        return channel;
    }
}
