package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the view-binding interface of the Android build tools (androidx viewbinding), which
 * no registry serves under this name; the data-binding runtime's ViewDataBinding implements it.
 */
public interface ViewBinding {

    View getRoot();
}
