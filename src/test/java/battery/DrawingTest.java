/*
 * Renders the theme's own views into bitmaps under Robolectric's native graphics and checks chosen
 * pixels. draw gives each view exact pixel bounds, lays it out at the origin and draws it onto an
 * ARGB_8888 canvas. Colours are then compared exactly for solid fills, or per channel with a
 * tolerance through assertColor.
 */
package battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.View.MeasureSpec;

import console.FutureConsole;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** What the theme's own views draw, read off the pixels (density 1, so 1dp is 1px). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static Bitmap draw(View view, int width, int height) {
        // EXACTLY specs force the given size whatever the view would ask for, so the pixel
        // coordinates in the tests stay fixed.
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Scaling and anti-aliasing may move a channel by a step or two; alpha is left out. */
    private static void assertColor(int expected, int actual) {
        // Shifts of 0, 8 and 16 pick blue, green and red, and stopping below 24 skips alpha. Each
        // channel may differ by up to 3.
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals(expected >> shift & 0xFF, actual >> shift & 0xFF, 3);
        }
    }

    @Test
    public void futureConsoleDrawsGridOverBackground() {
        Bitmap bitmap = draw(new FutureConsole(activity, null), 99, 60);
        int background = Color.rgb(0x0b, 0x16, 0x22);
        assertColor(background, bitmap.getPixel(2, 2));
        assertColor(background, bitmap.getPixel(8, 8));
        int line = bitmap.getPixel(11, 8);
        // The line's blue must exceed the background's by more than 6, which shows a translucent
        // colour blended over it. This pixel then serves as the reference for the other grid
        // pixel.
        assertTrue("translucent line over the background", Color.blue(line) - Color.blue(background) > 6);
        // A second grid pixel must show the same blended colour as the first.
        assertColor(line, bitmap.getPixel(8, 17));
        // There is no line near the right edge either.
        assertColor(background, bitmap.getPixel(97, 8));
        // Lines at x = 95 and y = 59 would fall inside the right and bottom margins.
        assertColor(background, bitmap.getPixel(95, 30));
        assertColor(background, bitmap.getPixel(30, 59));
    }

    @Test
    public void progressTextViewFillsProgressShareOverTrack() {
        ProgressTextView view = new ProgressTextView(activity, null);
        int progress = Color.parseColor("#8fcbff");
        int track = Color.parseColor("#5c95c6");
        Bitmap bitmap = draw(view, 200, 20);
        // The edge lies between x = 59 and x = 61, so the default fill covers about 60 of the 200
        // px, that is 30%. Exact equality holds because both fills are solid.
        assertEquals(progress, bitmap.getPixel(59, 10));
        assertEquals(track, bitmap.getPixel(61, 10));

        // setProgress must invalidate the view. At 80 the fill should reach 160 of the 200 px, so
        // x = 150 is inside it and x = 170 is on the track.
        view.setProgress(80);
        assertTrue(view.isDirty());
        bitmap = draw(view, 200, 20);
        assertEquals(progress, bitmap.getPixel(150, 10));
        assertEquals(track, bitmap.getPixel(170, 10));
    }

    @Test
    public void diagonalViewRunsCornerToCorner() {
        // At 34 x 16 the centre is (17, 8), which lies on either corner-to-corner diagonal.
        Bitmap bitmap = draw(new DiagonalView(activity, null), 34, 16);
        int blue = Color.parseColor("#2347f9");
        assertColor(blue, bitmap.getPixel(17, 8));
        assertTrue(Color.alpha(bitmap.getPixel(17, 8)) > 0x80);
        // Pixels near the top-right and bottom-left corners are fully transparent, so the line
        // runs from top-left to bottom-right over no background.
        assertEquals(0, bitmap.getPixel(30, 2));
        assertEquals(0, bitmap.getPixel(3, 13));
    }
}
