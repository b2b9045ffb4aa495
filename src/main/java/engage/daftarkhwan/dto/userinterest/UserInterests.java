/*
 * Gson body sending a user name and a list of interests under user_name and interests. Both are
 * set-only, and the setter keeps the caller's list reference.
 */
package engage.daftarkhwan.dto.userinterest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserInterests {

    @SerializedName("user_name")
    @Expose
    private String userName;

    @SerializedName("interests")
    @Expose
    private ArrayList<String> interests;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setInterests(ArrayList<String> interests) {
        this.interests = interests;
    }
}
