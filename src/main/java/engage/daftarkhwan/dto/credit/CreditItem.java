package engage.daftarkhwan.dto.credit;

/**
 * One row of the wallet's transactions sheet, built from a credits-activity entry. The entry's
 * date may carry a time after a space ("yyyy-MM-dd HH:mm:ss"); the row shows the two apart, and
 * a date without a time gives an empty time.
 */
public class CreditItem {

    /**
     * Where the row sits in its page: 2 single, 0 first, 1 last, anything else in between.
     */
    private int position;
    private String title;
    private String date;
    private String time;
    private String credits;
    private String status;

    public CreditItem(int position, String title, String date, String amount, String status) {
        this.position = position;
        this.title = title;
        this.credits = amount;
        this.status = status;
        int space = date == null ? -1 : date.indexOf(' ');
        this.date = space < 0 ? date : date.substring(0, space);
        this.time = space < 0 ? "" : date.substring(space + 1);
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getCredits() {
        return credits;
    }
}
