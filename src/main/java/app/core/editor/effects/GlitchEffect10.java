/*
 * Glitch preset: red and blue split by 5% of width, no sliding bands.
 */
package app.core.editor.effects;

public class GlitchEffect10 extends GlitchRender {
    public GlitchEffect10() {
        super(0.05f, 0, 0f);
    }
}
