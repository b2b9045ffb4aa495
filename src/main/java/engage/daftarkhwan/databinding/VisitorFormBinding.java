/*
 * Holds the visitor invitation form's views so other code can reach them by field, plus the
 * fragment that handles the form's clicks. Five text inputs each pair a CustomTextInputLayout with
 * a TextInputEditText. Alongside them are a date text and icon, a time list, a scroll view, a back
 * icon and a submit button. Subclasses find these views, pass them through the constructor in its
 * fixed parameter order, and implement setHandler to store the fragment in mHandler.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import engage.daftarkhwan.custom.views.CustomTextInputLayout;
import engage.daftarkhwan.ui.components.invitevisitor.InviteVisitorFragment;

public abstract class VisitorFormBinding extends ViewDataBinding {

    /**
     * Receives the form's back, date and submit clicks. While it is null, those clicks do
     * nothing.
     */
    @Bindable
    protected InviteVisitorFragment mHandler;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final CustomTextInputLayout purposeLayout;

    @NonNull
    public final CustomTextInputLayout companyLayout;

    @NonNull
    public final CustomTextInputLayout emailLayout;

    @NonNull
    public final CustomTextInputLayout mobileLayout;

    @NonNull
    public final CustomTextInputLayout nameLayout;

    @NonNull
    public final TextInputEditText purposeEdit;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ImageView dateIcon;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final RecyclerView timeRecycler;

    @NonNull
    public final TextInputEditText companyEdit;

    @NonNull
    public final TextInputEditText emailEdit;

    @NonNull
    public final TextInputEditText mobileEdit;

    @NonNull
    public final TextInputEditText nameEdit;

    /**
     * Parameter order differs from field order in places: the purpose edit comes before the scroll
     * view, and the other edits come after the time list. Callers must keep this exact order,
     * because several parameters share a type and a swap would still compile.
     */
    protected VisitorFormBinding(DataBindingComponent bindingComponent, View root,
                                 int localFieldCount, ImageView backIcon, TextView dateText,
                                 CustomTextInputLayout purposeLayout, CustomTextInputLayout companyLayout,
                                 CustomTextInputLayout emailLayout, CustomTextInputLayout mobileLayout,
                                 CustomTextInputLayout nameLayout, TextInputEditText purposeEdit,
                                 ScrollView scrollView, ImageView dateIcon, Button submitButton,
                                 RecyclerView timeRecycler, TextInputEditText companyEdit,
                                 TextInputEditText emailEdit, TextInputEditText mobileEdit,
                                 TextInputEditText nameEdit) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.dateText = dateText;
        this.purposeLayout = purposeLayout;
        this.companyLayout = companyLayout;
        this.emailLayout = emailLayout;
        this.mobileLayout = mobileLayout;
        this.nameLayout = nameLayout;
        this.purposeEdit = purposeEdit;
        this.scrollView = scrollView;
        this.dateIcon = dateIcon;
        this.submitButton = submitButton;
        this.timeRecycler = timeRecycler;
        this.companyEdit = companyEdit;
        this.emailEdit = emailEdit;
        this.mobileEdit = mobileEdit;
        this.nameEdit = nameEdit;
    }

    /**
     * Implementations store the fragment and schedule a rebind. The click listeners read the
     * fragment when each click arrives.
     */
    public abstract void setHandler(@Nullable InviteVisitorFragment fragment);
}
