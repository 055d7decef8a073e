package com.ralretia.heartandcrown.customview.frames.colageImage;

/** What ManagerCollage lays out: a photo collage or a single framed photo. */
public enum TYPE_PHOTO_EDITOR {
    PHOTO_COLLAGE, PHOTO_FRAME
}
