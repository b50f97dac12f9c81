/*
 * Binds meeting items to list rows, keeping each row's binding in the view tag so that recycled
 * rows skip the lookups. Every field, including the unread markers, is set on every bind so no
 * recycled state leaks across rows.
 */
package cz.vellarel.simplyevents.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.databinding.MeetingsListItemMeetingBinding;
import cz.vellarel.simplyevents.pojo.meeting.MeetingItem;

import java.util.List;

/**
 * Rows of the meeting list: the other attendee's photo, name and company, the meeting's date,
 * time and place, a dot for an unread meeting and the count of unread chat messages.
 */
public class MeetingsViewAdapter extends ArrayAdapter<MeetingItem> {

    public MeetingsViewAdapter(Context context, List<MeetingItem> meetings) {
        super(context, 0, meetings);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MeetingsListItemMeetingBinding binding;
        if (convertView == null) {
            binding = MeetingsListItemMeetingBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            // The binding rides on the row's tag, so a recycled convertView gives it back without
            // inflating or binding again.
            binding.getRoot().setTag(binding);
        } else {
            binding = (MeetingsListItemMeetingBinding) convertView.getTag();
        }
        MeetingItem item = getItem(position);

        binding.meetingName.setText(item.getName());
        binding.meetingOtherInfo.setText(item.getCompany());
        // The date and the time share one view, separated by a space.
        binding.meetingDate.setText(item.getDate() + " " + item.getTime());
        binding.meetingPoint.setText(item.getPlace());
        // A null photo URL fails the load, which leaves the placeholder avatar.
        Glide.with(getContext()).load(item.getPhotoURL()).placeholder(R.drawable.account_avatar)
                .dontAnimate().into(binding.meetingImg);
        // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows stay aligned.
        binding.unreadMeetingCircle.setVisibility(item.isUnread() ? View.VISIBLE : View.INVISIBLE);

        // The bubble and the counter show only while there are unread messages.
        TextView messagesCount = binding.getRoot().findViewById(R.id.meeting_messages_count);
        // With 0 unread messages both the counter and the bubble are hidden; with 3 the counter
        // reads "3" and both show.
        int visibility = item.getMessages() > 0 ? View.VISIBLE : View.GONE;
        messagesCount.setText(String.valueOf(item.getMessages()));
        messagesCount.setVisibility(visibility);
        binding.chatBubble.setVisibility(visibility);
        return binding.getRoot();
    }
}
