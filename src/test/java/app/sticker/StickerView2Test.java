package app.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;

import com.ralretia.heartandcrown.stickereditor.CanvasLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerView2Test {
    /** A sticker on the canvas is copied with its copy handle and removed with its delete handle. */
    @Test
    public void copyAndDeleteAStickerOnTheCanvas() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CanvasLayout canvas = new CanvasLayout(activity, null);
        activity.setContentView(canvas);
        List<String> events = new ArrayList<>();
        List<StickerView2> selected = new ArrayList<>();
        StickerView2 sticker = canvas.addSticker("heart", Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888), null);
        sticker.setImageStickerListener(new StickerView2.StickerListener() {
            @Override public void onStickerSelected(StickerView2 s) { selected.add(s); }
            @Override public void onStickerAdded(String id) { events.add("added " + id); }
            @Override public void onStickerRemoved(String id) { events.add("removed " + id); }
        });
        assertSame(sticker, canvas.selectedSticker);

        sticker.getChildAt(3).performClick(); // copy handle
        assertEquals(2, canvas.getChildCount());
        assertSame(canvas.getChildAt(1), selected.get(selected.size() - 1));

        sticker.getChildAt(2).performClick(); // delete handle
        assertEquals(1, canvas.getChildCount());
        assertEquals(Arrays.asList("added heart", "removed heart"), events);
    }
}
