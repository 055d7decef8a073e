package com.ralretia.heartandcrown.customview.frames.colageImage;

/** Direction of the repeating rotation of the selected cell. */
public enum TYPE_ROTATE {
    ROTATE_L, ROTATE_R
}
