/*
 * Tracks a mutable section and row cursor. nextRow hands out the current row and advances it.
 * nextSection moves to the next section and resets the row to zero.
 */
package app.section;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SectionRow {
    public int section;
    public int row;

    public SectionRow() {
        // Mask 3 sets both bits, so this starts at section 0, row 0.
        this(0, 0, 3, null);
    }

    public SectionRow(int section, int row) {
        this.section = section;
        this.row = row;
    }

    // Bit 0 of mask defaults the section to 0, bit 1 defaults the row to 0.
    public SectionRow(int section, int row, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : section, (mask & 2) != 0 ? 0 : row);
    }

    public final int getRow() {
        return this.row;
    }

    public final int getSection() {
        return this.section;
    }

    /**
     * Returns the row before advancing, so from row 0 the first call returns 0 and leaves row at
     * 1.
     */
    public final int nextRow() {
        int current = this.row;
        this.row = current + 1;
        return current;
    }

    public final void nextSection() {
        this.section++;
        this.row = 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SectionRow) && this.section == ((SectionRow) obj).section && this.row == ((SectionRow) obj).row;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses both fields, consistent with equals; for example section 2, row 5 gives 67.
        return (this.section * 31) + this.row;
    }

    @Override
    public String toString() {
        return "SectionRow(section=" + this.section + ", row=" + this.row + ")";
    }
}
