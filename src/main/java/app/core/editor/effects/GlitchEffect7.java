/*
 * Glitch preset: 3% channel split; alternate bands of h/16 rows slide 5%.
 */
package app.core.editor.effects;

public class GlitchEffect7 extends GlitchRender {
    public GlitchEffect7() {
        super(0.03f, 16, 0.05f);
    }
}
