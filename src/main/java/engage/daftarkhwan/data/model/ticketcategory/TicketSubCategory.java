/*
 * Holds a sub-category's id and name from JSON and parcels both, so a list of them can be put in a
 * Bundle. The Parcel constructor and writeToParcel must keep the same field order.
 */
package engage.daftarkhwan.data.model.ticketcategory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A sub-category of a ticket category; the list travels to the sub-category screen in a Bundle.
 */
public class TicketSubCategory implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Reads id before name, matching writeToParcel; changing the order on one side only would swap
     * the two values.
     */
    protected TicketSubCategory(Parcel in) {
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
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances, for example when it reads a
     * parcelable list of them back from a Bundle.
     */
    public static final Creator<TicketSubCategory> CREATOR = new Creator<TicketSubCategory>() {
        @Override
        public TicketSubCategory createFromParcel(Parcel in) {
            return new TicketSubCategory(in);
        }

        @Override
        public TicketSubCategory[] newArray(int size) {
            return new TicketSubCategory[size];
        }
    };
}
