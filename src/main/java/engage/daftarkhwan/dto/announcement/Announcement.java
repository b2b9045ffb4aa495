/*
 * Value object for an announcement holding nine strings, built directly or rebuilt from a Parcel.
 * writeToParcel and the Parcel constructor read and write strings by position, so their orders
 * must match exactly. A field added to one must go in the same place in the other. CREATOR is the
 * hook Android uses to rebuild the object from a Bundle.
 */
package engage.daftarkhwan.dto.announcement;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An announcement or a current event as the board lists it. It travels to the announcement
 * screen in a Bundle, so it is Parcelable.
 */
public class Announcement implements Parcelable {

    /**
     * id and endDate have no getter, so they are only carried through the constructor and
     * parceling.
     */
    private String id;

    private String title;

    private String description;

    private String imageUrl;

    private String startDate;

    private String endDate;

    private String createdPersonName;

    private String createdPersonDesignation;

    private String createdPersonPic;

    public Announcement(String id, String title, String description, String imageUrl, String startDate,
                        String endDate, String createdPersonName, String createdPersonDesignation,
                        String createdPersonPic) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.startDate = startDate;
        this.endDate = endDate;
        this.createdPersonName = createdPersonName;
        this.createdPersonDesignation = createdPersonDesignation;
        this.createdPersonPic = createdPersonPic;
    }

    /**
     * Reads nine strings in the constructor's argument order: id, title, description, imageUrl,
     * startDate, endDate, then the creator's name, designation and pic.
     */
    protected Announcement(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString());
    }

    public String getTitle() {
        return title;
    }

    /**
     * Shown beside the title in the list: who made it.
     */
    public String getSubtitle() {
        // Returns the same value as getCreatedPersonName.
        return createdPersonName;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The time it starts, in the server's "yyyy-MM-dd HH:mm:ss".
     */
    public String getCreatedAt() {
        return startDate;
    }

    public String getCreatedPersonName() {
        return createdPersonName;
    }

    public String getCreatedPersonDesignation() {
        return createdPersonDesignation;
    }

    public String getCreatedPersonPic() {
        return createdPersonPic;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads them back.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(createdPersonName);
        dest.writeString(createdPersonDesignation);
        dest.writeString(createdPersonPic);
    }

    @Override
    public int describeContents() {
        // 0, because the object holds no file descriptors.
        return 0;
    }

    public static final Creator<Announcement> CREATOR = new Creator<Announcement>() {
        @Override
        public Announcement createFromParcel(Parcel in) {
            return new Announcement(in);
        }

        @Override
        public Announcement[] newArray(int size) {
            // Returns an array of the given size filled with nulls, for Parcel to fill when it
            // reads typed arrays.
            return new Announcement[size];
        }
    };
}
