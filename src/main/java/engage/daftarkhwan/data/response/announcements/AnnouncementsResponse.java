/*
 * The outer reply, whose only content is the data object; getData returns null when that key is
 * missing.
 */
package engage.daftarkhwan.data.response.announcements;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnnouncementsResponse {

    @SerializedName("data")
    @Expose
    private AnnouncementsData data;

    public AnnouncementsData getData() {
        return data;
    }
}
