/*
 * Glitch preset: 2% channel split; alternate bands of h/4 rows slide 8%.
 */
package app.core.editor.effects;

public class GlitchEffect8 extends GlitchRender {
    public GlitchEffect8() {
        super(0.02f, 4, 0.08f);
    }
}
