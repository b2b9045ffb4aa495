/*
 * Shared shape for rooms: a string map of group info and a member list. Both start empty, so
 * getters return non-null values until a setter stores null.
 */
package engage.daftarkhwan.dto.firebase;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Keep
public class Room implements Serializable
{

    public Map<String, String> groupInfo = new HashMap<>();
    public ArrayList<String> member = new ArrayList<>();

    public Map<String, String> getGroupInfo()
    {
        return groupInfo;
    }

    public ArrayList<String> getMember()
    {
        return member;
    }

    public void setGroupInfo(Map<String, String> groupInfo)
    {
        this.groupInfo = groupInfo;
    }

    public void setMember(ArrayList<String> member)
    {
        this.member = member;
    }

    /**
     * The public no-argument constructor lets reflection-based mappers create instances.
     */
    public Room()
    {

    }
}
