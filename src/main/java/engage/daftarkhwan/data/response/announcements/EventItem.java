package engage.daftarkhwan.data.response.announcements;

/**
 * An event on the board carries the same fields as an announcement.
 */
public class EventItem extends AnnouncementItem {
}
