/*
 * Holds one interest as an id and a name that Gson fills from JSON keys or the setters set. It
 * implements Parcelable so an Interest can travel in an Intent or Bundle: writeToParcel writes the
 * two strings, and CREATOR rebuilds the object through the Parcel constructor.
 */
package engage.daftarkhwan.data.model.interest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An interest a member can list on the profile.
 */
public class Interest implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The empty constructor lets Gson and callers create an instance and then set its fields.
     */
    public Interest() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads in the order writeToParcel writes, id then name; swapping either side would swap the
     * two values.
     */
    protected Interest(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing here holds a file descriptor.
        return 0;
    }

    /**
     * Android finds CREATOR by this exact name to unparcel the object, so it must stay public,
     * static and final.
     */
    public static final Creator<Interest> CREATOR = new Creator<Interest>() {
        @Override
        public Interest createFromParcel(Parcel in) {
            return new Interest(in);
        }

        @Override
        public Interest[] newArray(int size) {
            return new Interest[size];
        }
    };
}
