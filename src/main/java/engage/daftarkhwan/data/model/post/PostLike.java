/*
 * Holds one like: the author who gave it, parsed from user_info, and when it was given. It parcels
 * both values, and the author travels as its own nested Parcelable.
 */
package engage.daftarkhwan.data.model.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One like of a post; the list travels to the likes screen in a Bundle.
 */
public class PostLike implements Parcelable {

    @SerializedName("user_info")
    @Expose
    private PostAuthor author;
    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public PostAuthor getAuthor() {
        return author;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    protected PostLike(Parcel in) {
        // PostAuthor's class loader lets the nested object be found when unparceling. The author
        // must be read first because writeToParcel writes it first.
        author = in.readParcelable(PostAuthor.class.getClassLoader());
        createdAt = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also handles a null author, which reads back as null.
        dest.writeParcelable(author, flags);
        dest.writeString(createdAt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PostLike> CREATOR = new Creator<PostLike>() {
        @Override
        public PostLike createFromParcel(Parcel in) {
            return new PostLike(in);
        }

        @Override
        public PostLike[] newArray(int size) {
            return new PostLike[size];
        }
    };
}
