// Stand-in for the pay server: on 127.0.0.1 it decrypts ENCODE_DATA and answers, encrypted,
// code "0" with the k=v pairs it received, or code "1" when there are none.
package com.valdarix.common.pay;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valdarix.common.utils.AESCrypt;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class DBTNetServer {
    private static final String PASSWORD = "AES_KEY_PLACEHOLDER";
    private static final String IV = "0000000000000000";
    private final HttpServer server;

    public DBTNetServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
    }

    public String start() {
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String data = null;
        for (String param : new String(exchange.getRequestBody().readAllBytes()).split("&")) {
            if (param.startsWith("ENCODE_DATA=")) {
                data = AESCrypt.decrypt(URLDecoder.decode(param.substring(12), "UTF-8"), PASSWORD, IV);
            }
        }
        Map<String, String> result = new LinkedHashMap<>(Map.of("code", "1", "msg", "请求没有参数"));
        for (String pair : String.valueOf(data).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                result.put("code", "0");
                result.put("msg", "成功");
                result.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        byte[] answer = AESCrypt.encrypt(new Gson().toJson(result), PASSWORD, IV).getBytes();
        exchange.sendResponseHeaders(200, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }
}
