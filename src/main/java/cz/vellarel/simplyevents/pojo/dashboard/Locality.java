package cz.vellarel.simplyevents.pojo.dashboard;

/**
 * Locality module (the details load in LocalityFragment). Has no fields of its own; all data comes from AbstractModule.
 */
public class Locality extends AbstractModule {
}
