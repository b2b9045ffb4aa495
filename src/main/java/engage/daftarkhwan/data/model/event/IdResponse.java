/*
 * Maps a JSON object that carries only an id string; EventDetail uses it for its attendance
 * entries.
 */
package engage.daftarkhwan.data.model.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdResponse {

    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }
}
