package engage.daftarkhwan.listeners;

/**
 * Reports a tapped link, mention or hashtag in a post or comment.
 */
public interface LinkClickListener {

    void onLinkClick(String link);
}
