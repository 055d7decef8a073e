/*
 * Glitch preset: red and blue split by 1% of width, no sliding bands.
 */
package app.core.editor.effects;

public class GlitchEffect1 extends GlitchRender {
    public GlitchEffect1() {
        super(0.01f, 0, 0f);
    }
}
