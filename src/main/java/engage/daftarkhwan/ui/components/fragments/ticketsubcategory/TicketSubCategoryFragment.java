/*
 * Shows the sub-categories of one ticket category as a vertical list and opens
 * SubmitTicketFragment when one is tapped, passing along both the category and the chosen
 * sub-category. The list, the category id and the category name are all read from the fragment
 * arguments, once, when the view is first built. loadData installs a fresh toolbar on
 * HomeActivity, and onResume writes the category name into its title.
 */
package engage.daftarkhwan.ui.components.fragments.ticketsubcategory;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.listeners.ItemClickListener;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.databinding.FragmentTicketSubCategoryBinding;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.features.submitticket.SubmitTicketFragment;
import engage.daftarkhwan.ui.components.adapters.TicketSubCategoryAdapter;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.data.model.ticketcategory.TicketSubCategory;

import java.util.List;

/**
 * Serves as its own row click listener and as the layout's presenter variable;
 * TicketSubCategoryPresenter holds no data for it.
 */
public class TicketSubCategoryFragment extends BaseFragment implements ItemClickListener, TicketSubCategoryView {

    private View rootView;
    private FragmentTicketSubCategoryBinding binding;
    private ToolBarBinding toolbarBinding;
    private HomeActivity activity;

    private TicketSubCategoryPresenter presenter;
    private Bundle arguments;
    private List<TicketSubCategory> subCategories;
    private TicketSubCategoryAdapter adapter;
    private String categoryId;
    private String categoryName;

    /**
     * Runs only from createView. Without arguments, subCategories and adapter stay null, so the
     * list gets no adapter and shows no rows.
     */
    private void setupRecyclerView() {
        arguments = getArguments();
        if (arguments != null) {
            subCategories = arguments.getParcelableArrayList("ticket_sub_category_array");
            categoryId = arguments.getString("ticket_category_id");
            categoryName = arguments.getString("ticket_category_name");

            adapter = new TicketSubCategoryAdapter(getContext(), subCategories, this);
        }
        binding.setPresenter(this);
        binding.ticketsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.ticketsRecyclerView.setHasFixedSize(true);
        binding.ticketsRecyclerView.setAdapter(adapter);
    }
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached. When the fragment comes back from the back stack, the same
        // view, list and arguments are reused and setupRecyclerView does not run again.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_sub_category, container, false);
            rootView = binding.getRoot();
            setupRecyclerView();
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        presenter = new TicketSubCategoryPresenter();
        presenter.attachView(this);
        setPresenter(presenter);

    }

    @Override
    public void onItemClick(int position) {
        Bundle args = new Bundle();
        args.putString("ticket_category_id", categoryId);
        args.putString("ticket_category_name", categoryName);
        // position indexes subCategories, the same list the adapter was built on. For example, a
        // tap on the third row sends the id and name of subCategories.get(2).
        args.putString("ticket_sub_category_id", subCategories.get(position).getId());
        args.putString("ticket_sub_category_name", subCategories.get(position).getName());

        openFragment(new SubmitTicketFragment(), true, args);
    }


    @Override
    protected void loadData() {
        activity = (HomeActivity) getActivity();

        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.setSupportActionBar(toolbarBinding.toolbar);
        activity.showToolbar(toolbarBinding.toolbar, false);

        toolbarBinding.toolbarLeftImageView.setImageResource(R.drawable.ic_arrow_back_black_24px);
        toolbarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.hideKeyboard(getActivity());
                activity.onBackPressed();
            }
        });

        // INVISIBLE hides the wallet and notification icons but keeps their space in the toolbar.
        toolbarBinding.walletImageView.setVisibility(View.INVISIBLE);
        toolbarBinding.notificationImageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadData sets no title on the toolbar it builds, so the title is written here on every
        // resume. It is null when no arguments were given.
        toolbarBinding.toolbarTitleTextView.setText(categoryName);

    }
}
