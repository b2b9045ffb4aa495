/*
 * Gson body pairing a user name with a skill list under user_name and skill_set. Both are
 * set-only, and unset fields stay null.
 */
package engage.daftarkhwan.dto.userskill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserSkills {

    @SerializedName("user_name")
    @Expose
    private String userName;

    @SerializedName("skill_set")
    @Expose
    private ArrayList<String> skillSet;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSkillSet(ArrayList<String> skillSet) {
        this.skillSet = skillSet;
    }
}
