/*
 * Checks that the key-event reply wrapper reports to its responder true only for a reply carrying
 * handled true, and false for a null reply or an empty one.
 */
package app.printer.bridge;

import static org.junit.Assert.assertEquals;

import j0.u_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrintChannelHandlerTest {

    @Test
    public void keyEventReplyPassesHandledToTheResponder() throws Exception {
        List<Boolean> answers = new ArrayList<>();
        // The inner handler takes the responder as answers::add, so each reported boolean is
        // appended to answers in call order.
        PrintChannelHandler reply = new PrintChannelHandler(new PrintChannelHandler((u_2) answers::add));
        reply.c(new JSONObject("{\"handled\": true}"));
        reply.c(null);
        reply.c(new JSONObject("{}"));
        // One boolean per reply, in the order sent.
        assertEquals(List.of(true, false, false), answers);
    }
}
