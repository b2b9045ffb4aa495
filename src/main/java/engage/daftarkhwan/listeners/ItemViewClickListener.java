package engage.daftarkhwan.listeners;

import android.view.View;

/**
 * Reports a tap inside a row: the tapped view, whose id tells the action, and the row position.
 */
public interface ItemViewClickListener {

    void onItemClick(View view, int position);
}
