/*
 * Builds each list row, one per day of a chat, by inflating bubble views into a vertical
 * container. Messages are grouped into a new bubble whenever the direction or the author changes,
 * and the first message of each group sets the bubble's heading.
 */
package cz.vellarel.simplyevents.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.vellarel.simplyevents.databinding.ChatInRowBinding;
import cz.vellarel.simplyevents.databinding.ChatOutRowBinding;
import cz.vellarel.simplyevents.databinding.ListItemMeetingChatBinding;
import cz.vellarel.simplyevents.pojo.meeting.messages.MeetingMessages.ChatMessage;
import cz.vellarel.simplyevents.pojo.meeting.messages.MeetingMessages.DateBlock;

import java.util.List;

/**
 * One row per day of a chat: the date, then the day's messages. Incoming messages sit on the
 * left, the user's own on the right, and consecutive messages of one author share one bubble
 * headed by the author and the time of the first.
 */
public class ChatAdapter extends ArrayAdapter<DateBlock> {

    public ChatAdapter(Context context, List<DateBlock> dateBlocks) {
        super(context, 0, dateBlocks);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ListItemMeetingChatBinding binding = convertView == null
                ? ListItemMeetingChatBinding.inflate(inflater, parent, false)
                : ListItemMeetingChatBinding.bind(convertView);
        DateBlock dateBlock = getItem(position);
        // The day's date heads the row, above all its bubbles.
        binding.headTime.setText(dateBlock.getDate());

        // A recycled row is rebuilt from scratch.
        binding.chatRowsLayout.removeAllViews();
        LinearLayout bubble = null;
        ChatMessage previous = null;
        for (ChatMessage message : dateBlock.getMessages()) {
            // A new bubble starts on the first message, on a change between incoming and outgoing,
            // or on a change of author. For example, A in, A in, B in, me out gives three bubbles,
            // holding two, one and one messages. TextUtils.equals treats two null authors as the
            // same.
            if (previous == null || previous.isIncoming() != message.isIncoming()
                    || !TextUtils.equals(previous.getAuthor(), message.getAuthor())) {
                // The heading takes the time of the group's first message only; later messages in
                // the bubble show no time.
                String head = message.getAuthor() + "  " + message.getTime();
                if (message.isIncoming()) {
                    ChatInRowBinding row = ChatInRowBinding.inflate(inflater, binding.chatRowsLayout, true);
                    row.name.setText(head);
                    bubble = row.blockMessages;
                } else {
                    ChatOutRowBinding row = ChatOutRowBinding.inflate(inflater, binding.chatRowsLayout, true);
                    row.name.setText(head);
                    bubble = row.blockMessages;
                }
            }
            // Each message gets its own text view inside the current bubble. bubble is never null
            // here, because the first message always starts a new one.
            TextView text = new TextView(getContext());
            text.setText(message.getText());
            bubble.addView(text);
            previous = message;
        }
        return binding.getRoot();
    }
}
