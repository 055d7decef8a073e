/*
 * VHS preset: 2% red bleed, every 4th row darkened, 30% fade.
 */
package app.core.editor.effects;

public class FilterEffect5 extends VhsRender {
    public FilterEffect5() {
        super(0.02f, 4, 0.3f);
    }
}
