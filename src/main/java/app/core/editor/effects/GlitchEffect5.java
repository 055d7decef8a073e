/*
 * Glitch preset: 2% channel split; alternate bands of h/8 rows slide 4%.
 */
package app.core.editor.effects;

public class GlitchEffect5 extends GlitchRender {
    public GlitchEffect5() {
        super(0.02f, 8, 0.04f);
    }
}
