// Stands for androidx.core's NotificationCompat with the Builder member names that R8 gave it in the minified
// build the code was decompiled from (the caller imports this class in place of the real one); each Builder
// member hands on to the real androidx.core 1.6.0 NotificationCompat.Builder, and the constants are the real ones.
package androidx.core.app.r8;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat extends androidx.core.app.NotificationCompat {
    public static class Builder extends androidx.core.app.NotificationCompat.Builder {
        public Builder(Context context, String channelId) {
            super(context, channelId);
        }

        /** setContentTitle */
        public Builder o(CharSequence title) {
            setContentTitle(title);
            return this;
        }

        /** setContentText */
        public Builder n(CharSequence text) {
            setContentText(text);
            return this;
        }

        /** setSmallIcon */
        public Builder B(int icon) {
            setSmallIcon(icon);
            return this;
        }

        /** setContentIntent */
        public Builder m(PendingIntent intent) {
            setContentIntent(intent);
            return this;
        }

        /** setOngoing */
        public Builder w(boolean ongoing) {
            setOngoing(ongoing);
            return this;
        }

        /** setOnlyAlertOnce */
        public Builder x(boolean onlyAlertOnce) {
            setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        /** setPriority */
        public Builder y(int priority) {
            setPriority(priority);
            return this;
        }

        /** setCategory */
        public Builder i(String category) {
            setCategory(category);
            return this;
        }

        /** setVisibility */
        public Builder I(int visibility) {
            setVisibility(visibility);
            return this;
        }

        /** build */
        public Notification c() {
            return build();
        }
    }
}
