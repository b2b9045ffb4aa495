/*
 * Shows a paged feed of posts above a list of announcements and events that are running now, and
 * turns taps on their rows into navigation, likes, deletes, reports and shares. setUpViews builds
 * both lists, then asks BoardPresenter for page 0 of posts and for the announcements. The
 * presenter answers through showPosts, showAnnouncements, showAlert, showLike and showStatus. The
 * posts list, the page counter and the hasMore and loading flags are shared by the scroll
 * listener, pull-to-refresh, onResume and showLike, and each reset clears them together before
 * loading page 0 again. The presenter is made in initViews and must exist before setUpViews calls
 * it.
 */
package engage.daftarkhwan.ui.components.board;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.response.announcements.AnnouncementItem;
import engage.daftarkhwan.data.response.announcements.AnnouncementsData;
import engage.daftarkhwan.data.response.announcements.AnnouncementsResponse;
import engage.daftarkhwan.data.response.announcements.EventItem;
import engage.daftarkhwan.data.model.alert.AlertResponse;
import engage.daftarkhwan.data.response.like.LikeResponse;
import engage.daftarkhwan.data.model.post.Post;
import engage.daftarkhwan.data.response.posts.PostsResponse;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.databinding.BoardBindingBase;
import engage.daftarkhwan.dto.announcement.Announcement;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.listeners.LinkClickListener;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.adapters.AnnouncementAdapter;
import engage.daftarkhwan.ui.components.adapters.BoardAdapter;
import engage.daftarkhwan.ui.components.main.announcement.AnnouncementFragment;
import engage.daftarkhwan.ui.components.fragments.comments.CommentsFragment;
import engage.daftarkhwan.ui.components.upload.EditPostFragment;
import engage.daftarkhwan.ui.components.fullscreen.FullScreenImageFragment;
import engage.daftarkhwan.ui.components.fragments.likes.LikesFragment;
import engage.daftarkhwan.ui.components.screens.profile.MyProfileFragment;
import engage.daftarkhwan.ui.components.features.userprofile.UserProfileFragment;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.ArrayList;
import java.util.List;

public class BoardFragment extends BaseFragment implements LinkClickListener, ItemViewClickListener, PhotoOptions, BoardContract.BoardView {

    private static final String TAG = BoardFragment.class.getSimpleName();
    /**
     * posts holds every loaded post, and click positions, the scroll check and setPosts all work
     * on it. feedItems is only handed to the adapter when the adapter is built.
     */
    private List<Post> feedItems, posts;
    private AnnouncementAdapter announcementAdapter;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView postList, announcementList;
    private BoardAdapter postAdapter;
    /**
     * announcements holds the filtered entries that announcement clicks index into.
     * announcementItems is only handed to the adapter when the adapter is built.
     */
    private List<Announcement> announcementItems, announcements;
    private AppPreferences preferences;
    private String userId, imageUrl;
    /**
     * deletePosition is read again in showAlert when the delete reply arrives. page is the number
     * of the last page requested, and it starts at 0.
     */
    private int deletePosition, likedPosition, page;
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    /**
     * hasMore turns false once a page answers "error", and every reload sets it back to true.
     * loading blocks a second page request until showPosts has run.
     */
    private boolean appInstalled, hasMore = true, loading;
    private BoardPresenter presenter;
    private LinearLayoutManager layoutManager;
    private View rootView;
    private BoardBindingBase binding;
    // Picasso holds its target only weakly, so the share target is kept here until it loads.
    private Target shareTarget;

    /**
     * The share outcomes are only logged. Nothing is shown to the user.
     */
    private FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onCancel() {
            Log.v(TAG, "Sharing cancelled");
        }

        @Override
        public void onError(FacebookException exception) {
            Log.v(TAG, exception.getMessage());
        }

