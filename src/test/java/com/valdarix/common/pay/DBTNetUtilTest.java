/*
 * Runs DBTNetUtil.post against a local DBTNetServer that is started fresh for each test and
 * stopped after it. The tests check a typed success result, the server's own error code, an
 * argument that is refused, and a connection failure.
 */
package com.valdarix.common.pay;

import static org.junit.Assert.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DBTNetUtilTest {
    /**
     * Order is both the request body and the response type, so its fields carry what is sent and
     * also what comes back.
     */
    static class Order extends DBTNetResultBean {
        String productId;
        String orderId;
    }

    private DBTNetServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = new DBTNetServer();
        base = server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String post(String productId, String orderId) throws InterruptedException {
        Order order = new Order();
        order.productId = productId;
        order.orderId = orderId;
        // A one-slot array lets the anonymous callback store a result that this method then reads.
        String[] answer = new String[1];
        DBTNetUtil.post(order, base, "pay/order", Order.class, new DBTNetCallback<Order>() {
            @Override
            public void onSuccess(Order result) {
                answer[0] = result.productId + " " + result.orderId;
            }

            @Override
            public void onFailed(String code, String msg) {
                answer[0] = code + " " + msg;
            }
        });
        // Waits at most 200 × 25 ms = 5 s and idles the main looper each round so that callbacks
        // posted to it run; returns null if no answer arrives in time.
        for (int i = 0; i < 200 && answer[0] == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return answer[0];
    }

    @Test
    public void postComesBackTyped() throws Exception {
        assertEquals("gem order-1", post("gem", "order-1"));
    }

    @Test
    public void emptyRequestGetsTheServersCode() throws Exception {
        assertEquals("1 请求没有参数", post(null, null));
    }

    @Test
    public void ampersandIsRefused() {
        // Expects the throw from the call itself, before any waiting for an answer.
        assertThrows(IllegalArgumentException.class, () -> post("a&b", "1"));
    }

    @Test
    public void nothingListeningIsNetErr() throws Exception {
        // Because the server is stopped first, nothing accepts the connection, and the test
        // expects that to be reported as NET_ERR.
        server.stop();
        assertEquals(ErrorCode.NET_ERR.code + " " + ErrorCode.NET_ERR.msg, post("gem", "1"));
    }
}
