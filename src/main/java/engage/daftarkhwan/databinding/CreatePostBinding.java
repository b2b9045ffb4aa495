/*
 * Binds the create-post layout: it maps the layout's views onto the fields of
 * CreatePostBaseBinding, attaches four click listeners, and forwards each click to the
 * EditPostFragment held in mCallbacks. Construction runs mapBindings, clears the lookup tags on
 * the tagged views, creates the listeners and then calls invalidateAll, so the first
 * executeBindings pass attaches the listeners. mDirtyFlags is shared state read and written under
 * synchronized(this). Bit 0x1 marks a new callbacks value and bit 0x2 a full invalidation. Clicks
 * read mCallbacks at the moment they happen, so replacing the callbacks later needs no
 * re-attachment of listeners.
 */
package engage.daftarkhwan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import engage.daftarkhwan.R;
import engage.daftarkhwan.clicklistener.PositionClickListener;
import engage.daftarkhwan.ui.components.upload.EditPostFragment;

public class CreatePostBinding extends CreatePostBaseBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final android.util.SparseIntArray
            sViewsWithIds;

    static {
        includes = null;
        // Maps each view ID without a binding expression to its slot in the bindings array. Slots
        // 0 to 4 are absent because mapBindings finds those views through their binding tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_relative_layout, 5);
        sViewsWithIds.put(R.id.imageView4, 6);
        sViewsWithIds.put(R.id.imageView5, 7);
        sViewsWithIds.put(R.id.textView, 8);
        sViewsWithIds.put(R.id.post_profile_pic, 9);
        sViewsWithIds.put(R.id.input_relative_layout, 10);
        sViewsWithIds.put(R.id.description_edit_text, 11);
        sViewsWithIds.put(R.id.richLinkView, 12);
        sViewsWithIds.put(R.id.remove_image_layout, 13);
        sViewsWithIds.put(R.id.post_image, 14);
        sViewsWithIds.put(R.id.name_text_view, 15);
        sViewsWithIds.put(R.id.image_crop_layout, 16);
        sViewsWithIds.put(R.id.imageview, 17);
    }

    /**
     * Every bit starts set, so hasPendingBindings reports true before the first pass;
     * invalidateAll in the constructor then replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    @NonNull
    private final RelativeLayout mboundView0;

    public CreatePostBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
                             @NonNull View root) {
        // 18 is the length of the bindings array, one slot for each index 0 to 17 used below;
        // mapBindings fills it by walking root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                18,
                includes, sViewsWithIds));
    }

    private CreatePostBinding(android.databinding.DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        // Each slot index must agree with sViewsWithIds or with the layout's binding tags, and the
        // argument order must match the base constructor; a wrong index throws ClassCastException,
        // or binds the wrong view when the types happen to match.
        super(bindingComponent, root, 0,
                (android.widget.RelativeLayout) bindings[2],
                (android.widget.RelativeLayout) bindings[5],
                (android.widget.Button) bindings[4],
                (android.widget.ImageView) bindings[3],
                (engage.daftarkhwan.custom.views.CustomAutoCompleteView) bindings[11],
                (android.widget.RelativeLayout) bindings[16],


                (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[7],
                (com.fenchtose.nocropper.CropperView) bindings[17],
                (android.widget.RelativeLayout) bindings[10],
                (android.widget.TextView) bindings[15],
                (android.widget.ImageView) bindings[14],
                (de.hdodenhof.circleimageview.CircleImageView) bindings[9],
                (android.widget.RelativeLayout) bindings[13],
                (io.github.ponnamkarthik.richlinkpreview.RichLinkView) bindings[12],
                (android.widget.Button) bindings[1],
                (android.widget.TextView) bindings[8]);
        // Clears the binding tags that mapBindings used to locate these views.
        this.addLayout.setTag(null);
        this.cameraButton.setTag(null);
        this.imageOptions.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        // Sets bit 0x2 and schedules the first executeBindings, which attaches the four listeners
        // created just above.
        invalidateAll();
    }

    /**
     * Routes a click by its source number to the matching EditPostFragment method. If no callbacks
     * object is set, the click is ignored, and a number outside 1 to 4 matches no case and does
     * nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        // localize variables for thread safety
        // callbacks
        switch (sourceId) {
            case 1: {
                EditPostFragment callback = mCallbacks;
                // callback != null
                if (callback != null) {
                    // callback invocation

                    callback.onStatusClick();


                }
                break;
            }
            case 4: {
                EditPostFragment callback = mCallbacks;
                // callback != null
                if (callback != null) {
                    // callback invocation

                    callback.onCameraButtonClick();


                }
                break;
            }
            case 2: {
                EditPostFragment callback = mCallbacks;
                // callback != null
                if (callback != null) {
                    // callback invocation

                    callback.onAddLayoutClick();


                }
                break;
            }
            case 3: {
                EditPostFragment callback = mCallbacks;
                // callback != null
                if (callback != null) {
                    // callback invocation

                    callback.onImageOptionsClick();


                }
                break;
            }
        }
    }

    /**
     * Stores the fragment, sets bit 0x1 under the lock, reports the property change and schedules
     * a rebind. That rebind does not attach listeners again because bit 0x2 stays clear, and it
     * does not need to, since each click reads mCallbacks afresh.
     */
    @Override
    public void setCallbacks(@Nullable EditPostFragment Callbacks) {
        this.mCallbacks = Callbacks;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 16 is the binding id of the callbacks variable
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Takes and clears the flags under the lock, so a change made during this pass schedules
     * another pass. Listeners are attached only when bit 0x2 is set: flags of 0x3 attach all four,
     * while 0x1 alone from setCallbacks changes no view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Callbacks
        EditPostFragment Callbacks = mCallbacks;

        if ((dirtyFlags & 0x2L) != 0) {
            this.addLayout.setOnClickListener(mCallback2);
            this.cameraButton.setOnClickListener(mCallback4);
            this.imageOptions.setOnClickListener(mCallback3);
            this.status.setOnClickListener(mCallback1);
        }
    }

    /**
     * Returns true while any bit is set, including the initial -1 and a lone 0x1 from
     * setCallbacks.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the flags instead of ORing them in, so a pending 0x1 disappears; this has no
     * effect because executeBindings only tests 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Accepts only variable id 16 and casts the value to EditPostFragment, so a value of any other
     * type throws ClassCastException, while null clears the callbacks. Any other id returns false
     * and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setCallbacks((EditPostFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The binding is built with a local field count of 0, so no observed field exists and this
     * always reports that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
