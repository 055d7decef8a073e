/*
 * VHS preset: 0.8% red bleed, every 5th row darkened, 60% fade.
 */
package app.core.editor.effects;

public class FilterEffect6 extends VhsRender {
    public FilterEffect6() {
        super(0.008f, 5, 0.6f);
    }
}
