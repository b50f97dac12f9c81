package cz.vellarel.simplyevents.pojo.dashboard;

/**
 * Stands for a dashboard item of a type this app has no class for.
 */
public class EmptyModule extends AbstractModule {
}
