/*
 * Carries the user_info object that Gson reads for posts, comments and likes, and it can be
 * written to and rebuilt from a Parcel so it can travel in a Bundle. writeToParcel and the Parcel
 * constructor handle the six fields in the same order, and Android rebuilds instances through
 * CREATOR.
 */
package engage.daftarkhwan.data.model.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The member who wrote a post, a comment or a like (the user_info object).
 */
public class PostAuthor implements Parcelable {

    /**
     * The member's user name, which profile screens look up.
     */
    @SerializedName("user_name")
    @Expose
    private String name;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("profile_pic")
    @Expose
    private String avatarUrl;

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them; adding, dropping or moving
     * a field on one side only would shift every later value into the wrong field.
     */
    protected PostAuthor(Parcel in) {
        name = in.readString();
        userId = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        avatarUrl = in.readString();
    }

    /**
     * Null fields survive the round trip, since Parcel.writeString accepts null and readString
     * returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(userId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(avatarUrl);
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this field; Android finds it by name to rebuild a PostAuthor or an array
     * of them.
     */
    public static final Creator<PostAuthor> CREATOR = new Creator<PostAuthor>() {
        @Override
        public PostAuthor createFromParcel(Parcel in) {
            return new PostAuthor(in);
        }

        @Override
        public PostAuthor[] newArray(int size) {
            return new PostAuthor[size];
        }
    };
}
