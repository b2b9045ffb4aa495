/*
 * Holds the tab layout and view pager as non-null public fields, set once by the subclass
 * constructor in tabs-then-pager order; it declares no bindable variables.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.View;

import engage.daftarkhwan.custom.views.CustomViewPager;

public abstract class TabPagerBindingBase extends ViewDataBinding {
    
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final CustomViewPager viewPager;
    
    protected TabPagerBindingBase(final DataBindingComponent bindingComponent, final View root, final int localFieldCount, final TabLayout tabLayout, final CustomViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
