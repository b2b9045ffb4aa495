/*
 * Fills a list-style ArrayAdapter with invite rows that show a name and an avatar. getView reuses
 * the data binding attached to a recycled view when there is one, and otherwise inflates a new
 * row. The name is set directly on the row and the avatar is loaded with Picasso from the invite's
 * picture URL.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.squareup.picasso.Picasso;

import engage.daftarkhwan.R;
import engage.daftarkhwan.api.model.invites.SelectableInvite;
import engage.daftarkhwan.databinding.ItemUsersDataBinding;

import java.util.List;

public class UsersArrayAdapter extends ArrayAdapter<SelectableInvite> {
    private LayoutInflater inflater;
    /**
     * Used to build the inflater the first time a row is needed.
     */
    private Context context;

    /**
     * Read by position in getView; the same list is also given to the ArrayAdapter superclass.
     */
    private List<SelectableInvite> users;

    public UsersArrayAdapter(Context context, List<SelectableInvite> users) {
        super(context, R.layout.item_users_data, users);
        this.context = context;
        this.users = users;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // The inflater is created on first use and kept for later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        // getBinding finds the binding of a recycled row view; for a new row the view is null, no
        // binding comes back, and the layout is inflated below.
        ItemUsersDataBinding binding = DataBindingUtil.getBinding(view);

        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_users_data, parent, false);
        }

        // With an empty list no data is set, and the bare inflated row is returned.
        if (users.size() != 0) {
            SelectableInvite invite = users.get(position);
            binding.executePendingBindings();
            binding.nameText.setText(invite.getName());
            Picasso.get().load(invite.getPictureUrl()).into(binding.avatarImage);

        }

        return binding.getRoot();
    }

}
