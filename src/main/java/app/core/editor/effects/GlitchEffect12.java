/*
 * Glitch preset: 4% channel split; alternate bands of h/12 rows slide 10%.
 */
package app.core.editor.effects;

public class GlitchEffect12 extends GlitchRender {
    public GlitchEffect12() {
        super(0.04f, 12, 0.1f);
    }
}
