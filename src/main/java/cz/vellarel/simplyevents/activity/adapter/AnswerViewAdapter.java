/*
 * Adapts a vote's answers to a list, one checkable text row each, so the list can mark the user's
 * choice.
 */
package cz.vellarel.simplyevents.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cz.vellarel.simplyevents.databinding.ListItemAdminMessagesBinding;
import cz.vellarel.simplyevents.pojo.module.Answer;

import java.util.List;

/**
 * Rows of a vote's answers. Each row is a checkable text, so a single-choice list marks the picked
 * row itself. The row starts checked when the answer is the one the user voted for.
 */
public class AnswerViewAdapter extends ArrayAdapter<Answer> {

    public AnswerViewAdapter(Context context, List<Answer> answers) {
        // The resource id 0 is never used, because getView inflates its own layout.
        super(context, 0, answers);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is re-bound instead of inflated again.
        ListItemAdminMessagesBinding binding = convertView == null
                ? ListItemAdminMessagesBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : ListItemAdminMessagesBinding.bind(convertView);
        Answer answer = getItem(position);
        binding.adminMessageGroupChoice.setText(answer.getName());
        // The checked state is set on every bind from the answer itself, so a recycled row never
        // keeps the tick of an earlier answer.
        binding.adminMessageGroupChoice.setChecked(answer.isSelected());
        return binding.getRoot();
    }
}
