/*
 * Binds messages to list rows, reusing each row's binding through its view tag. The flag set at
 * construction decides for the adapter's whole life whether rows show the event name.
 */
package cz.vellarel.simplyevents.activity.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;

import cz.vellarel.simplyevents.databinding.ListItemMessageListBinding;
import cz.vellarel.simplyevents.pojo.module.Message;

import java.util.List;

/**
 * Rows of the messages list. Unread messages have a bold title. The event name is shown only in
 * the all-events mode, where the list mixes messages of several events.
 */
public class ServerMessageViewAdapter extends ArrayAdapter<Message> {

    /**
     * Fixed at construction; true means the list mixes the messages of several events.
     */
    private final boolean allEvents;

    public ServerMessageViewAdapter(Context context, List<Message> messages, boolean allEvents) {
        super(context, 0, messages);
        this.allEvents = allEvents;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemMessageListBinding binding;
        if (convertView == null) {
            binding = ListItemMessageListBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (ListItemMessageListBinding) convertView.getTag();
        }
        Message message = getItem(position);

        binding.textView.setText(message.getMessageText());
        // The typeface is set both ways on every bind, so a recycled row never keeps an earlier
        // message's bold title.
        binding.textView.setTypeface(null, message.isRead() ? Typeface.NORMAL : Typeface.BOLD);
        binding.date.setText(message.getSendTimeConverted());
        binding.textFrom.setText(message.getFrom());
        // The text is filled even while hidden, so the view is ready in either mode.
        binding.eventName.setText(message.getEvent_name());
        binding.eventName.setVisibility(allEvents ? View.VISIBLE : View.GONE);

        // A message without an image shows no image at all rather than the placeholder.
        if (message.getImageURL() != null && !message.getImageURL().isEmpty()) {
            binding.logoView.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(message.getImageURL()).into(binding.logoView);
        } else {
            binding.logoView.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }
}
