package app.core.editor.effects;

import cn.ezandroid.ezfilter.core.FilterRender;

/** The "normal" entry: the picture passes through unchanged. */
public class GlitchEffectDefault extends FilterRender {
}
