/*
 * Abstract base holding the announcement views and the bindable fragment. A concrete binding
 * passes the views in through the constructor and implements setAnnouncement to store the fragment
 * and schedule a rebind.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import engage.daftarkhwan.ui.components.main.announcement.AnnouncementFragment;

/**
 * Views of one announcement shown in full: title, time, description and who made it.
 */
public abstract class AnnouncementItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView announDesc;

    @NonNull
    public final TextView announTitle;

    @NonNull
    public final TextView createdPersonName;

    @NonNull
    public final ImageView createdPersonPic;

    @NonNull
    public final TextView createdTime;

    @Bindable
    protected AnnouncementFragment announcement;

    /**
     * Each view goes into the same-named field. Four arguments are TextViews, so swapping two of
     * them compiles but puts the wrong view in a field.
     */
    protected AnnouncementItemBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                          TextView announDesc, TextView announTitle, TextView createdPersonName,
                                          ImageView createdPersonPic, TextView createdTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.announDesc = announDesc;
        this.announTitle = announTitle;
        this.createdPersonName = createdPersonName;
        this.createdPersonPic = createdPersonPic;
        this.createdTime = createdTime;
    }

    /**
     * The implementation is expected to store the value in announcement and request a rebind.
     */
    public abstract void setAnnouncement(@Nullable AnnouncementFragment announcement);
}
