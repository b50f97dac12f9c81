/*
 * Plain Jackson data holder for one check-in place, made of an id and a display name; any other
 * keys are ignored on parsing.
 */
package cz.vellarel.simplyevents.pojo.dashboard;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A place where the QR admin module checks attendees in.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QRAdminPlace {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
