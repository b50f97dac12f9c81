package cz.vellarel.simplyevents.pojo.dashboard;

/**
 * Voting module. Its custom_module_id selects the votes VoteListFragment loads.
 */
public class Voting extends AAnswerModule {
}
