package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void isBeforeIsTrueOnlyWhenEndIsStrictlyEarlier() {
        assertTrue(DateUtils.isBefore("2026-12-16 10:00:00", "2026-12-15 23:59:59"));
        assertFalse(DateUtils.isBefore("2026-12-16 10:00:00", "2026-12-16 10:00:00"));
        assertFalse(DateUtils.isBefore("2026-12-16 10:00:00", "2027-01-01 00:00:00"));
    }

    @Test
    public void formatThousandsGroupsTheWholePartOnly() {
        assertEquals("1,234,567", NumberFormatUtils.formatThousands("1234567"));
        assertEquals("999", NumberFormatUtils.formatThousands("999"));
        assertEquals("12,345.6", NumberFormatUtils.formatThousands("12345.6"));
    }
}
