/*
 * Holds only the strip's text. Unlike the dashboard modules it is not Serializable, so it cannot
 * go into an intent as a Serializable extra.
 */
package cz.vellarel.simplyevents.pojo.dashboard;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The strip at the bottom of the dashboard ("dashboard_bottom_strip"): the user's status for the
 * event.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventStatusSheet {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
