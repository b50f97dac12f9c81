package cz.vellarel.simplyevents.pojo.dashboard;

/**
 * Admin messages module. Has no fields of its own; all data comes from AbstractModule.
 */
public class AdminMessages extends AbstractModule {
}
