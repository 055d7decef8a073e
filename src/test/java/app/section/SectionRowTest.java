package app.section;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SectionRowTest {
    @Test
    public void nextRow_returnsThenAdvances_andNextSectionRestartsRows() {
        SectionRow cursor = new SectionRow();
        assertEquals(0, cursor.nextRow());
        assertEquals(1, cursor.nextRow());
        cursor.nextSection();
        assertEquals(new SectionRow(1, 0), cursor);
    }

    @Test
    public void defaultsMask_resetsOnlyTheMarkedFields() {
        assertEquals(new SectionRow(4, 0), new SectionRow(4, 7, 2, null));
        assertEquals(new SectionRow(0, 7), new SectionRow(4, 7, 1, null));
    }
}
