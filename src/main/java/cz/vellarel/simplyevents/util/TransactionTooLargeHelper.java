/*
 * Process-wide single store for one attendee list: one screen stores the list and the next screen
 * takes it once.
 */
package cz.vellarel.simplyevents.util;

import cz.vellarel.simplyevents.pojo.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the attendee list from one screen to the next in memory, because a long list passed as
 * an intent extra can exceed the binder transaction limit.
 */
public class TransactionTooLargeHelper {

    private static final TransactionTooLargeHelper INSTANCE = new TransactionTooLargeHelper();

    private List<User> attendees = new ArrayList<>();

    private TransactionTooLargeHelper() {
    }

    public static TransactionTooLargeHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps a copy, so the receiver may change the list it gets back.
     */
    public void storeAttendees(List<User> attendees) {
        // Because of the copy, later changes to the caller's list do not reach the store; a null
        // argument throws NullPointerException.
        this.attendees = new ArrayList<>(attendees);
    }

    /**
     * Returns the stored list and empties the store, so a second call gives an empty list.
     */
    public List<User> getAndClearAttendees() {
        // The stored list itself is handed over, not a copy.
        List<User> result = attendees;
        attendees = new ArrayList<>();
        return result;
    }
}
