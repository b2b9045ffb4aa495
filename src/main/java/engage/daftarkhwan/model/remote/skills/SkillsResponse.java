/*
 * Gson fills skills from the "skills" JSON array as Skill objects. It stays null when that key is
 * missing, and getSkills returns that null.
 */
package engage.daftarkhwan.model.remote.skills;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import engage.daftarkhwan.data.model.profile.Skill;

import java.util.List;

public class SkillsResponse {

    @SerializedName("skills")
    @Expose
    private List<Skill> skills = null;

    public List<Skill> getSkills() {
        return skills;
    }
}
