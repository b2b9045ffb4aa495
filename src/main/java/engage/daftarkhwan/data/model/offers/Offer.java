package engage.daftarkhwan.data.model.offers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A partner's offer, as listed in focus, just in or in its category. It travels to the details
 * screen in a Bundle.
 */
public class Offer implements Parcelable {

    @SerializedName("serial")
    @Expose
    private String serial;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * The use_coupon marker followed by the code, or text without it when the offer is had by
     * getting in touch.
     */
    @SerializedName("coupon_text")
    @Expose
    private String couponText;
    /**
     * Holds the drop_email marker followed by the partner's address.
     */
    @SerializedName("contact_details")
    @Expose
    private String contactDetails;
    @SerializedName("web_url")
    @Expose
    private String webUrl;

    public String getSerial() {
        return serial;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDate() {
        return date;
    }

    public String getCouponText() {
        return couponText;
    }

    public String getContactDetails() {
        return contactDetails;
    }

    public String getWebUrl() {
        return webUrl;
    }

    protected Offer(Parcel in) {
        serial = in.readString();
        name = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        date = in.readString();
        couponText = in.readString();
        contactDetails = in.readString();
        webUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serial);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeString(date);
        dest.writeString(couponText);
        dest.writeString(contactDetails);
        dest.writeString(webUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel in) {
            return new Offer(in);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };
}
