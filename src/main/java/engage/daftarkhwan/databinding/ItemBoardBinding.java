/*
 * Binds a board post row. Slot 0 holds the root, slots 1 to 3 the three tagged text views, and
 * slots 4 to 14 eleven views found by id that the adapter reaches through public fields. Two
 * variables feed the text. The post, id 25 and bit 0x1, gives the like and comment counts. The
 * author, id 46 and bit 0x2, gives the name. invalidateAll sets bit 0x4. executeBindings copies
 * and clears the flags, then rewrites only the group whose own bit or the full-rebind bit is set,
 * so a new author leaves the counts untouched.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tylersuehr.socialtextview.SocialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.post.Post;
import engage.daftarkhwan.data.model.post.PostAuthor;

import io.github.ponnamkarthik.richlinkpreview.RichLinkView;

/**
 * Binds one post of the board. The author's name and the like and comment counts come from the
 * bound post and author; the adapter fills the rest and listens to the clicks.
 */
public class ItemBoardBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 4 because 1 to 3 hold the tagged name and count views; the order must
        // match the casts in the private constructor.
        sViewsWithIds.put(R.id.post_profile_pic, 4);
        sViewsWithIds.put(R.id.date_text, 5);
        sViewsWithIds.put(R.id.menu_button, 6);
        sViewsWithIds.put(R.id.post_text, 7);
        sViewsWithIds.put(R.id.see_more_button, 8);
        sViewsWithIds.put(R.id.link_preview, 9);
        sViewsWithIds.put(R.id.image_placeholder, 10);
        sViewsWithIds.put(R.id.posted_image, 11);
        sViewsWithIds.put(R.id.post_like_image_view, 12);
        sViewsWithIds.put(R.id.comment_constraint_layout, 13);
        sViewsWithIds.put(R.id.share_constraint_layout, 14);
    }

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    public final TextView authorNameText;

    @NonNull
    public final TextView likesCountText;

    @NonNull
    public final TextView commentsCountText;

    @NonNull
    public final CircleImageView authorAvatarImage;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView menuButton;

    @NonNull
    public final SocialTextView postText;

    @NonNull
    public final Button seeMoreButton;

    @NonNull
    public final RichLinkView linkPreview;

    @NonNull
    public final View imagePlaceholder;

    @NonNull
    public final ImageView postImage;

    @NonNull
    public final ImageView likeButton;

    @NonNull
    public final ImageView commentButton;

    @NonNull
    public final ImageView shareButton;

    @Nullable
    private Post topic;

    @Nullable
    private PostAuthor userinfo;

    private long mDirtyFlags = -1L;

    public ItemBoardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus the three tagged views plus the eleven id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ItemBoardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.authorNameText = (TextView) bindings[1];
        // Only the root and the three text views bound by expressions carry binding tags to clear;
        // the views found by id keep theirs.
        this.authorNameText.setTag(null);
        this.likesCountText = (TextView) bindings[2];
        this.likesCountText.setTag(null);
        this.commentsCountText = (TextView) bindings[3];
        this.commentsCountText.setTag(null);
        this.authorAvatarImage = (CircleImageView) bindings[4];
        this.dateText = (TextView) bindings[5];
        this.menuButton = (ImageView) bindings[6];
        this.postText = (SocialTextView) bindings[7];
        this.seeMoreButton = (Button) bindings[8];
        this.linkPreview = (RichLinkView) bindings[9];
        this.imagePlaceholder = (View) bindings[10];
        this.postImage = (ImageView) bindings[11];
        this.likeButton = (ImageView) bindings[12];
        this.commentButton = (ImageView) bindings[13];
        this.shareButton = (ImageView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the bit above both variable bits, so both masks in executeBindings (0x5 and
            // 0x6) include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 25 and 46 match the ids the setters pass to notifyPropertyChanged; an unknown id returns
        // false and changes nothing.
        if (25 == variableId) {
            setTopic((Post) variable);
        } else if (46 == variableId) {
            setUserinfo((PostAuthor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTopic(@Nullable Post topic) {
        this.topic = topic;
        synchronized (this) {
            // OR keeps any author or full-rebind bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setUserinfo(@Nullable PostAuthor userinfo) {
        this.userinfo = userinfo;
        synchronized (this) {
            // A bit separate from the post's lets executeBindings update the name alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset under the lock, so a setter call during this pass marks a fresh bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Post topic = this.topic;
        PostAuthor userinfo = this.userinfo;
        // 0x5 is the post (0x1) or a full rebind (0x4); missing counts show as 0.
        if ((dirtyFlags & 0x5L) != 0) {
            Integer likeCount = null;
            Integer commentsCount = null;
            if (topic != null) {
                likeCount = topic.getLikesCount();
                commentsCount = topic.getCommentsCount();
            }
            // safeUnbox turns a null count into 0, so a null post shows "0" for both counts; likes
            // of 12 show as "12".
            TextViewBindingAdapter.setText(this.likesCountText, String.valueOf(ViewDataBinding.safeUnbox(likeCount)));
            TextViewBindingAdapter.setText(this.commentsCountText, String.valueOf(ViewDataBinding.safeUnbox(commentsCount)));
        }
        // 0x6 is the author (0x2) or a full rebind: "first last".
        if ((dirtyFlags & 0x6L) != 0) {
            String userinfoFirstName = null;
            String userinfoLastName = null;
            if (userinfo != null) {
                userinfoFirstName = userinfo.getFirstName();
                userinfoLastName = userinfo.getLastName();
            }
            TextViewBindingAdapter.setText(this.authorNameText, userinfoFirstName + " " + userinfoLastName);
        }
    }
}
