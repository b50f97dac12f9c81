/*
 * Holds the About module, whose only field of its own is a link to the Locality module; the link
 * stays null until it is set.
 */
package cz.vellarel.simplyevents.pojo.dashboard;

/**
 * About module; its name is the event name. DashboardHelper links the Locality module to it after
 * parsing.
 */
public class About extends AbstractModule {

    private Locality localityModule;

    public Locality getLocalityModule() {
        return localityModule;
    }

    public void setLocalityModule(Locality localityModule) {
        this.localityModule = localityModule;
    }
}
