/* Stand-in for the maker's app-catalog server behind Photo_HomeActivity.serverUrl (an ad-like
 * feed): on this machine's loopback, it answers every POST with {"data":[{"AppName","PkgName",
 * "AppIcon"}]} built from the apps it is given. */
package com.phone.catalog;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class AppCatalogStandIn {
    private final HttpServer server;

    /** Each app is given as its name, package name and icon address, in that order. */
    public AppCatalogStandIn(String[]... apps) throws Exception {
        JSONArray data = new JSONArray();
        for (String[] app : apps) {
            data.put(new JSONObject().put("AppName", app[0]).put("PkgName", app[1]).put("AppIcon", app[2]));
        }
        byte[] answer = new JSONObject().put("data", data).toString().getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            boolean post = exchange.getRequestMethod().equals("POST");
            exchange.sendResponseHeaders(post ? 200 : 405, post ? answer.length : -1);
            try (OutputStream body = exchange.getResponseBody()) {
                if (post) {
                    body.write(answer);
                }
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/apps/front.php";
    }

    public void stop() {
        server.stop(0);
    }
}
