package com.ralretia.heartandcrown.customview.frames.colageImage;

/** Direction of the repeating zoom of the selected cell. */
public enum TYPE_ZOOM {
    ZOOM_IN, ZOOM_OUT
}
