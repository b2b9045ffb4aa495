package engage.daftarkhwan.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    /** A visitor's time slot label becomes the server's appointment time; a wrong one gives "". */
    @Test
    public void reformatDateTurnsSlotLabelsIntoServerTimeOrEmpty() {
        assertEquals("2026-12-17 21:30:00", DateUtils.reformatDate("yyyy-MM-dd hh:mm a",
                "2026-12-17 09:30 PM", "yyyy-MM-dd HH:mm:00"));
        assertEquals("", DateUtils.reformatDate("yyyy-MM-dd hh:mm a", "2026-12-17 PM09:30",
                "yyyy-MM-dd HH:mm:00"));
    }
}
