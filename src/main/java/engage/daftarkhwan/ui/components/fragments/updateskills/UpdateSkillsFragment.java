/*
 * Lets the user edit their skill set. Skills passed in the arguments show as removable chips, and
 * a search box queries the server for more through UpdateSkillsPresenter, whose reply fills the
 * suggestion list via showSkills. Tapping a suggestion appends a copy of it to the chips, and
 * tapping a chip's remove icon deletes it. The done icon sends the chip ids in chip order, and the
 * screen closes only when the reply is exactly "Skill set updated".
 */
package engage.daftarkhwan.ui.components.fragments.updateskills;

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
import engage.daftarkhwan.databinding.FragmentUpdateSkillsBinding;
import engage.daftarkhwan.data.model.profile.Skill;
import engage.daftarkhwan.model.remote.skills.SkillsResponse;
import engage.daftarkhwan.model.remote.assign.AssignResponse;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.adapters.RemoveSkillAdapter;
import engage.daftarkhwan.ui.components.adapters.SkillsSearchAdapter;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.PhotoOptions;
import engage.daftarkhwan.dto.userskill.UserSkills;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UpdateSkillsFragment extends BaseFragment implements  ItemViewClickListener, PhotoOptions, SkillsContract.SkillsView{

    private View rootView;
    private FragmentUpdateSkillsBinding binding;
    private ToolBarBinding toolbarBinding;
    private HomeActivity activity;

    private UpdateSkillsPresenter presenter;
    private Bundle arguments;
    /**
     * selectedSkills backs the chips and is edited in place. fetchedSkills is the latest search
     * reply, which suggestion clicks index into. suggestions is only the empty list
     * suggestionAdapter starts on.
     */
    private List<Skill> suggestions, fetchedSkills, selectedSkills;

    private SkillsSearchAdapter suggestionAdapter;
    private RemoveSkillAdapter skillAdapter;
    /**
     * Kept so a repeated watchSearch call and onDestroy can stop the running watcher.
     */
    private DisposableObserver<TextViewAfterTextChangeEvent> searchObserver;


    // Searches once typing pauses; the results list is shown only for queries longer than one character.
    private void watchSearch(final EditText editText) {

        // Without this, a second call would leave two watchers, and each pause in typing would
        // search twice.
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
                // One character or an empty box hides the suggestions without a request. The
                // earlier reply stays in the adapter.
                if (editText.getText().length() > 1){
                    binding.suggestionsRecyclerView.setVisibility(View.VISIBLE);
                    presenter.fetchSkills(editText.getText().toString());
                }else{
                    binding.suggestionsRecyclerView.setVisibility(View.GONE);
                }
            }
        };

        // Fires 500 ms after the last change, with only the final text: "ja" then "jav" typed
        // quickly produce one search for "jav". observeOn puts onNext on the main thread, so it
        // can touch the views.
        RxTextView.afterTextChangeEvents(editText)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchObserver);
    }

    private void setupViews() {
        suggestions = new ArrayList<>();
        fetchedSkills = new ArrayList<>();
        selectedSkills = new ArrayList<>();

        arguments = getArguments();
        if (arguments != null) {
            // Replaces the empty list with the passed-in skills. skillAdapter is built on this
            // list, and onItemClick edits it in place.
            selectedSkills = arguments.getParcelableArrayList("skills");
        }

        // Both adapters exist before watchSearch runs, so a search reply always finds
        // suggestionAdapter ready.
        suggestionAdapter = new SkillsSearchAdapter(suggestions, this);
        skillAdapter = new RemoveSkillAdapter(selectedSkills, this);

        watchSearch(binding.searchEditText);

        binding.suggestionsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.suggestionsRecyclerView.setHasFixedSize(true);
        binding.suggestionsRecyclerView.setAdapter(suggestionAdapter);

        binding.skillsRecyclerView.setHasFixedSize(true);
        binding.skillsRecyclerView.setLayoutManager(ChipsLayoutManager.newBuilder(getActivity())
                .setOrientation(1)
                .build());
        binding.skillsRecyclerView.setNestedScrollingEnabled(false);
        binding.skillsRecyclerView.setAdapter(skillAdapter);
    }

    /**
     * The user name comes from the login preferences.
     */
    private void saveSkills(){
        activity.hideKeyboard(getActivity());

        UserSkills userSkills = new UserSkills();
        userSkills.setUserName(AppPreferences.getLoginPrefs().getString("userName"));

        ArrayList<String> skillIds = new ArrayList<>();
        for (int i = 0; i < selectedSkills.size(); i ++) {
            skillIds.add(selectedSkills.get(i).getId());
        }
        // An empty chip list is still sent, as an empty id list; a skill added twice is sent
        // twice.
        userSkills.setSkillSet(skillIds);

        presenter.updateSkills(userSkills);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built once and cached, so a return from the back stack reuses the view, the chips and
        // the watcher.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_skills, container, false);
            rootView = binding.getRoot();
            setupViews();
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        presenter= new UpdateSkillsPresenter();
        presenter.attachView(this);
        setPresenter(presenter);

    }

    @Override
    public void onItemClick(View view, int position) {
        // The remove icon belongs to a chip, so position indexes selectedSkills there; any other
        // view is a suggestion row indexing fetchedSkills.
        if (view.getId() == R.id.remove_skill_image_view) {
            selectedSkills.remove(position);
        }else {
            // Only id and name are copied into a new Skill, so replacing fetchedSkills later
            // leaves the chips as they are. The same suggestion tapped twice appears twice.
            Skill skill = new Skill();
            skill.setId(fetchedSkills.get(position).getId());
            skill.setName(fetchedSkills.get(position).getName());
            selectedSkills.add(skill);
        }
        // One full redraw covers both the removal and the append case.
        skillAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSkills(SkillsResponse skillsList) {
        // A reply with no list keeps the earlier fetchedSkills, so clicks still match the rows
        // shown.
        if (skillsList.getSkills() != null) {
            fetchedSkills = skillsList.getSkills();
            suggestionAdapter.setSkills(fetchedSkills);
        }
    }

    @Override
    public void showAssignResult(AssignResponse successMessage) {
        // Every message is shown. Only the exact text "Skill set updated" also goes back, after
        // 150 ms.
        showSnackbar(successMessage.getMessage());
        if (successMessage.getMessage().equals("Skill set updated")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.onBackPressed();
                }
            }, 150L);
        }
    }

    @Override
    protected void loadData() {
        activity = (HomeActivity) getActivity();

        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.setSupportActionBar(toolbarBinding.toolbar);
        activity.showToolbar(toolbarBinding.toolbar, false);

        toolbarBinding.toolbarTitleTextView.setText("Update Skills");
        toolbarBinding.toolbarLeftImageView.setImageResource(R.drawable.ic_arrow_back_black_24px);
        toolbarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.hideKeyboard(getActivity());
                activity.onBackPressed();
            }
        });

        // The notification slot becomes the done checkmark that saves, and the wallet icon is
        // hidden with GONE so it takes no space.
        toolbarBinding.notificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.baseline_done_24px));
        toolbarBinding.notificationImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSkills();
            }
        });

        toolbarBinding.walletImageView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the search watcher and cancels any skill search or save still in flight.
        searchObserver.dispose();
        presenter.dispose();
    }
}
