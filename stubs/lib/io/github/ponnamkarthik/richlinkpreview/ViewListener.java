package io.github.ponnamkarthik.richlinkpreview;

/**
 * Stand-in for the listener of the rich-link-preview library, which no registry serves: hears, on
 * the main thread, how RichLinkView's fetch of its link ended.
 */
public interface ViewListener {

    /** The page was fetched and its title (if it has one) is shown; status is then true. */
    void onSuccess(boolean status);

    /** The page could not be fetched; the view keeps showing the link itself. */
    void onError(Exception e);
}
