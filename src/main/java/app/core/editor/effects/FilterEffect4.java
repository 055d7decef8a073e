/*
 * VHS preset: 1% red bleed, every 2nd row darkened, 10% fade.
 */
package app.core.editor.effects;

public class FilterEffect4 extends VhsRender {
    public FilterEffect4() {
        super(0.01f, 2, 0.1f);
    }
}
