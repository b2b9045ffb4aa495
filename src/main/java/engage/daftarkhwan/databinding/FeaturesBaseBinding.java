/*
 * Declares the features screen's views as public final fields that the subclass constructor sets
 * once, plus a bindable mCallbacks that holds a FeaturesFragment. Subclasses must implement
 * setCallbacks to store that fragment, and the constructor passes the component, root and local
 * field count to ViewDataBinding.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import engage.daftarkhwan.ui.components.features.FeaturesFragment;

public abstract class FeaturesBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView featuresHeader;

    @NonNull
    public final RecyclerView featuresRecyclerView;

    @NonNull
    public final Spinner featuresSpinner;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Spinner locationsSpinner;

    @NonNull
    public final TextView noFeedTextView;

    @Bindable
    protected FeaturesFragment mCallbacks;

    protected FeaturesBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView featuresHeader, RecyclerView featuresRecyclerView, Spinner featuresSpinner, Guideline guideline, Spinner locationsSpinner, TextView noFeedTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.featuresHeader = featuresHeader;
        this.featuresRecyclerView = featuresRecyclerView;
        this.featuresSpinner = featuresSpinner;
        this.guideline = guideline;
        this.locationsSpinner = locationsSpinner;
        this.noFeedTextView = noFeedTextView;
    }

    /**
     * Subclasses store the fragment here; null is allowed and clears it.
     */
    public abstract void setCallbacks(@Nullable FeaturesFragment callbacks);
}
