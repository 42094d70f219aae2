/*
 * A single Robolectric test walks the app from the launcher intent through the start screen and
 * its agreement dialog to the main screen and its Mine tab, calling show at each stop. show lays
 * the root out at 720 by 1280 pixels, the same size the qualifiers w360dp-h640dp-xhdpi give at
 * xhdpi's double density. It then prints the texts of visible TextViews and draws the view into a
 * PNG; NATIVE graphics mode makes that drawing produce real pixels.
 */
package dlan.tools.project;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import app.config.AppConstants;
import dlan.tools.project.entity.PermissionModel;
import dlan.tools.project.ui.main.MainActivity;
import dlan.tools.project.ui.main.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start here (README): the backend replacement runs on a free localhost port and the
 * app's base-URL setting points at it; App comes from the manifest, the launcher intent opens the
 * start screen, the privacy agreement is agreed to and the app goes on to the main screen. Each
 * screen reached prints its visible texts and is written to target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void start() throws Exception {
        BackendServer backend = TestSupport.startBackend();
        try {
            // Every permission in AppConstants.REQUIRED_PERMISSIONS is granted before launch, so
            // the run behaves as for a user who already granted them.
            for (PermissionModel model : AppConstants.REQUIRED_PERMISSIONS) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(model.getPermission());
            }
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            // Read right after setup, the latest dialog is the agreement the start screen has just
            // shown.
            Dialog agreement = ShadowDialog.getLatestDialog();
            // Both screenshots are taken before agreeing, while the dialog is still over the start
            // screen.
            show("SplashActivity", splash.getWindow().getDecorView());
            show("Agreement", agreement.getWindow().getDecorView());
            agreement.findViewById(R.id.agreeButton).performClick();
            // Peeking waits without consuming the intent, which getNextStartedActivity then takes
            // to build MainActivity.
            TestSupport.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
            RecyclerView tiles = main.findViewById(R.id.recycle);
            // Waiting for at least one tile keeps the main screenshot from catching an empty list.
            TestSupport.waitFor(() -> tiles.getAdapter().getItemCount() > 0);
            show("MainActivity", main.getWindow().getDecorView());
            main.findViewById(R.id.tab_mine).performClick();
            show("MainActivity-Mine", main.getWindow().getDecorView());
        } finally {
            // Stopped in finally, so a failed step does not leave the backend running.
            backend.stop();
        }
    }

    static void show(String name, View root) throws Exception {
        // Idling first runs pending main-looper work so the captured tree is current; the exact
        // measure and layout give the view its size without a real window.
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        System.out.println("== " + name);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 has no effect; try-with-resources closes the
            // file even if compression throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   -> " + out);
    }

    private static void printTexts(View view) {
        // Returning here skips the whole subtree, since children of a non-VISIBLE view are never
        // visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only TextViews with non-empty text and some part inside the visible area are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
