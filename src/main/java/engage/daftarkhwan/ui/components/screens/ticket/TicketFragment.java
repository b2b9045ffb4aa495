/*
 * Shows one support ticket with its replies and lets the user post a reply. The presenter is built
 * in initViews, and createView builds the view once, reads the ticket id and asks for the replies;
 * showReplies fills the header and the chat list. A reply goes through onSendMessageClick to the
 * presenter, and onReplySent clears the box and loads the whole ticket again. All three calls use
 * the ticket id read at setup.
 */
package engage.daftarkhwan.ui.components.screens.ticket;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.ticket.Ticket;
import engage.daftarkhwan.data.response.ticketreplies.TicketRepliesResponse;
import engage.daftarkhwan.data.response.ticketreply.TicketReplyResponse;
import engage.daftarkhwan.databinding.TicketDetailBindingBase;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.dto.chat.ChatMessage;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.adapters.ChatAdapter;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * One support ticket: its status, date and description, the replies, and a box to reply. Opened
 * from my tickets or a deep link, with the argument "ticket_id".
 */
public class TicketFragment extends BaseFragment implements TicketContract.TicketView {

    private View rootView;
    private TicketDetailBindingBase binding;
    private ToolBarBinding toolbarBinding;
    private HomeActivity activity;
    private TicketPresenter presenter;
    private ChatAdapter adapter;
    /**
     * Read once from the arguments; stays null when there are none, and that null is then passed
     * to both the load and the send calls.
     */
    private String ticketId;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built once; the replies load with the first view.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_info, container, false);
            rootView = binding.getRoot();
            setupViews();
        }
        return rootView;
    }

    private void setupViews() {
        // Hands this fragment to the layout's binding variable, through which the send button
        // reaches onSendMessageClick.
        binding.setPresenter(this);
        if (getArguments() != null) {
            ticketId = getArguments().getString("ticket_id");
        }

        List<ChatMessage> messages = new ArrayList<>();
        adapter = new ChatAdapter(getActivity(), messages);
        binding.messagesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.messagesRecyclerView.setAdapter(adapter);

        // Uses the presenter built in initViews, so initViews has to run first.
        presenter.loadReplies(ticketId);
    }

    @Override
    protected void initViews() {
        presenter = new TicketPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    @Override
    protected void loadData() {
        activity = (HomeActivity) getActivity();
        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.setSupportActionBar(toolbarBinding.toolbar);
        activity.showToolbar(toolbarBinding.toolbar, false);

        toolbarBinding.toolbarTitleTextView.setText("Ticket");
        toolbarBinding.toolbarLeftImageView.setImageResource(R.drawable.ic_arrow_back_black_24px);
        toolbarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.hideKeyboard(getActivity());
                activity.onBackPressed();
            }
        });
        toolbarBinding.walletImageView.setVisibility(View.INVISIBLE);
        toolbarBinding.notificationImageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showReplies(TicketRepliesResponse response) {
        // The header reads as a row of my tickets does.
        Ticket ticket = response.getTicket();
        if (ticket != null) {
            // isOpen picks both the icon and the label: an open ticket reads as in process, any
            // other as completed.
            binding.ticketStatusImg.setImageResource(ticket.isOpen() ? R.drawable.ic_ticket_open : R.drawable.ic_ticket_closed);
            binding.ticketStatus.setText(ticket.isOpen() ? getString(R.string.in_process) : getString(R.string.completed));
            // Converts the server's 24-hour "yyyy-MM-dd HH:mm:ss" stamp into the month name, the
            // day and a 12-hour time with AM/PM.
            binding.ticketCreatedAt.setText(DateUtils.reformatDate("yyyy-MM-dd HH:mm:ss", ticket.getCreatedAt(), "MMMM dd, hh:mm a"));
            // unescapeJava turns escape sequences such as \n and \" back into the characters they
            // stand for.
            binding.ticketDescription.setText(StringEscapeUtils.unescapeJava(ticket.getDescription()));
        }

        List<ChatMessage> replies = response.getReplies();
        // A null list leaves the adapter showing what it had; an empty one clears it and skips the
        // scroll.
        if (replies != null) {
            adapter.setMessages(replies);
            if (replies.size() != 0) {
                // Jumps to the newest reply at the end of the list: with 5 replies this is
                // position 4.
                binding.messagesRecyclerView.scrollToPosition(replies.size() - 1);
            }
        }
    }

    /**
     * Sends the typed reply as the signed-in user, from the user's work location. An empty box
     * sends nothing.
     */
    public void onSendMessageClick() {
        // Trimmed, so a box holding only spaces counts as empty.
        String message = binding.messageEditText.getText().toString().trim();
        if (TextUtils.isEmpty(message)) {
            return;
        }
        activity.hideKeyboard(getActivity());
        AppPreferences prefs = AppPreferences.getLoginPrefs();
        // The box is not cleared here but in onReplySent, so the typed text survives a failed
        // send.
        presenter.sendReply(prefs.getString("userId"), ticketId, message, prefs.getString("workLocationId"));
    }

    @Override
    public void onReplySent(TicketReplyResponse response) {
        binding.messageEditText.setText("");
        // Reloads the whole ticket instead of appending the reply, so the header and the list both
        // show what the server holds.
        presenter.loadReplies(ticketId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base class's onDestroy.
        presenter.dispose();
    }
}
