/*
 * Checks rules of the JSON models and type enums: ModuleType and PushMessageType lookups by wire
 * code, Jackson binding of AdminQR, FeedBack and Message, and ProgrammeItem's day label. It runs
 * under Robolectric because getDayAndTime takes a Context.
 */
package cz.vellarel.simplyevents.pojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.brother.ptouch.sdk.LabelInfo;
import com.fasterxml.jackson.databind.ObjectMapper;

import cz.vellarel.simplyevents.messagehandler.PushMessageType;
import cz.vellarel.simplyevents.pojo.dashboard.AdminQR;
import cz.vellarel.simplyevents.pojo.dashboard.ModuleType;
import cz.vellarel.simplyevents.pojo.dashboard.ProgrammeItem;
import cz.vellarel.simplyevents.pojo.module.FeedBack;
import cz.vellarel.simplyevents.pojo.module.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the JSON models that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class PojoRulesTest {

    @Test
    public void typesAreFoundByTheirWireCode() {
        // A wire code can differ from the constant's name: "asks" gives QUESTIONS.
        assertEquals(ModuleType.QUESTIONS, ModuleType.getByCode("asks"));
        // Both an unknown code and null give null rather than throwing.
        assertNull(ModuleType.getByCode("no-such-module"));
        assertNull(ModuleType.getByCode(null));
        assertEquals(PushMessageType.QUESTIONS, PushMessageType.getType("asks"));
        // PushMessageType.getType does not return null on a miss as ModuleType.getByCode does: it
        // throws IllegalArgumentException, and "MEETING" counts as a miss.
        try {
            PushMessageType.getType("MEETING");
            fail("the constant's name is not its wire code");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void adminQrKeepsTheLabelOfAKnownCode() throws Exception {
        // The "w54" code is stored as the int ordinal of QL700.W54, not as the string.
        AdminQR qr = new ObjectMapper().readValue("{\"printer_label\":\"w54\"}", AdminQR.class);
        assertEquals(LabelInfo.QL700.W54.ordinal(), qr.getPrinterLabel());
        // A code with no matching QL700 constant leaves the label unchanged, so "w62" keeps W54.
        qr.setPrinterLabel("w62");
        assertEquals(LabelInfo.QL700.W54.ordinal(), qr.getPrinterLabel());
    }

    @Test
    public void programmeItemNamesTheDayOfItsDate() {
        ProgrammeItem item = new ProgrammeItem();
        item.setDate("2026-12-13");
        item.setTimeFrom("09:00");
        item.setTimeTo("10:30");
        assertEquals("Sunday 09:00\u201310:30", item.getDayAndTime(RuntimeEnvironment.getApplication()));
        // A date in another format gives no day, and the text "null" takes its place while the
        // times are still shown.
        item.setDate("15.12.2026");
        assertEquals("null 09:00\u201310:30", item.getDayAndTime(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void messagesSortUnreadFirstThenNewestFirst() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        List<Message> messages = new ArrayList<>();
        // The uid is given as a string and read back as a long by getUid.
        messages.add(mapper.readValue("{\"uid\":\"1\",\"status\":\"read\",\"unix_sendtime\":300}", Message.class));
        messages.add(mapper.readValue("{\"uid\":\"2\",\"status\":\"new\",\"unix_sendtime\":100}", Message.class));
        messages.add(mapper.readValue("{\"uid\":\"3\",\"status\":\"new\",\"unix_sendtime\":200}", Message.class));
        messages.add(mapper.readValue("{\"uid\":\"4\",\"status\":\"read\",\"unix_sendtime\":400}", Message.class));
        // The status is compared first, putting "new" before "read", and then unix_sendtime,
        // highest first.
        Collections.sort(messages);
        long[] order = new long[4];
        for (int i = 0; i < 4; i++) {
            order[i] = messages.get(i).getUid();
        }
        // Sorted order: 3 (new, 200), 2 (new, 100), 4 (read, 400), 1 (read, 300).
        assertEquals("[3, 2, 4, 1]", java.util.Arrays.toString(order));
    }

    @Test
    public void feedBackIsClosedOnlyByOne() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        // Only "1" maps to true; "0" gives false, and a missing key leaves null, so getClosed
        // returns a Boolean rather than a boolean.
        assertTrue(mapper.readValue("{\"closed\":\"1\"}", FeedBack.class).getClosed());
        assertFalse(mapper.readValue("{\"closed\":\"0\"}", FeedBack.class).getClosed());
        assertNull(mapper.readValue("{}", FeedBack.class).getClosed());
    }
}
