/*
 * Glitch preset: 1% channel split; alternate bands of h/8 rows slide 2%.
 */
package app.core.editor.effects;

public class GlitchEffect4 extends GlitchRender {
    public GlitchEffect4() {
        super(0.01f, 8, 0.02f);
    }
}
