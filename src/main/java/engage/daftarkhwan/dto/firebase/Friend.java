/*
 * Extends FBUser with an id and a room id, both public fields with matching accessors. @Keep keeps
 * them through code shrinking.
 */
package engage.daftarkhwan.dto.firebase;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class Friend extends FBUser implements Serializable
{
    public String id;

    public String idRoom;

    public String getId() {
        return id;
    }

    public String getIdRoom() {
        return idRoom;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdRoom(String idRoom) {
        this.idRoom = idRoom;
    }

}
