/*
 * Glitch preset: 2% channel split; alternate bands of h/24 rows slide 6%.
 */
package app.core.editor.effects;

public class GlitchEffect11 extends GlitchRender {
    public GlitchEffect11() {
        super(0.02f, 24, 0.06f);
    }
}
