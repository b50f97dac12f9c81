package cz.vellarel.simplyevents.activity.event.module;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import cz.vellarel.simplyevents.pojo.dashboard.ModuleType;

/**
 * Implemented by the screen that hosts the first-level module fragments.
 */
public interface ModuleFragmentListener {

    /**
     * @return the host's toolbar
     */
    Toolbar getToolbar();

    /**
     * @return a new intent carrying the common extras (token, event id, unread meetings count and
     * the module flags) that every second-level screen reads
     */
    Intent getCommonIntent();

    /**
     * Replaces the shown module fragment with the one of the given type.
     */
    void replaceModule(ModuleType moduleType);
}
