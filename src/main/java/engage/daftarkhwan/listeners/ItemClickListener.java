package engage.daftarkhwan.listeners;

/**
 * Reports a tapped row by its adapter position.
 */
public interface ItemClickListener {

    void onItemClick(int position);
}
