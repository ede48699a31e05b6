package data.workers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.e8.common.PLConstants;

import os.pokledlite.R;

/**
 * Helper methods used by workers
 */
final class WorkerUtils {
    private final static String TAG = "WorkerUtils";
    /**
     * Create a [Notification] that is shown as a heads-up notification if possible.
     *
     * @param message Message shown on the notification
     * @param context Context needed to create the notification
     */
    static void makeStatusNotification(String message, Context context) {

        // Make a channel if necessary
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            // Create the NotificationChannel, but only on API 26+

            CharSequence name = PLConstants.BACKUP_NOTIFICATION_CHANNEL_NAME;
            String description = PLConstants.BACKUP_NOTIFICATION_CHANNEL_DESCRIPTION;

            // High importance allows heads-up display. The system keeps the first importance set
            // for a channel id, so changing this value does not affect a channel that already
            // exists.
            int importance = NotificationManager.IMPORTANCE_HIGH;

            // This id must equal the one passed to the builder below; on API 26 and later, a
            // notification posted to a channel that does not exist is not shown. Creating a
            // channel that already exists does not reset it.
            NotificationChannel channel = new NotificationChannel("BACKUP_NOTIFICATION", name, importance);

            channel.setDescription(description);

            // Add the channel
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // If no manager is returned, no channel is created, but the notification is still
            // posted. Every call posts with id 1, so each message replaces the previous one.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Create the notification

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "BACKUP_NOTIFICATION")
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle("Pocket Ledger - Data Operation ")
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        // Show the notification
        NotificationManagerCompat.from(context).notify(1, builder.build());
    }
}
