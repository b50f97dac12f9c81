package cz.vellarel.simplyevents.pojo.dashboard;

/**
 * Admin voting module. Has no fields of its own; all data comes from AbstractModule.
 */
public class AdminVote extends AbstractModule {
}
