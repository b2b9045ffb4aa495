/*
 * Holds a liker row's root layout, avatar, name and date views as public fields, plus two stored
 * variables: a PostLike set under id 29 and a PostAuthor set under id 46. Each setter ORs its own
 * bit, 0x1 or 0x2, into the dirty mask, notifies listeners with its id and requests a rebind.
 * invalidateAll uses bit 0x4 for a full pass. executeBindings clears the whole mask and sets no
 * view.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.post.PostAuthor;
import engage.daftarkhwan.data.model.post.PostLike;

/**
 * Binds one member who liked a post. The adapter fills the name, date and avatar; the like and
 * its author are only stored.
 */
public class ItemPostLikePeopleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indexes 1 to 3 match the casts in the private constructor; slot 0, the root, is public
        // here as itemLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.date_text, 3);
    }

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView dateText;

    @Nullable
    private PostLike likesinfo;

    @Nullable
    private PostAuthor userinfo;

    /**
     * Three bits are in use: 0x1 for likes info, 0x2 for user info and 0x4 for a full rebind; the
     * -1 start is replaced by 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemPostLikePeopleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemPostLikePeopleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemLayout = (LinearLayout) bindings[0];
        // Clears the layout tag used to find the root before setRootTag stores this binding.
        this.itemLayout.setTag(null);
        this.avatarImage = (CircleImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.dateText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Two ids are handled by one method; any other id returns false, and a value of the wrong
        // class for its id throws ClassCastException.
        if (29 == variableId) {
            setLikesinfo((PostLike) variable);
        } else if (46 == variableId) {
            setUserinfo((PostAuthor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLikesinfo(@Nullable PostLike likesinfo) {
        this.likesinfo = likesinfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    public void setUserinfo(@Nullable PostAuthor userinfo) {
        this.userinfo = userinfo;
        synchronized (this) {
            // This bit is separate from setLikesinfo's so both changes can be pending at once; for
            // example, calling both setters before a frame leaves 0x3.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
