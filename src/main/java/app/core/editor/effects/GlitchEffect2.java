/*
 * Glitch preset: red and blue split by 2% of width, no sliding bands.
 */
package app.core.editor.effects;

public class GlitchEffect2 extends GlitchRender {
    public GlitchEffect2() {
        super(0.02f, 0, 0f);
    }
}
