package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.support.design.R;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;

/**
 * Stand-in for the BottomNavigationViewEx of the library of that name, which no registry serves:
 * the support library's BottomNavigationView with switches for its label and shifting behaviour
 * and selection by position, each set through BottomNavigationView's own settings.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    // As the plain view starts: labels shown, the menu shifting when it has more than 3 items.
    private boolean shifting = true;
    private boolean textVisible = true;

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Off: the selected item's label keeps the others' size, so a selection grows nothing. */
    public void enableAnimation(boolean enable) {
        setItemTextAppearanceInactive(R.style.TextAppearance_AppCompat_Caption);
        setItemTextAppearanceActive(enable ? R.style.TextAppearance_AppCompat_Body1
                : R.style.TextAppearance_AppCompat_Caption);
    }

    /** Off: every item keeps its label and an equal width, whatever the number of items. */
    public void enableShiftingMode(boolean enable) {
        shifting = enable;
        showLabels();
    }

    /** Off: a selected item's icon and label don't move sideways. */
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    public void setTextVisibility(boolean visible) {
        textVisible = visible;
        showLabels();
    }

    /** Selects the item at this position as a tap would, so the selection listener hears it. */
    public void setCurrentItem(int position) {
        setSelectedItemId(getMenu().getItem(position).getItemId());
    }

    private void showLabels() {
        setLabelVisibilityMode(!textVisible ? LabelVisibilityMode.LABEL_VISIBILITY_UNLABELED
                : shifting ? LabelVisibilityMode.LABEL_VISIBILITY_AUTO : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }
}
