/*
 * VHS preset: 2.5% red bleed, every 3rd row darkened, 45% fade.
 */
package app.core.editor.effects;

public class FilterEffect7 extends VhsRender {
    public FilterEffect7() {
        super(0.025f, 3, 0.45f);
    }
}
