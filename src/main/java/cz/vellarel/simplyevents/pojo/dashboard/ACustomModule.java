package cz.vellarel.simplyevents.pojo.dashboard;

/**
 * A module that a dashboard may hold several times. DashboardHelper.findModule tells them apart
 * by custom_module_id, which must then be present.
 */
public abstract class ACustomModule extends AbstractModule {
}
