/*
 * Common base that every dashboard module extends, adding the parsed ModuleType and the dashboard
 * position to the fields inherited from ModuleItem.
 */
package cz.vellarel.simplyevents.pojo.dashboard;

import java.io.Serializable;

/**
 * Base of every dashboard module. The fields a dashboard item carries (type, name,
 * custom_module_id, ...) come from ModuleItem; the parsed type and the place on the dashboard are
 * set by DashboardHelper after parsing. ModuleItem is not Serializable, so its fields are not
 * kept when a module is serialized.
 */
public abstract class AbstractModule extends ModuleItem implements Serializable {

    private ModuleType moduleType;
    /**
     * Unlike the inherited fields, moduleType and position are declared in this Serializable
     * class, so they survive serialization.
     */
    private int position;

    public ModuleType getModuleType() {
        return moduleType;
    }

    public void setModuleType(ModuleType moduleType) {
        this.moduleType = moduleType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
