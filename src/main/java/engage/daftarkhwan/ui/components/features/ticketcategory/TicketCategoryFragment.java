/*
 * Lists ticket categories and routes a tap to the next step of filing a ticket. setupRecyclerView
 * attaches an adapter over an empty list and asks TicketCategoryPresenter to load, and the
 * presenter answers through showCategories, which hands the loaded list to the adapter.
 * onItemClick indexes the same loadedCategories list, puts the category id and name in a bundle
 * under the keys SubmitTicketFragment reads, and opens either the sub-category list or the submit
 * screen. Guest users get a toast instead.
 */
package engage.daftarkhwan.ui.components.features.ticketcategory;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.model.response.ticketcategory.TicketCategoriesResponse;
import engage.daftarkhwan.model.response.ticketcategory.TicketCategory;
import engage.daftarkhwan.listeners.ItemClickListener;
import engage.daftarkhwan.databinding.FragmentTicketCategoriesBinding;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.features.submitticket.SubmitTicketFragment;
import engage.daftarkhwan.ui.components.fragments.ticketsubcategory.TicketSubCategoryFragment;
import engage.daftarkhwan.ui.components.adapters.TicketCategoryAdapter;
import engage.daftarkhwan.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/*****************************************************************
 * Screen listing the ticket categories.
 *
 *********************************************************************/
public class TicketCategoryFragment extends BaseFragment implements ItemClickListener, TicketCategoryContract.TicketCategoryView {

    private final static String TAG = TicketCategoryFragment.class.getSimpleName();
    private FragmentTicketCategoriesBinding binding;
    private TicketCategoryAdapter adapter;
    private TicketCategoryPresenter presenter;
    private View rootView;
    /**
     * Holds the last loaded response list; click positions index into it, so it has to match what
     * the adapter shows.
     */
    private List<TicketCategory> loadedCategories ;
    /**
     * The adapter is built over this empty list before any response arrives.
     */
    private List<TicketCategory> categories;

    /**
     * Sets up the RecyclerView and its adapter and loads the ticket categories.
     */
    private void setupRecyclerView() {
        binding.setPresenter(this);
        categories = new ArrayList<>();
        loadedCategories = new ArrayList<>();

        binding.ticketsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.ticketsRecyclerView.setHasFixedSize(true);

        adapter = new TicketCategoryAdapter(getActivity(), categories, this);
        binding.ticketsRecyclerView.setAdapter(adapter);

        // presenter must already exist here, so initViews has to run before createView.
        presenter.loadCategories();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated and set up once; later calls reuse rootView, so categories load only on the
        // first creation.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_categories, container, false);
            rootView = binding.getRoot();
            setupRecyclerView();
        }

        return rootView;
    }

    @Override
    protected void initViews() {
        presenter = new TicketCategoryPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    @Override
    protected void loadData() {
    }

    /**
     * Opens the sub-category list or the submit screen for the clicked category.
     */
    @Override
    public void onItemClick(int position) {
        if (!AppUtils.isGuestUser()) {
            Bundle bundle = new Bundle();
            bundle.putString("ticket_category_id", loadedCategories.get(position).getId());
            bundle.putString("ticket_category_name", loadedCategories.get(position).getName());

            BaseFragment fragment;
            // A category with a non-null sub-category list goes to TicketSubCategoryFragment with
            // that list; one with null goes straight to SubmitTicketFragment, which then gets no
            // sub-category id and hides its sub-category row.
            if (loadedCategories.get(position).getSubCategories() != null) {
                // The cast needs getSubCategories to return an ArrayList of Parcelable items, or
                // it throws ClassCastException.
                bundle.putParcelableArrayList("ticket_sub_category_array", (ArrayList<? extends Parcelable>) loadedCategories.get(position).getSubCategories());
                fragment = new TicketSubCategoryFragment();
            } else {
                fragment = new SubmitTicketFragment();
            }

            openFragment(fragment, true, bundle);

        } else {
            AppUtils.showToast(getActivity(), getString(R.string.guest_user_restriction));
        }
    }

    /**
     * Shows the loaded categories.
     */
    @Override
    public void showCategories(TicketCategoriesResponse response) {
        loadedCategories = response.getCategories();
        // An empty response leaves the adapter as it was, while loadedCategories still becomes the
        // empty list.
        if (loadedCategories.size() != 0) {
            adapter.setCategories(loadedCategories);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dispose();
    }
}
