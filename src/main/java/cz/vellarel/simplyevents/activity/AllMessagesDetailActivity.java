/*
 * Reuses the message detail screen and changes only its title, which is read from the shown
 * message's event name instead of a fixed string.
 */
package cz.vellarel.simplyevents.activity;

import cz.vellarel.simplyevents.activity.event.module.secondlevel.DetailMessageActivity;

/**
 * The message detail opened from the list of all events' messages. Its title names the message's
 * event, and up returns to the event list.
 */
public class AllMessagesDetailActivity extends DetailMessageActivity {

    @Override
    protected String getScreenTitle() {
        return message.getEvent_name();
    }
}
