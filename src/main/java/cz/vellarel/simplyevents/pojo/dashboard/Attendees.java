package cz.vellarel.simplyevents.pojo.dashboard;

/**
 * Attendees module. Has no fields of its own; all data comes from AbstractModule.
 */
public class Attendees extends AbstractModule {
}
