package engage.daftarkhwan.model.response.creditsactivity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One credits activity of the user: a meeting-room booking and the credits it took. It travels
 * to the invite screens in a Bundle.
 */
public class Order implements Parcelable {

    /**
     * The credit entry's id, sent as credit_id when the booking is cancelled.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("booking_id")
    @Expose
    private String bookingId;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * "yyyy-MM-dd", then the start " HH:mm:ss", which the wallet's transactions show and the
     * bookings screen's date patterns leave unread.
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * start_time and end_time read "HH:mm:ss"; the end is the last second of the last slot.
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Worked out on the bookings screen: the booking has not started, so it may still be
     * cancelled and its invites changed.
     */
    private boolean upcoming;

    public String getId() {
        return id;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public boolean isUpcoming() {
        return upcoming;
    }

    public void setUpcoming(boolean upcoming) {
        this.upcoming = upcoming;
    }

    protected Order(Parcel in) {
        id = in.readString();
        bookingId = in.readString();
        title = in.readString();
        date = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        amount = in.readString();
        status = in.readString();
        upcoming = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(bookingId);
        dest.writeString(title);
        dest.writeString(date);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(amount);
        dest.writeString(status);
        dest.writeByte((byte) (upcoming ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
