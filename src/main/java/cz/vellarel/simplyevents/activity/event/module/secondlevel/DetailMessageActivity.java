/*
 * Displays a message passed in the intent and, when it is still unread, posts the read flag in a
 * background task. onCreate inflates the outer layout and puts the fragment layout into its
 * container, reads the message, then sets the title, text and module button, each of which needs
 * message to be set first. ReadMessageTask runs after the views exist. It hides the progress bar
 * and, on a 2xx answer, updates the message and broadcasts MESSAGE_READ locally.
 */
package cz.vellarel.simplyevents.activity.event.module.secondlevel;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.activity.event.DashboardActivity;
import cz.vellarel.simplyevents.activity.event.module.ModuleActivity;
import cz.vellarel.simplyevents.comunicator.JSONSendAndReceive;
import cz.vellarel.simplyevents.databinding.ModuleMessageDetailBinding;
import cz.vellarel.simplyevents.databinding.ModuleMessageDetailFragmentBinding;
import cz.vellarel.simplyevents.pojo.dashboard.ModuleType;
import cz.vellarel.simplyevents.pojo.module.Message;

/**
 * Shows one message from the "second_lvl_module_id" extra. An unread message is marked read on
 * the server, and the message lists are told so. The message's module button, when it names a
 * module, opens that module of the message's event.
 */
public class DetailMessageActivity extends ASecondLevelModuleActivity {

    /**
     * Set in onCreate before anything reads it; subclasses may read it in getScreenTitle.
     */
    protected Message message;

    private ModuleMessageDetailFragmentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ModuleMessageDetailBinding detailBinding = ModuleMessageDetailBinding.inflate(getLayoutInflater());
        setContentView(detailBinding.getRoot());
        // Attaching to fragmentContainer (true) places the message views inside the outer layout,
        // so only the outer root goes to setContentView.
        binding = ModuleMessageDetailFragmentBinding.inflate(getLayoutInflater(), detailBinding.fragmentContainer, true);

        message = (Message) getIntent().getSerializableExtra("second_lvl_module_id");
        // Runs after message is set, because getScreenTitle reads it and subclasses may override
        // it.
        setTitle(getScreenTitle());
        binding.message.setText(message.getMessageText());
        initModuleButton();

        // The progress bar stays until the server has taken the read flag.
        if (message.isRead()) {
            binding.progressbar.setVisibility(View.GONE);
        } else {
            new ReadMessageTask().execute();
        }
    }

    /**
     * @return the screen title: the sender
     */
    protected String getScreenTitle() {
        return message.getFrom();
    }

    private void initModuleButton() {
        // A code that maps to no module with its own screen hides the button, so a tap never
        // starts ModuleActivity for a module without a screen.
        final ModuleType moduleType = ModuleType.getByCode(message.getModuleButton());
        if (!DashboardActivity.MODULES_WITH_SCREEN.contains(moduleType)) {
            binding.moduleButton.setVisibility(View.GONE);
            return;
        }
        binding.moduleButton.setText(message.getModuleButtonText());
        binding.moduleButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, ModuleActivity.class);
            // The token and unread meeting count come from this activity, while the event comes
            // from the message, so the module opens in the message's event.
            intent.putExtra(EXTRA_TOKEN, token);
            intent.putExtra(EXTRA_EVENT_ID, message.getEventID());
            intent.putExtra(EXTRA_UNREAD_MEETINGS_COUNT, unreadMeetingsCount);
            intent.putExtra(ModuleActivity.EXTRA_MODULE_TYPE, moduleType);
            // The custom id is added only when the message carries one; otherwise ModuleActivity
            // gets no EXTRA_CUSTOM_MODULE_ID at all.
            if (message.getModuleButtonCustomId() != null) {
                intent.putExtra(ModuleActivity.EXTRA_CUSTOM_MODULE_ID, message.getModuleButtonCustomId().longValue());
            }
            startActivity(intent);
        });
    }

    /**
     * Posts the read flag. Only an accepted request marks the message read and broadcasts
     * MESSAGE_READ with its uid as "msg_id".
     */
    private class ReadMessageTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... params) {
            String url = getString(R.string.jsonUrl) + "/messages/" + message.getUid() + "/read";
            int code = new JSONSendAndReceive().send(url, token, null, "POST", getApplicationContext()).responseCode;
            // Any 2xx status counts as accepted: 204 gives true, 304 gives false.
            return code >= 200 && code < 300;
        }

        @Override
        protected void onPostExecute(Boolean read) {
            // The progress bar is touched only while the activity lives, but the broadcast below
            // still goes out after the user has left.
            if (!isDestroyed()) {
                binding.progressbar.setVisibility(View.GONE);
            }
            if (read) {
                message.setStatus("read");
                Intent intent = new Intent("cz.vellarel.simplyevents.activity.MESSAGE_READ");
                intent.putExtra("msg_id", String.valueOf(message.getUid()));
                LocalBroadcastManager.getInstance(DetailMessageActivity.this).sendBroadcast(intent);
            }
        }
    }
}
