package cz.vellarel.simplyevents.pojo.dashboard;

/**
 * Programme module. Has no fields of its own; all data comes from AbstractModule.
 */
public class Programme extends AbstractModule {
}
