/*
 * Lists chat messages and picks a sent or received layout for each row. The choice compares the
 * message's user id with the userId stored in the login preferences. Each row shows the message
 * text and a reformatted timestamp, and setMessages swaps the list and redraws all rows.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.dto.chat.ChatMessage;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter implements PhotoOptions {

    private Context context;
    private List<ChatMessage> messages;

    public ChatAdapter(Context context, List<ChatMessage> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ChatViewHolder) holder, position);
    }

    /**
     * Inflates with a null parent, so the layout_* attributes on the XML root are not applied.
     * Only view types 0 and 1 reach here, because getItemViewType returns no other value.
     */
    public ChatViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_sent_msg, null);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_received_msg, null);
                break;
        }
        return new ChatViewHolder(view);
    }

    public void bindViewHolder(ChatViewHolder holder, int position) {
        ChatMessage ch = messages.get(position);
        holder.messageText.setText(ch.getMessage());
        // A message sent at 21:15:00 shows a short month name and day, followed by 09:15 PM.
        String timeText = DateUtils.reformatDate("yyyy-MM-dd HH:mm:ss", ch.getCreatedAt(), "MMM dd, hh:mm a");
        holder.timeText.setText(timeText);
    }

    public void setMessages(List<ChatMessage> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    // 0 for messages sent by the logged-in user, 1 for received ones
    @Override
    public int getItemViewType(int position) {
        ChatMessage ch = messages.get(position);
        // getUserId must be non-null. If no userId is stored, equals with null is false, so every
        // message counts as received.
        return !ch.getUserId().equals(AppPreferences.getLoginPrefs().getString("userId")) ? 1 : 0;
    }

    /**
     * Looks up both text views once per inflated row, so binding avoids repeated findViewById
     * calls.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {
        public TextView messageText;
        public TextView timeText;

        public ChatViewHolder(View itemView) {
            super(itemView);
            messageText = (TextView) itemView.findViewById(R.id.chat_msg_text_view);
            timeText = (TextView) itemView.findViewById(R.id.msg_time_text_view);
        }
    }
}