        @Override
        public void onSuccess(Sharer.Result result) {
            Log.v(TAG, "Successfully posted");
        }
    };

    /**
     * Only works when the Facebook app is installed, and shows a toast otherwise. A post with no
     * image URL goes out as plain text, and a post with one has its picture loaded first. position
     * indexes posts at the moment the share sheet button is tapped.
     */
    private void shareToFacebook(int position) {
        appInstalled = AppUtils.isPackageInstalled(getActivity(), "com.facebook.katana");
        if (!appInstalled) {
            AppUtils.showToast(getActivity(), getString(R.string.error_fb_install));
        } else {
            imageUrl = posts.get(position).getImageUrl();
            if (TextUtils.isEmpty(imageUrl)) {
                shareText(posts.get(position).getDescription(), "com.facebook.katana");
            } else {
                shareImage(getActivity(), imageUrl, posts.get(position).getDescription(), "com.facebook.katana");
            }
        }
    }

    /**
     * Picasso loads the image in the background. When the bitmap arrives, it is saved through
     * AppUtils.saveShareImage, whatever that returns is attached as the stream, and a send intent
     * limited to packageName is started. If loading fails, nothing is shown and nothing is shared.
     */
    private void shareImage(Context appContext, String imageLink, String shareText, String packageName) {
        Picasso.get().load(imageLink).into(shareTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, AppUtils.saveShareImage(bitmap, appContext));
                intent.setPackage(packageName);
                appContext.startActivity(intent);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        });
    }

    /**
     * The work location and user id are read from the login preferences on each call. The server
     * reply comes back in showStatus as a snackbar.
     */
    private void reportPost(String postId, String reason) {
        presenter.reportPost(postId, preferences.getString("workLocationId"), preferences.getString("userId"), reason);
    }

    /**
     * Follows the same steps as shareToFacebook, but for the Twitter app and its own install
     * message.
     */
    private void shareToTwitter(int position) {
        appInstalled = AppUtils.isPackageInstalled(getActivity(), "com.twitter.android");
        if (!appInstalled) {
            AppUtils.showToast(getActivity(), getString(R.string.error_twitter_install));
        } else {
            imageUrl = posts.get(position).getImageUrl();
            if (TextUtils.isEmpty(imageUrl)) {
                shareText(posts.get(position).getDescription(), "com.twitter.android");
            } else {
                shareImage(getActivity(), imageUrl, posts.get(position).getDescription(), "com.twitter.android");
            }
        }
    }

    /**
     * Sends only the description as text/plain to the one app named by packageName.
     */
    private void shareText(String description, String packageName) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, description);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, description);
        intent.setPackage(packageName);
        startActivity(intent);
    }

    /**
     * Posts without an image are shared as text here, with a read-URI grant on the intent. Posts
     * with an image go through shareImage, which builds its own intent, so the intent prepared
     * here is dropped for them.
     */
    private void shareToLinkedIn(int position) {
        appInstalled = AppUtils.isPackageInstalled(getActivity(), "com.linkedin.android");
        if (!appInstalled) {
            AppUtils.showToast(getActivity(), getString(R.string.error_linkedin_install));
        } else {
            imageUrl = posts.get(position).getImageUrl();
            String description = posts.get(position).getDescription();
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, description);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.setPackage("com.linkedin.android");
            String type;
            if (TextUtils.isEmpty(imageUrl)) {
                type = "text/plain";
            } else {
                // A web link cannot be read as a stream, so the picture is loaded and saved on
                // the device first, as for the other apps.
                shareImage(getActivity(), imageUrl, description, "com.linkedin.android");
                return;
            }
            share.setType(type);
            startActivity(share);
        }
    }

    /**
     * Runs once per view, because createView calls it only while rootView is still null. The login
     * preferences must be read before the first loadPosts call, since userId comes from them.
     */
    private void setUpViews() {
        FacebookSdk.sdkInitialize(getActivity());
        binding.setBoard(this);
        layoutManager = new LinearLayoutManager(getActivity());
        swipeRefresh = binding.swipeRefreshLayout;
        postList = binding.boardRecyclerView;
        announcementList = binding.announRecyclerView;
        postList.setLayoutManager(layoutManager);
        announcementList.setLayoutManager(new LinearLayoutManager(getActivity()));
        postList.setHasFixedSize(false);
        announcementList.setHasFixedSize(false);
        // Keeps up to 100 off-screen post rows bound, so scrolling back does not rebind them.
        postList.setItemViewCacheSize(100);
        feedItems = new ArrayList<>();
        posts = new ArrayList<>();
        announcementItems = new ArrayList<>();
        announcements = new ArrayList<>();
        postAdapter = new BoardAdapter(getActivity(), feedItems, this, this);
        postList.setAdapter(postAdapter);
        announcementAdapter = new AnnouncementAdapter(getActivity(), announcementItems, this);
        announcementList.setAdapter(announcementAdapter);
        // The next page is asked for once the last post shows, one page at a time, until the
        // server answers "error" past the last page.
        postList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: with 10 posts loaded and page 0, once position 9 becomes the last
                // visible row, loading is set and loadPosts(userId, 1) is sent. The isEmpty check
                // matters because an empty list gives size() - 1 = -1, which equals the -1 that
                // findLastVisibleItemPosition returns when no row shows.
                if (hasMore && !loading && !posts.isEmpty() && layoutManager.findLastVisibleItemPosition() == posts.size() - 1) {
                    loading = true;
                    presenter.loadPosts(userId, ++page);
                }
            }
        });
        // The keyboard starts hidden when the board opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        preferences = AppPreferences.getLoginPrefs();
        userId = preferences.getString("userId");
        presenter.loadPosts(userId, 0);
        presenter.loadAnnouncements(preferences.getString("workLocationId"));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads everything from page 0. posts is emptied before the request, so
                // the first page does not get appended after the old rows.
                hasMore = true;
                page = 0;
                posts.clear();
                postAdapter.notifyDataSetChanged();
                presenter.loadPosts(userId, 0);
                presenter.loadAnnouncements(preferences.getString("workLocationId"));
            }
        });
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(getActivity());
        shareDialog.registerCallback(callbackManager, shareCallback);
        binding.createPostFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragment(new EditPostFragment(), true, null);
            }
        });
        // Guests cannot create posts. INVISIBLE hides the button but keeps its space in the
        // layout.
        binding.createPostFab.setVisibility(AppUtils.isGuestUser() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing rootView means that returning to this fragment instance keeps its lists and does
        // not repeat the first loads.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_board, container, false);
            rootView = binding.getRoot();
            setUpViews();
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        // The presenter is attached here. Every request made by setUpViews and the click handlers
        // goes through it.
        presenter = new BoardPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    /**
     * Chooses an action from the id of the tapped view. position indexes announcements for
     * announcement rows and posts for every other row. Cases that open a screen set fragment,
     * which the final check then opens with data. Request cases leave fragment null. The share
     * case returns early, and so does a likes count whose likes list is null.
     */
    @Override
    public void onItemClick(View view, int position) {
        Bundle data = new Bundle();
        BaseFragment fragment = null;
        switch (view.getId()) {
            case R.id.announcement_layout:
                data.putParcelable("announcement", announcements.get(position));
                fragment = new AnnouncementFragment();
                break;
            case R.id.posted_image:
                data.putString("full_screen_image", posts.get(position).getImageUrl());
                fragment = new FullScreenImageFragment();
                break;
            case R.id.post_profile_pic:
            case R.id.post_posted_user_name:
                // A post by the logged-in user, matched by email, opens the user's own profile
                // here. fragment stays null, so the screen is not opened a second time below.
                if (posts.get(position).getAuthor().getEmail().equals(preferences.getString("userEmailId"))) {
                    openFragment(new MyProfileFragment(), true, null);
                } else {
                    data.putString("post_user_name", posts.get(position).getAuthor().getName());
                    fragment = new UserProfileFragment();
                }
                break;
            case R.id.post_likes_count_text_view:
                // A null likes list opens nothing.
                if (posts.get(position).getLikes() != null) {
                    data.putString("likes_count", posts.get(position).getLikesCount().toString());
                    data.putParcelableArrayList("likes_info", (ArrayList<? extends Parcelable>) posts.get(position).getLikes());
                    fragment = new LikesFragment();
                } else {
                    return;
                }
                break;
            case R.id.comment_constraint_layout:
                data.putString("topic_id", posts.get(position).getId());
                fragment = new CommentsFragment();
                break;
            case R.id.post_like_image_view:
                // The like request is sent for the tapped post. Its reply reloads the whole feed
                // in showLike, and does not update this single row.
                likedPosition = position;
                presenter.likePost(posts.get(likedPosition).getId(), userId, preferences.getString("userFirstName"));
                break;
            case R.id.share_constraint_layout:
                // Each button in the sheet keeps the position that was tapped. The sheet is not
                // closed by these handlers.
                View sheetView = getLayoutInflater().inflate(R.layout.fragment_share_bottom_sheet_dialog, null);
                BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity());
                mBottomSheetDialog.setContentView(sheetView);
                mBottomSheetDialog.show();
                sheetView.findViewById(R.id.fb_share_image_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareToFacebook(position);
                    }
                });
                sheetView.findViewById(R.id.twitter_share_image_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareToTwitter(position);
                    }
                });
                sheetView.findViewById(R.id.linked_in_share_image_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareToLinkedIn(position);
                    }
                });
                return;

            case R.id.edit_post:
                data.putString("topic_id", posts.get(position).getId());
                data.putString("topic_image", posts.get(position).getImageUrl());
                data.putString("topic_description", posts.get(position).getDescription());
                data.putString("topic_tags", posts.get(position).getTags());
                fragment = new EditPostFragment();
                break;
            case R.id.delete_post:
                // The row is removed only when showAlert receives the "post deleted" message.
                deletePosition = position;
                presenter.deletePost(posts.get(deletePosition).getId());
                break;
            case R.id.its_inappropriate:
                // The reason text is sent to the server exactly as written.
                reportPost(posts.get(position).getId(), "In appropriate");
                break;
            case R.id.its_spam:
                reportPost(posts.get(position).getId(), "Spam");
                break;
        }
        if (fragment != null) {
            openFragment(fragment, true, data);
        }
    }

    /**
     * Rebuilds the visible entries from both announcements and events. Example: an entry running
     * from 09:00 to 17:00 shows at 12:00 and at 17:00 exactly, since both bounds are inclusive,
     * but not at 18:00. When the data is null, the old list is left in place.
     */
    @Override
    public void showAnnouncements(AnnouncementsResponse response) {
        AnnouncementsData data = response.getData();
        if (data != null) {
            announcements.clear();
            List<AnnouncementItem> items = data.getAnnouncements();
            List<EventItem> events = data.getEvents();
            // Only entries whose start/end window contains the current time are shown
            if (items != null) {
                if (items.size() != 0) {
                    for (int i = 0; i < items.size(); i++) {
                        long eventStartDate = DateUtils.parseDateToMillis(items.get(i).getStartDate(), "yyyy-MM-dd HH:mm:ss");
                        long eventEndDate = DateUtils.parseDateToMillis(items.get(i).getEndDate(), "yyyy-MM-dd HH:mm:ss");
                        if (eventStartDate <= System.currentTimeMillis() && eventEndDate >= System.currentTimeMillis()) {
                            announcements.add(new Announcement(
                                    items.get(i).getId(),
                                    items.get(i).getTitle(),
                                    items.get(i).getDescription(),
                                    items.get(i).getImageUrl(),
                                    items.get(i).getStartDate(),
                                    items.get(i).getEndDate(),
                                    String.format("%1$s %2$s", items.get(i).getCreator().getFirstName(), items.get(i).getCreator().getLastName()),
                                    items.get(i).getCreator().getDesignation(),
                                    items.get(i).getCreator().getProfilePic()
                            ));
                        }
                    }
                }
            }
            if (events != null) {
                if (events.size() != 0) {
                    for (int i = 0; i < events.size(); i++) {
                        long eventStartDate = DateUtils.parseDateToMillis(events.get(i).getStartDate(), "yyyy-MM-dd HH:mm:ss");
                        long eventEndDate = DateUtils.parseDateToMillis(events.get(i).getEndDate(), "yyyy-MM-dd HH:mm:ss");
                        if (eventStartDate <= System.currentTimeMillis() && eventEndDate >= System.currentTimeMillis()) {
                            announcements.add(new Announcement(
                                    events.get(i).getId(),
                                    events.get(i).getTitle(),
                                    events.get(i).getDescription(),
                                    events.get(i).getImageUrl(),
                                    events.get(i).getStartDate(),
                                    events.get(i).getEndDate(),
                                    String.format("%1$s %2$s", events.get(i).getCreator().getFirstName(), events.get(i).getCreator().getLastName()),
                                    events.get(i).getCreator().getDesignation(),
                                    events.get(i).getCreator().getProfilePic()
                            ));
                        }
                    }
                }
            }
            // The adapter receives the list only after both loops have run, so it is updated once
            // per reply.
            announcementAdapter.setAnnouncements(announcements);
        }

    }

    /**
     * Every reply stops the refresh spinner and clears loading. On "success" the page is appended
     * to posts. On "error" paging stops until the next reset.
     */
    @Override
    public void showPosts(PostsResponse response) {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        loading = false;
        if (response.getStatus().equals("success")) {
            posts.addAll(response.getPosts());
            postAdapter.setPosts(posts);
        } else if (response.getStatus().equals("error")) {
            hasMore = false;
        }
    }

    @Override
    public void showStatus(StatusResponse response) {
        showSnackbar(response.getMessage());
    }

    /**
     * Only the exact message "post deleted" removes the row at deletePosition. The message is
     * shown as a snackbar in every case.
     */
    @Override
    public void showAlert(AlertResponse response) {
        if (response.getMessage().equals("post deleted")) {
            posts.remove(deletePosition);
            postAdapter.notifyDataSetChanged();
        }
        showSnackbar(response.getMessage());
    }

    /**
     * The reply's content is not read. The feed is cleared and reloaded from page 0 so the like
     * shows, and the scroll position is left as it is.
     */
    @Override
    public void showLike(LikeResponse response) {
        hasMore = true;
        page = 0;
        posts.clear();
        postAdapter.notifyDataSetChanged();
        presenter.loadPosts(userId, 0);
    }

    /**
     * keyword is either a link or a user name. Valid URLs open in a viewer app. The logged-in
     * user's own name opens their profile, and any other name opens that user's profile. Any
     * exception is printed and dropped, such as ActivityNotFoundException when no app can open the
     * link.
     */
    @Override
    public void onLinkClick(String keyword) {
        try {
            if (AppUtils.isValidUrl(keyword)) {
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(keyword));
                startActivity(viewIntent);
            } else {
                if (preferences.getString("userName").equals(keyword)) {
                    openFragment(new MyProfileFragment(), true, null);
                } else {
                    Bundle data = new Bundle();
                    data.putString("post_user_name", keyword);
                    openFragment(new UserProfileFragment(), true, data);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Left empty, since the first loads happen in setUpViews.
     */
    @Override
    protected void loadData() {
    }

    public void scrollToTop() {
        layoutManager.smoothScrollToPosition(postList, null, 0);
    }

    /**
     * Disposes the presenter's request subscriptions, so no replies reach this fragment after it
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the reload, so it triggers only one reload. The list then
        // scrolls to the top and starts again from page 0.
        if (preferences.getBoolean("refresh_stream", false)) {
            preferences.putBoolean("refresh_stream", false);
            hasMore = true;
            page = 0;
            posts.clear();
            postAdapter.notifyDataSetChanged();
            scrollToTop();
            presenter.loadPosts(userId, 0);
        }
    }
}
