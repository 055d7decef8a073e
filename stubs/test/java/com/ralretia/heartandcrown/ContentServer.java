// Stand-in for the app's content servers (online stickers and overlays, cross-promotion apps) and their image host.
package com.ralretia.heartandcrown;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

import org.robolectric.util.ReflectionHelpers;

import com.ralretia.heartandcrown.network2.RetrofitInstance2;

/**
 * On 127.0.0.1 (OkHttp's MockWebServer), serving the files in stubs/test/resources/contentserver: GET
 * /categories?module_id=12 (stickers) or 13 (overlays), GET /modules?package_name=... (cross-promotion apps), GET
 * /images/NAME (the folder's file NAME if it has one, else a placeholder PNG); anything else 404. Every URL asked is
 * added to requests.
 * {base} in the files becomes this server's URL. The app loads the online images by "https://" + host:port, so
 * {host} is a second server that speaks TLS with a certificate made here, which HttpsURLConnection is set to
 * trust. start() points both base-URL settings (the system properties content.api.base_url and gocross.base_url)
 * at the first. One pair of servers per JVM.
 */
public final class ContentServer {
    private static MockWebServer server;
    private static MockWebServer images;
    /** While set, every connection is dropped, as when the server cannot be reached. */
    public static volatile boolean down;
    /** The URLs asked for, in order. */
    public static final List<HttpUrl> requests = new CopyOnWriteArrayList<>();

    private ContentServer() {
    }

    public static synchronized String start() throws IOException {
        down = false;
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return answer(request.getRequestUrl());
                }
            });
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            HeldCertificate certificate = new HeldCertificate.Builder()
                    .addSubjectAlternativeName(InetAddress.getByName("127.0.0.1").getHostName()).build();
            HandshakeCertificates tls = new HandshakeCertificates.Builder()
                    .heldCertificate(certificate).addTrustedCertificate(certificate.certificate()).build();
            images = new MockWebServer();
            images.useHttps(tls.sslSocketFactory(), false);
            images.setDispatcher(server.getDispatcher());
            images.start(InetAddress.getByName("127.0.0.1"), 0);
            HttpsURLConnection.setDefaultSSLSocketFactory(tls.sslSocketFactory());
        }
        System.setProperty("content.api.base_url", server.url("/").toString());
        System.setProperty("gocross.base_url", server.url("/").toString());
        // RetrofitInstance2 keeps the first client it builds; one built before start() would not see this server.
        ReflectionHelpers.setStaticField(RetrofitInstance2.class, "retrofit", null);
        return server.url("/").toString();
    }

    static MockResponse answer(HttpUrl url) {
        requests.add(url);
        if (down) return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
        String path = url.encodedPath();
        String module = url.queryParameter("module_id");
        String packageName = url.queryParameter("package_name");
        String file = null;
        if (path.equals("/categories") && ("12".equals(module) || "13".equals(module))) file = "categories_" + module + ".json";
        else if (path.equals("/modules") && packageName != null && !packageName.isEmpty()) file = "modules.json";
        else if (path.startsWith("/images/")) file = path.substring(8);
        byte[] body = file == null ? null : read(file);
        if (body == null && path.startsWith("/images/")) body = read(file = "placeholder.png");
        if (body == null) return new MockResponse().setResponseCode(404);
        if (file.endsWith(".png")) return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(body));
        String text = new String(body, StandardCharsets.UTF_8)
                .replace("{base}", server.url("/").toString())
                .replace("{host}", images.getHostName() + ":" + images.getPort() + "/");
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(text);
    }

    private static byte[] read(String name) {
        try (InputStream in = ContentServer.class.getResourceAsStream("/contentserver/" + name)) {
            return in == null ? null : okio.Okio.buffer(okio.Okio.source(in)).readByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
