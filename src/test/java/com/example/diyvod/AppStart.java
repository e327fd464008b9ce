/*
 * Starts the local VodServer, stores API one as the selected source and launches MainActivity
 * under Robolectric. It waits until the home grid has laid out cards, then dumps the visible texts
 * and renders the window to a PNG file. Native graphics mode is needed so that drawing into the
 * bitmap produces real pixels.
 */
package com.example.diyvod;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import vodserver.VodServer;

/**
 * The README's start command (not part of the test suite): starts the stand-in server, launches
 * MainActivity with API one selected, waits for the home grid, prints the visible texts and saves
 * target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        VodServer server = AppTestSupport.startServer();
        try {
            AppTestSupport.selectApi(server.base() + "/api/one", "一号影视");
            // The API selection must be stored before launch, since the activity reads it while
            // starting.
            MainActivity activity = AppTestSupport.launch();
            RecyclerView grid = activity.findViewById(R.id.vodGrid);
            AppTestSupport.idleUntil("the home grid", () -> grid.getAdapter().getItemCount() > 0 && grid.getChildCount() > 0);
            // A dialog shown at startup, such as the ad, would cover the grid in the capture, so
            // it is dismissed first.
            if (AppTestSupport.latestDialog() != null) {
                AppTestSupport.latestDialog().dismiss();
            }
            // Advances the main looper by 1.5 s, so delayed work has run before the texts are
            // collected.
            AppTestSupport.idleFor(1500);
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen texts: " + AppTestSupport.texts(root));
            // Sized from the decor view after layout, so the bitmap covers the whole window.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/home.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/home.png");
            assertTrue(grid.getChildCount() > 0);
        } finally {
            server.stop();
        }
    }
}
