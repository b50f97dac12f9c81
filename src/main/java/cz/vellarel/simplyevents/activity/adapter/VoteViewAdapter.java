/*
 * Binds votes to list rows, reusing each row's binding through its view tag, and derives each
 * row's look from whether the vote is closed and whether the user has voted.
 */
package cz.vellarel.simplyevents.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cz.vellarel.simplyevents.databinding.ListItemVoteListBinding;
import cz.vellarel.simplyevents.pojo.module.Vote;

import java.util.List;

/**
 * Rows of the votes list: the vote's name, a ticked box once the user has voted, and for a
 * closed vote a greyed name with the closed mark.
 */
public class VoteViewAdapter extends ArrayAdapter<Vote> {

    public VoteViewAdapter(Context context, List<Vote> votes) {
        super(context, 0, votes);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemVoteListBinding binding;
        if (convertView == null) {
            binding = ListItemVoteListBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (ListItemVoteListBinding) convertView.getTag();
        }
        Vote vote = getItem(position);
        // Read once here, because it drives both the greyed name and the closed mark.
        boolean closed = vote.getClosed();

        binding.textView.setText(vote.getName());
        // A disabled text view draws in its disabled colour, which greys the name of a closed
        // vote.
        binding.textView.setEnabled(!closed);
        // The tick is set on every bind, so a recycled row never keeps an earlier vote's tick.
        binding.voteListCb.setChecked(vote.getVoted());
        binding.btnVoteGrey.setVisibility(closed ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }
}
