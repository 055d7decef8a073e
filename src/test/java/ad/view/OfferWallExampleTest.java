package ad.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ralretia.heartandcrown.TestHost;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Example of the ad view layer: the offer wall (AdDialog) loads its ads from a stand-in ad server
 * on 127.0.0.1 and shows each offer's name, advertiser and points, a tap on an offer opens its
 * detail view (AdActivity), and both close again.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferWallExampleTest {
    private HttpServer server;

    private static String ad(long id, String name, String corp, int points) {
        return "{\"ret_cd\":0,\"app_id\":" + id + ",\"app_nm\":\"" + name + "\",\"corp_desc\":\"" + corp + "\","
                + "\"app_desc\":\"Install and open the game.\",\"ad_type\":1,\"app_pkg\":\"com.example.game" + id + "\","
                + "\"rows\":[{\"app_id\":" + id + ",\"actn_id\":1,\"pnt_unit\":\"P\",\"pnt_amt\":" + points + ",\"actn_desc\":\"Install\"}]}";
    }

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad/list", ex -> answer(ex, "{\"ret_cd\":0,\"rows\":["
                + ad(101, "Puzzle Quest", "Acme Games", 300) + "," + ad(102, "Word Rally", "Bee Soft", 150) + ","
                + ad(103, "Farm Days", "Cow Works", 500) + "]}"));
        server.createContext("/ad/icon", ex -> {
            byte[] png = ImageAssets.solidPng(0xff3366cc);
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(png);
            }
        });
        server.createContext("/ad/detail", ex -> {
            String args = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The server refuses the detail of ad 102: its event has ended (ret_cd 2).
            answer(ex, args.contains("[102,") ? "{\"ret_cd\":2,\"ret_msg\":\"ended\",\"rows\":[{}]}"
                    : ad(101, "Puzzle Quest", "Acme Games", 300));
        });
        server.start();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("tnkad_settings", Context.MODE_PRIVATE).edit()
                .putString("server_url", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
    }

    private static void answer(com.sun.net.httpserver.HttpExchange ex, String json) throws java.io.IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private AdDialog openWall(ViewGroup content, Activity activity) throws InterruptedException {
        // The app opens the offer wall; it requests the ads from the server.
        AdDialog wall = AdDialog.createWithLayout(activity, null);
        content.addView(wall);
        wall.requestAdsFrom(activity);
        TestHost.waitFor(0, () -> wall.adapter.getRecordCount() == 3);
        return wall;
    }

    /** Taps the offer at this position of the list (cells have ids 300 + column). */
    private static void tapOffer(AdDialog wall, int index) {
        int columns = wall.adapter.columns;
        View row = wall.adapter.getView(index / columns, null, (ListView) wall.findViewById(9));
        row.findViewById(300 + index % columns).performClick();
    }

    @Test
    public void offerWallShowsAdsAndOpensTheTappedOnesDetail() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        AdDialog wall = openWall(content, activity);
        assertEquals("Puzzle Quest", wall.store.get(0).getCampaign());

        // The first offer's cell on screen: a row with a height, its name, advertiser and points.
        View cell = wall.findViewById(9).findViewById(300);
        assertTrue(cell.getHeight() > 0);
        assertEquals("Puzzle\u00a0Quest", ((TextView) cell.findViewById(1)).getText().toString());
        assertEquals("Acme\u00a0Games", ((TextView) cell.findViewById(2)).getText().toString());
        assertEquals("300\nP", ((TextView) cell.findViewById(5)).getText().toString().trim());

        // Tap the first offer: its details are loaded and the detail view (id 96) opens.
        tapOffer(wall, 0);
        TestHost.waitFor(0, () -> content.findViewById(96) != null);
        AdActivity detail = (AdActivity) content.findViewById(96);
        assertEquals("Puzzle Quest", ((TextView) detail.findViewById(1001)).getText().toString());
        assertEquals("Acme\u00a0Games", ((TextView) detail.findViewById(1002)).getText().toString());
        assertEquals("300\nP", ((TextView) detail.findViewById(1005)).getText().toString());

        // Its close button closes the detail view; the offer wall stays.
        ((Button) detail.findViewById(1011)).performClick();
        assertNull(content.findViewById(96));
        assertNotNull(content.findViewById(97));

        // The offer wall's close button (id 8) closes it.
        wall.findViewById(8).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNull(content.findViewById(97));
    }

    @Test
    public void offerTheServerRefusesShowsItsReasonAndNoDetail() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        AdDialog wall = openWall(content, activity);

        tapOffer(wall, 1);
        TestHost.waitFor(0, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(AdTextResources.getInstance().code2Message, ShadowToast.getTextOfLatestToast());
        assertNull(content.findViewById(96));
    }
}
