/*
 * Process-wide setup that runs once per app process, before any activity is created. It first
 * restarts the Koin dependency container with the app module, so later lookups resolve against a
 * fresh graph. It then registers the notification channels.
 */
package cz.vellarel.simplyevents;

import android.app.Application;

import org.koin.core.KoinApplication;
import org.koin.core.context.DefaultContextExtKt;

import cz.vellarel.simplyevents.di.ModulesKt;
import cz.vellarel.simplyevents.util.NotificationConfig;

/**
 * Starts Koin with the app module and creates the notification channels the push handlers post to.
 */
public class SimplyEventsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Koin is global to the process: one started by an earlier Application instance (as under
        // Robolectric, one a test) is stopped first, else startKoin throws.
        DefaultContextExtKt.stopKoin();
        // Koin must hold the app module before any component asks it for a dependency, and
        // Application.onCreate runs before any activity, service or receiver is created.
        DefaultContextExtKt.startKoin(KoinApplication.Companion.init().modules(ModulesKt.getAppModule()));
        NotificationConfig.createChannels(this);
    }
}
