package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One pattern formatted for two locales gives each locale's own month name. */
@RunWith(RobolectricTestRunner.class)
public class DateFormatUtilsTest {

    @Test
    public void eachLocaleGetsItsOwnMonthName() {
        Date march = new Date(1710000000000L); // 9 March 2024
        assertEquals("March", DateFormatUtils.formatDateWith(march, "MMMM", Locale.US));
        assertEquals("März", DateFormatUtils.formatDateWith(march, "MMMM", Locale.GERMANY));
    }
}
