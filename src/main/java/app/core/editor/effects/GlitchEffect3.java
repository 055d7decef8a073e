/*
 * Glitch preset: red and blue split by 3% of width, no sliding bands.
 */
package app.core.editor.effects;

public class GlitchEffect3 extends GlitchRender {
    public GlitchEffect3() {
        super(0.03f, 0, 0f);
    }
}
