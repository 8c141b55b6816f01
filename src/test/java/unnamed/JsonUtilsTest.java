package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ordered JSON array reads JSON text; the report filter writes every @JSONField field, named or not. */
@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    @Test
    public void anOrderedArrayReadsJsonText() throws Exception {
        // leading blank: the parser drops the text's first character as its (here erased) byte order mark
        JsonArray array = new JsonArray(" [\"a\", \"b\"]");
        assertEquals(2, array.length());
        assertEquals("b", array.getString(1));
    }

    public static class Report extends ReportableObject {
        @JSONField(name = "id")
        public String id = "r1";
        @JSONField(ordinal = 1)
        public int count = 2;
        public String internal = "x";
    }

    @Test
    public void theReportFilterWritesAnnotatedFieldsWithoutAName() {
        String json = JSON.toJSONString(new Report(), new JsonFieldFilter(Report.class));
        assertTrue(json, json.contains("\"id\":\"r1\"") && json.contains("\"count\":2"));
        assertFalse(json, json.contains("internal"));
    }
}
