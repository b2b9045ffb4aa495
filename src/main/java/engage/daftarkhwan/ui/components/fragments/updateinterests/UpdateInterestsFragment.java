/*
 * Lets the user edit their interests. The current interests arrive in the arguments and show as
 * removable chips, and a search box looks up more interests on the server. Typing feeds debounced
 * queries to UpdateInterestsPresenter, whose reply fills the suggestion list through
 * showInterests. Tapping a suggestion appends a copy to the chips, and tapping a chip's remove
 * icon drops it. The done icon sends the chip ids to the server, and a reply of exactly "Interests
 * updated" leaves the screen.
 */
package engage.daftarkhwan.ui.components.fragments.updateinterests;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

import engage.daftarkhwan.R;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.databinding.FragmentUpdateInterestsBinding;
import engage.daftarkhwan.data.model.interest.Interest;
import engage.daftarkhwan.model.remote.assign.AssignResponse;
import engage.daftarkhwan.data.model.interestlist.InterestsResponse;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.adapters.InterestSearchAdapter;
import engage.daftarkhwan.ui.components.adapters.RemoveInterestAdapter;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.PhotoOptions;
import engage.daftarkhwan.dto.userinterest.UserInterests;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UpdateInterestsFragment extends BaseFragment implements  ItemViewClickListener, PhotoOptions, InterestsContract.InterestsView{


    private View rootView;
    private FragmentUpdateInterestsBinding binding;
    private ToolBarBinding toolbarBinding;
    private HomeActivity activity;

    private UpdateInterestsPresenter presenter;
    private Bundle arguments;
    /**
     * interests backs the chips and is edited in place. searchResults is the latest server reply,
     * and suggestion clicks index into it. suggestions is only the empty starting list of
     * suggestionAdapter.
     */
    private List<Interest> suggestions, searchResults, interests;

    private InterestSearchAdapter suggestionAdapter;
    private RemoveInterestAdapter interestAdapter;
    /**
     * Kept so watchSearch can drop an earlier watcher and onDestroy can stop the current one.
     */
    private DisposableObserver<TextViewAfterTextChangeEvent> searchObserver;

    // Searches once typing pauses; the results list is shown only for queries longer than one character.
    private void watchSearch(final EditText editText) {

        // Disposing an earlier watcher keeps a second call from running two searches per pause in
        // typing.
        if (searchObserver != null) {
            searchObserver.dispose();
        }
        searchObserver = new DisposableObserver<TextViewAfterTextChangeEvent>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(TextViewAfterTextChangeEvent event) {
                // A single character or an empty box hides the suggestions and sends no request.
                // The list keeps the earlier reply.
                if (editText.getText().length() > 1){
                    binding.suggestionsRecyclerView.setVisibility(View.VISIBLE);
                    presenter.fetchInterests(editText.getText().toString());
                }else{
                    binding.suggestionsRecyclerView.setVisibility(View.GONE);
                }
            }
        };

        // debounce emits only after 500 ms with no new change, and only the latest text: typing
        // "d", "de", "des" quickly yields one event, so "des" is searched once. observeOn brings
        // onNext back to the main thread, where the view visibility can be changed.
        RxTextView.afterTextChangeEvents(editText)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchObserver);
    }

    private void setupViews() {
        suggestions = new ArrayList<>();
        searchResults = new ArrayList<>();
        interests = new ArrayList<>();
        arguments = getArguments();
        if (arguments != null) {
            // Replaces the empty list with the one passed in. onItemClick later edits this
            // same list and then notifies interestAdapter.
            interests = arguments.getParcelableArrayList("interests");
        }

        watchSearch(binding.searchEditText);

        // Starts on an empty list; each later reply arrives through setItems.
        suggestionAdapter = new InterestSearchAdapter(suggestions, this);

        binding.suggestionsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.suggestionsRecyclerView.setHasFixedSize(true);
        binding.suggestionsRecyclerView.setAdapter(suggestionAdapter);

        //interests

        interestAdapter = new RemoveInterestAdapter(interests, this);

        binding.interestsRecyclerView.setHasFixedSize(true);
        binding.interestsRecyclerView.setLayoutManager(ChipsLayoutManager.newBuilder(getActivity())
                .setOrientation(1)
                .build());
        binding.interestsRecyclerView.setNestedScrollingEnabled(false);
        binding.interestsRecyclerView.setAdapter(interestAdapter);
    }

    /**
     * The user name comes from the login preferences. An empty chip list is still sent, as an
     * empty id list.
     */
    private void saveInterests(){
        activity.hideKeyboard(getActivity());

        UserInterests userInterests = new UserInterests();
        userInterests.setUserName(AppPreferences.getLoginPrefs().getString("userName"));

        ArrayList<String> interestIds = new ArrayList<>();
        // Sends ids only. The order follows the chips, and an interest added twice is sent twice.
        for (int i = 0; i < interests.size(); i ++) {
            interestIds.add(interests.get(i).getId());
        }
        userInterests.setInterests(interestIds);

        presenter.updateInterests(userInterests);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once and cached, so a return from the back stack reuses the view, the chips and
        // the search watcher without rerunning setupViews.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_interests, container, false);
            rootView = binding.getRoot();
            setupViews();
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        presenter = new UpdateInterestsPresenter();
        presenter.attachView(this);
        setPresenter(presenter);

    }

    @Override
    public void onItemClick(View view, int position) {
        // A click on the remove icon comes from a chip and any other view from a suggestion row,
        // so position indexes interests in the first case and searchResults in the second.
        if (view.getId() == R.id.remove_interest_image_view) {
            interests.remove(position);
        }else {
            // The new Interest copies only id and name, so a later reply replacing searchResults
            // leaves the chips untouched. Tapping the same suggestion twice adds it twice.
            Interest interest = new Interest();
            interest.setId(searchResults.get(position).getId());
            interest.setName(searchResults.get(position).getName());
            interests.add(interest);
        }
        // One full redraw covers both a removal and an append.
        interestAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAssignResult(AssignResponse successMessage) {
        showSnackbar(successMessage.getMessage());
        // Every message is shown. Only the exact text "Interests updated" also goes back, 150 ms
        // later, through a Handler on the current thread.
        if (successMessage.getMessage().equals("Interests updated")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.onBackPressed();
                }
            }, 150L);
        }
    }

    @Override
    public void showInterests(InterestsResponse interestsList) {
        // A reply without a list keeps the earlier results, so suggestion clicks still index into
        // what the adapter last received.
        if (interestsList.getInterests() != null) {
            searchResults = interestsList.getInterests();
            suggestionAdapter.setItems(searchResults);
        }
    }

    @Override
    protected void loadData() {
        activity = (HomeActivity) getActivity();

        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.setSupportActionBar(toolbarBinding.toolbar);
        activity.showToolbar(toolbarBinding.toolbar, false);

        toolbarBinding.toolbarTitleTextView.setText("Update Interests");
        toolbarBinding.toolbarLeftImageView.setImageResource(R.drawable.ic_arrow_back_black_24px);
        toolbarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.hideKeyboard(getActivity());
                activity.onBackPressed();
            }
        });

        // The notification slot is reused as a done checkmark that saves. The wallet icon uses
        // GONE, so it takes no space.
        toolbarBinding.notificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.baseline_done_24px));
        toolbarBinding.notificationImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInterests();
            }
        });

        toolbarBinding.walletImageView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the search watcher and cancels the presenter's pending search and save requests.
        searchObserver.dispose();
        presenter.dispose();
    }
}
