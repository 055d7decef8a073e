/*
 * Glitch preset: 1% channel split; alternate bands of h/16 rows slide 3%.
 */
package app.core.editor.effects;

public class GlitchEffect6 extends GlitchRender {
    public GlitchEffect6() {
        super(0.01f, 16, 0.03f);
    }
}
