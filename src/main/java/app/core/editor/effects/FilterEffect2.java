/*
 * VHS preset: 1% red bleed, every 3rd row darkened, 35% fade.
 */
package app.core.editor.effects;

public class FilterEffect2 extends VhsRender {
    public FilterEffect2() {
        super(0.01f, 3, 0.35f);
    }
}
