/*
 * Receives Firebase push messages and dispatches each one by its "type" data entry to a newly
 * created handler for that kind, which then processes the data map with this service passed along.
 * Unrecognised types and any IllegalArgumentException raised while handling are logged instead of
 * propagating.
 */
package cz.vellarel.simplyevents.service;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import cz.vellarel.simplyevents.messagehandler.AMessageHandler;
import cz.vellarel.simplyevents.messagehandler.AdminMessageHandler;
import cz.vellarel.simplyevents.messagehandler.ConversationMessageHandler;
import cz.vellarel.simplyevents.messagehandler.MeetingHandler;
import cz.vellarel.simplyevents.messagehandler.MeetingMessageHandler;
import cz.vellarel.simplyevents.messagehandler.PushMessageType;
import cz.vellarel.simplyevents.messagehandler.QuestionsHandler;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

	public final static String EXTRA_PUSH_MSG = "push_msg";

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		try {
			Map<String, String> data = remoteMessage.getData();
			// The type string is mapped to a PushMessageType constant; each constant listed below
			// gets its own handler class.
			PushMessageType type = PushMessageType.getType(data.get("type"));
			AMessageHandler messageHandler;
			switch (type) {
				case EVENT_MESSAGE:
					messageHandler = new AdminMessageHandler();
					break;
				case MEETING:
					messageHandler = new MeetingHandler();
					break;
				case MEETING_MESSAGE:
					messageHandler = new MeetingMessageHandler();
					break;
				case CONVERSATION_MESSAGE:
					messageHandler = new ConversationMessageHandler();
					break;
				case QUESTIONS:
					messageHandler = new QuestionsHandler();
					break;
				// Any other constant lands here; the exception is caught below, so the message is
				// dropped after logging.
				default:
					throw new IllegalArgumentException("Unknown push message type.");
			}
			messageHandler.processMessage(data, this);
		} catch (IllegalArgumentException e) {
			// The canonical class name serves as the log tag.
			Log.e(MyFirebaseMessagingService.class.getCanonicalName(), e.getMessage());
		}
	}
}
