package editor.collage.core.view.frame.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LayoutProviderTest {

    @Test
    public void theFirstFourPhotoTemplateIsATwoByTwoGrid() {
        ArrayList<CollageItemLayout> cells = new LayoutProvider(800, 600).getFourItemLayouts(1);

        assertEquals(4, cells.size());
        for (CollageItemLayout cell : cells) {
            assertEquals(400f, cell.getWidth(), 0f);
            assertEquals(300f, cell.getHeight(), 0f);
            assertTrue(cell.isAdjustable());
        }
        assertEquals(400f, cells.get(1).getX(), 0f);
    }

    @Test
    public void anUnknownTemplateGivesNoLayout() {
        assertNull(new LayoutProvider(800, 600).getFiveItemLayouts(999));
    }

    @Test
    public void shapedTwoPhotoCellsAreNotAdjustable() {
        // The shaped two-photo templates mark their cells so that spacing scales them instead of
        // moving their edges.
        boolean anyFixed = false;
        for (int template = 1; template <= 26; template++) {
            ArrayList<CollageItemLayout> cells = new LayoutProvider(600, 600).getTwoItemLayouts(template);
            if (cells == null) continue;
            for (CollageItemLayout cell : cells) {
                if (cell.getTypePath() != com.ralretia.heartandcrown.customview.frames.colageImage.TYPE_PATH.RECT) {
                    anyFixed |= !cell.isAdjustable();
                }
            }
        }
        assertTrue(anyFixed);
    }
}
