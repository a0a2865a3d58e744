/*
 * Drives MainActivity under Robolectric and checks what the user sees: the startup toast, the
 * toolbar title and menu, the three-column grid of 87 items and the banner. It also checks what
 * each menu action does. Every test starts the activity through launch, which can first clear the
 * active network, then idles the main looper so posted callbacks run before the asserts. Image
 * loading is checked against a local HTTP server. Process exit is caught by a security manager so
 * the test JVM survives.
 */
package com.SoldaLia.Wallpaper.wallpapersapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.Permission;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Opaque grey expected at the centre of a cell showing the placeholder drawable; it must match
     * that drawable's colour.
     */
    private static final int PLACEHOLDER_GREY = 0xFF9E9E9E;

    private static MainActivity launch(boolean online) {
        if (!online) {
            ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network the activity sees no connection, which leads to the "No
            // Internet Connection!" toast instead of "Loading..".
            shadowOf(manager).setActiveNetworkInfo(null);
        }
        // setup runs create, start, resume and visible, so the views are laid out. The idle then
        // runs posted work, such as the listener callback that UnityAds.load posts.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Menu menu(MainActivity activity) {
        // The items are taken from the Toolbar's own menu so tests can trigger them with
        // performIdentifierAction.
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void launchShowsToolbarMenuGridAndBanner() {
        MainActivity activity = launch(true);
        assertEquals("Loading..", ShadowToast.getTextOfLatestToast());
        assertEquals("Wallpapers", activity.getSupportActionBar().getTitle());
        Menu menu = menu(activity);
        assertEquals("Reload", menu.findItem(R.id.action_reload).getTitle());
        assertEquals("Privacy Policy", menu.findItem(R.id.action_privacy).getTitle());
        assertEquals("Exit", menu.findItem(R.id.action_exit).getTitle());

        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(87, grid.getAdapter().getItemCount());
        ImageView firstCell = (ImageView) grid.getChildAt(0);
        // Only the presence of a drawable is checked, since the first cell may still be showing
        // the placeholder.
        assertTrue(firstCell.getDrawable() != null);

        LinearLayout banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof BannerView);
    }

    /**
     * A solid 4x4 bitmap encoded as PNG, served as an image body, so every pixel of the decoded
     * image has the given colour.
     */
    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * The cast relies on native graphics mode, where both Glide's result and the placeholder come
     * out as bitmaps.
     */
    private static int centreColour(ImageView cell) {
        Bitmap bitmap = ((BitmapDrawable) cell.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cellsShowTheirImagesAndThePlaceholderWhenLoadingFails() throws Exception {
        Map<String, byte[]> images = new HashMap<>();
        images.put("/red.png", png(Color.RED));
        images.put("/blue.png", png(Color.BLUE));
        // Port 0 lets the system pick a free port, read back for the base URL; backlog 0 means the
        // default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = images.get(exchange.getRequestURI().getPath());
            // A length of -1 sends no body. Unknown paths such as /missing.png get a 404, so
            // Glide's load fails and the error drawable shows.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            MainActivity activity = launch(true);
            RecyclerView grid = activity.findViewById(R.id.recyclerview);
            // Swapping in a three-item adapter gives a hit, a miss and a hit, matching the
            // expected colours red, grey and blue.
            grid.setAdapter(new CustomAdapter(Arrays.asList(new Custom_Items(base + "/red.png"),
                    new Custom_Items(base + "/missing.png"), new Custom_Items(base + "/blue.png")), activity));
            int[] expected = {Color.RED, PLACEHOLDER_GREY, Color.BLUE};
            int[] shown = new int[3];
            // Polls at most 200 times 50 ms, about 10 seconds, and stops early once all three
            // match. shown starts as zeros, so the loop always runs at least once.
            for (int i = 0; i < 200 && !Arrays.equals(expected, shown); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                // Children are the laid-out cells in position order here because the grid is not
                // scrolled.
                for (int cell = 0; cell < grid.getChildCount(); cell++) {
                    shown[cell] = centreColour((ImageView) grid.getChildAt(cell));
                }
            }
            // Comparing the string forms makes a failure print both arrays.
            assertEquals(Arrays.toString(expected), Arrays.toString(shown));
        } finally {
            // A delay of 0 closes the server at once, even while the grid still has requests open.
            server.stop(0);
        }
    }

    @Test
    public void reloadRestartsTheScreenWithTheSameIntent() {
        MainActivity activity = launch(true);
        menu(activity).performIdentifierAction(R.id.action_reload, 0);
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // filterEquals compares action, data, type, component and categories but ignores extras.
        assertTrue(next.filterEquals(activity.getIntent()));
        assertEquals("Loading..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutNetworkTheGridIsStillBuiltAndReloadSaysNotConnected() {
        MainActivity activity = launch(false);
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        assertEquals(87, grid.getAdapter().getItemCount());
        // Offline, reload still finishes the activity, but it shows a different toast from the
        // online path.
        menu(activity).performIdentifierAction(R.id.action_reload, 0);
        assertTrue(activity.isFinishing());
        assertEquals("Internet Not Connected!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPolicyOpensThePolicyScreenAndFinishes() {
        MainActivity activity = launch(true);
        menu(activity).performIdentifierAction(R.id.action_privacy, 0);
        assertEquals(PolicyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Idling first lets the dialog that the action posts be created before the latest dialog is
     * read.
     */
    private static AlertDialog exitPrompt() {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Are you sure you want to Exit?", shadowOf(prompt).getMessage());
        assertEquals("yes", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        assertEquals("No", prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        return prompt;
    }

    @Test
    public void exitAndBackAskFirstAndNoKeepsTheScreen() {
        MainActivity activity = launch(true);
        menu(activity).performIdentifierAction(R.id.action_exit, 0);
        AlertDialog prompt = exitPrompt();
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());

        activity.onBackPressed();
        prompt = exitPrompt();
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertFalse(activity.isFinishing());
    }

    /** Turns System.exit into an exception that records the status, so the test JVM lives on. */
    private static class ExitCatcher extends SecurityManager {
        /**
         * Stays null unless checkExit runs, so a handler that never calls System.exit fails the
         * last assert.
         */
        Integer status;

        /**
         * Permitting every other check means the manager blocks only exit, including the later
         * setSecurityManager(null).
         */
        @Override
        public void checkPermission(Permission permission) {
        }

        @Override
        public void checkExit(int status) {
            this.status = status;
            // Throwing stops System.exit from ending the JVM; the exception rises through
            // performClick or idle into the test's catch.
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    public void yesEndsTheProcess() {
        MainActivity activity = launch(true);
        activity.onBackPressed();
        AlertDialog prompt = exitPrompt();
        ExitCatcher catcher = new ExitCatcher();
        System.setSecurityManager(catcher);
        try {
            // The click may run the handler at once or post it; the idle covers the posted case.
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException expected) {
        } finally {
            // Restored in finally so later tests run without the catcher.
            System.setSecurityManager(null);
        }
        // The Yes handler must both kill its own process and call System.exit with status 1.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(Integer.valueOf(1), catcher.status);
    }
}
