/*
 * Turns a view click into a position-aware callback. Each listener is built with a callback and an
 * item position. onClick passes that position and the clicked view to the callback.
 */
package engage.daftarkhwan.clicklistener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener
{
    final ItemClickCallback callback;

    /**
     * Captured once at construction, so it does not follow later moves of the item.
     */
    final int position;

    public PositionClickListener(final ItemClickCallback callback, final int position)
    {
        super();
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(final View view)
    {
        callback.onItemClick(position, view);
    }

    public interface ItemClickCallback
    {
        void onItemClick(int position, View view);
    }
}
