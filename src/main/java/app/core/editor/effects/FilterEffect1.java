/*
 * VHS preset: 0.5% red bleed, every 3rd row darkened, 20% fade.
 */
package app.core.editor.effects;

public class FilterEffect1 extends VhsRender {
    public FilterEffect1() {
        super(0.005f, 3, 0.2f);
    }
}
