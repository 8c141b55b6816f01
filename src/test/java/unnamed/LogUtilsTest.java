package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The log helper answers whether printing is enabled: the level setting blocks nothing, so it is. */
public class LogUtilsTest {

    @Test
    public void printingIsEnabledWhenNothingBlocksIt() {
        assertTrue(LogUtils.isPrintEnabled());
    }
}
