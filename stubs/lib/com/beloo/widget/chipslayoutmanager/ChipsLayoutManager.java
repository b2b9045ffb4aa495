package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ChipsLayoutManager of the library of that name, which no registry serves: a
 * RecyclerView layout manager that lays its items out left to right in rows, starting a new row
 * where the next item would pass the right edge, and scrolls the rows vertically when they don't
 * fit. Made by newBuilder(context).setOrientation(1).build(); 1, rows, is the orientation it has.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    private int scrolled;
    private int contentHeight;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {

        public Builder setOrientation(int orientation) {
            return this;
        }

        public ChipsLayoutManager build() {
            return new ChipsLayoutManager();
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** A wrap_content list is measured from the rows laid out. */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    /** Lays out every item (chip lists are short), then shows the rows from the scroll offset. */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View chip = recycler.getViewForPosition(i);
            addView(chip);
            measureChildWithMargins(chip, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) chip.getLayoutParams();
            int width = getDecoratedMeasuredWidth(chip) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(chip) + params.topMargin + params.bottomMargin;
            if (x > left && x + width > right) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(chip, x, y, x + width, y + height);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
        contentHeight = y + rowHeight + getPaddingBottom();
        scrolled = Math.max(0, Math.min(scrolled, contentHeight - getHeight()));
        offsetChildrenVertical(-scrolled);
    }

    @Override
    public boolean canScrollVertically() {
        return contentHeight > getHeight();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int by = Math.max(-scrolled, Math.min(dy, Math.max(0, contentHeight - getHeight()) - scrolled));
        offsetChildrenVertical(-by);
        scrolled += by;
        return by;
    }
}
