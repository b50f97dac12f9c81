package cz.vellarel.simplyevents.pojo.dashboard;

/**
 * Contact module. Has no fields of its own; all data comes from AbstractModule.
 */
public class Contact extends AbstractModule {
}
