package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.volley.Request;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A server request made with a method and no body, as a GET is, is built and sends no body; an app request needs no extra parameters. */
@RunWith(RobolectricTestRunner.class)
public class ServerJsonRequestTest {

    @Test
    public void bodilessRequestWithMethodIsBuilt() {
        ServerJsonRequest request = new ServerJsonRequest(Request.Method.GET, "http://localhost/drama/list", null, null, null);
        assertEquals(Request.Method.GET, request.getMethod());
        assertNull(request.getBody());
    }

    /** An app request built without extra parameters is built and sends none of them. */
    @Test
    public void appRequestWithoutExtraParametersIsBuilt() throws Exception {
        JsonApiRequest2 request = new JsonApiRequest2(Request.Method.POST, "http://localhost/drama/list", new JSONObject(), null,
                response -> { }, error -> { });
        assertNull(request.getParams());
    }
}
