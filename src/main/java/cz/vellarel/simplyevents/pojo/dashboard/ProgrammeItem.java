/*
 * One programme entry held as strings for topic, date and start and end times, Serializable and
 * bound by Jackson with unknown keys ignored. Equality and hashing use all four fields.
 * getDayAndTime formats the entry as a weekday name taken from resources, followed by the time
 * range.
 */
package cz.vellarel.simplyevents.pojo.dashboard;

import android.content.Context;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import cz.vellarel.simplyevents.R;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProgrammeItem implements Serializable {

    private String topic;
    private String date;
    private String timeFrom;
    private String timeTo;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(String timeFrom) {
        this.timeFrom = timeFrom;
    }

    public String getTimeTo() {
        return timeTo;
    }

    public void setTimeTo(String timeTo) {
        this.timeTo = timeTo;
    }

    @Override
    public boolean equals(Object o) {
        // This object's topic, date and timeFrom must be non-null or equals throws
        // NullPointerException; only timeTo may be null on either side.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProgrammeItem that = (ProgrammeItem) o;

        if (!topic.equals(that.topic)) return false;
        if (!date.equals(that.date)) return false;
        if (!timeFrom.equals(that.timeFrom)) return false;
        return timeTo != null ? timeTo.equals(that.timeTo) : that.timeTo == null;

    }

    @Override
    public int hashCode() {
        // Mixes the same fields as equals with the usual multiply-by-31 scheme; a null timeTo
        // contributes 0, and the other three must be non-null.
        int result = topic.hashCode();
        result = 31 * result + date.hashCode();
        result = 31 * result + timeFrom.hashCode();
        result = 31 * result + (timeTo != null ? timeTo.hashCode() : 0);
        return result;
    }

    public String getDayAndTime(Context context) {
        Calendar cal = Calendar.getInstance();
        // The date must be in yyyy-MM-dd form, otherwise parse throws ParseException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dayStr = null;
        try {
            cal.setTime(sdf.parse(date));
            String[] days = context.getResources().getStringArray(R.array.days);
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1
            // indexes the days array from 0 for Sunday to 6 for Saturday.
            dayStr = days[cal.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            // On a parse failure dayStr stays null, and the returned text starts with the word
            // null.
            Log.e("ProgrammeItem", "Parse exception when parsing day of the programme");
        }

        // Example: with timeFrom 09:00 and timeTo 10:30 the result is the day name, a space, then
        // 09:00–10:30 joined by an en dash.
        return dayStr + " " + timeFrom + "\u2013" + timeTo;
    }
}
