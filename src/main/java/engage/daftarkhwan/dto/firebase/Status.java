/*
 * Presence record holding an online flag and a timestamp, which default to offline and 0. Public
 * fields and accessors expose the same two values.
 */
package engage.daftarkhwan.dto.firebase;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class Status implements Serializable {
    public boolean isOnline = false;
    public long timestamp = 0;

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
