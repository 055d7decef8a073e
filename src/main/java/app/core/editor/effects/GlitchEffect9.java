/*
 * Glitch preset: 4% channel split; alternate bands of h/6 rows slide 2%.
 */
package app.core.editor.effects;

public class GlitchEffect9 extends GlitchRender {
    public GlitchEffect9() {
        super(0.04f, 6, 0.02f);
    }
}
