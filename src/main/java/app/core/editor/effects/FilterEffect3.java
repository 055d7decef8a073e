/*
 * VHS preset: 1.5% red bleed, every 4th row darkened, 50% fade.
 */
package app.core.editor.effects;

public class FilterEffect3 extends VhsRender {
    public FilterEffect3() {
        super(0.015f, 4, 0.5f);
    }
}
