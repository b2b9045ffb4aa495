/*
 * Room subclass adding an id and a friend list that starts non-null.
 */
package engage.daftarkhwan.dto.firebase;

import android.support.annotation.Keep;

@Keep
public class Group extends Room
{
    public String id;

    public ListFriend listFriend = new ListFriend();
}
