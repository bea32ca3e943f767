/*
 * Robolectric tests that drive MainActivity's post list. Each test adds posts to the activity's
 * shared Posts list and calls row(), which notifies the adapter and forces a fixed-size layout so
 * rows are bound before their text, font and image views are checked. One test serves a PNG from a
 * local HTTP server to watch the image load in two requests, and another checks a permission
 * declared in the app manifest.
 */
package galvarix.example.com.mdenauser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PermissionInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galvarix.example.com.mdenauser.Clasess.PostModel;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test instance for each test method, so every test starts with a fresh
     * activity and an empty Posts list.
     */
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /**
     * Without a measure and layout pass the RecyclerView binds no rows, so a 480x800 pass is
     * forced here; getChildAt returns null if fewer than i+1 rows fit.
     */
    View row(int i) {
        activity.adapter.notifyDataSetChanged();
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        return list.getChildAt(i);
    }

    TextView text(View row, int id) {
        return row.findViewById(id);
    }

    int width(ImageView image) {
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void showsOneRowPerPost() {
        activity.Posts.add(new PostModel("T1", "B1", "D1", null));
        activity.Posts.add(new PostModel("T2", "B2", "D2", null));
        for (int i = 0; i < 2; i++) {
            View row = row(i);
            // For i = 0 the expected text is "D1T1B1": date, then title, then body of the first
            // post.
            assertEquals("D" + (i + 1) + "T" + (i + 1) + "B" + (i + 1), "" + text(row, R.id.Post_Date).getText()
                    + text(row, R.id.Post_Title).getText() + text(row, R.id.Post_Body).getText());
        }
        assertEquals("fonts/Lemonada-Bold.ttf", shadowOf(text(row(1), R.id.Post_Date).getTypeface()).getFontDescription().getFamilyName());
        // A post whose image link is null hides its image view.
        assertEquals(View.GONE, row(1).findViewById(R.id.Post_Image).getVisibility());
    }

    @Test
    public void loadsImageFromCacheThenLink() throws Exception {
        List<String> seen = new ArrayList<>();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, which is read back when the link is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Records each request's Cache-Control header and answers a cache-only request with a 504
        // and no body (length -1), and any other request with the 30x30 PNG.
        server.createContext("/", x -> {
            String cache = "" + x.getRequestHeaders().getFirst("Cache-Control");
            seen.add(cache);
            boolean miss = cache.contains("only-if-cached");
            x.sendResponseHeaders(miss ? 504 : 200, miss ? -1 : png.size());
            if (!miss) x.getResponseBody().write(png.toByteArray());
            x.close();
        });
        server.start();
        PostModel post = new PostModel("T", "B", "D", null);
        activity.Posts.add(post);
        ImageView image = row(0).findViewById(R.id.Post_Image);
        assertEquals(View.GONE, image.getVisibility());
        post.setImageLink("http://127.0.0.1:" + server.getAddress().getPort() + "/p.png");
        // Changing the link and rebinding must reuse the same ImageView, so the later width checks
        // see the loaded image.
        assertSame(image, row(0).findViewById(R.id.Post_Image));
        assertEquals(View.VISIBLE, image.getVisibility());
        // Right after binding, before the network load has finished, the drawable is 8 pixels
        // wide.
        assertEquals(8, width(image));
        // Polls for at most about 5 seconds of real time, letting the main looper run posted work
        // after each sleep so the finished load can reach the view.
        for (int i = 0; i < 100 && width(image) == 8; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        server.stop(0);
        assertEquals(30, width(image));
        // Exactly two requests are expected: a cache-only attempt that misses, then the network
        // fetch.
        assertEquals(2, seen.size());
        assertTrue(seen.get(0).contains("only-if-cached"));
    }

    @Test
    public void declaresPushPermission() throws Exception {
        // Manifest here is the app's own generated class, so this reads the push-message
        // permission declared by the app.
        PermissionInfo info = activity.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        assertEquals("galvarix.example.com.mdenauser", info.packageName);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.protectionLevel);
    }
}
