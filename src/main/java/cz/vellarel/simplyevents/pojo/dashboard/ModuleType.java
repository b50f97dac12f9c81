/*
 * Lists dashboard module kinds, each with a string code and a numeric id. The ids run from 0 to 18
 * in declaration order, so each one equals its constant's ordinal.
 */
package cz.vellarel.simplyevents.pojo.dashboard;

import java.io.Serializable;

public enum ModuleType implements Serializable {
    ABOUT("about", 0),
    LOCALITY("locality", 1),
    CONTACT("contact", 2),
    PROGRAMME("programme", 3),
    VOTING("voting", 4),
    MESSAGES("messages", 5),
    FEEDBACK("feedback", 6),
    CUSTOM_TEXT("custom-text", 7),
    CUSTOM_IMAGE("custom-image", 8),
    VOTING_ADMIN("voting_admin", 9),
    MESSAGES_ADMIN("messages_admin", 10),
    QUESTIONS("asks", 11),
    ADMIN("common_admin", 12),
    ATTENDEES("attendees", 13),
    MEETINGS("meetings", 14),
    QR_ADMIN("qr_confirm_admin", 15),
    QR_CODE("qr-checkin", 16),
    EMPTY("", 17),
    CONVERSATIONS("conversations", 18);

    String code;

    int id;

    ModuleType(String code, int id) {
        this.code = code;
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    /**
     * Setters change the shared enum constant for the whole process, which also changes what
     * getByCode matches.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the first constant whose code equals the argument, or null when none does, including
     * for a null argument.
     */
    public static ModuleType getByCode(String code) {
        for (ModuleType type : ModuleType.values()) {
            if (type.getCode().equals(code)) {
                return type;
            }
        }
        return null;
    }
}
