package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.View;

import engage.daftarkhwan.custom.views.CustomViewPager;

/**
 * Holds the tab strip and the custom pager of the tab pager layout. This layout declares no
 * variables, so the base adds no bindable field.
 */
public abstract class TabPagerBindingBase extends ViewDataBinding {
    
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final CustomViewPager viewPager;
    
    protected TabPagerBindingBase(final DataBindingComponent dataBindingComponent, final View view, final int n, final TabLayout tabLayout, final CustomViewPager viewPager) {
        super(dataBindingComponent, view, n);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
