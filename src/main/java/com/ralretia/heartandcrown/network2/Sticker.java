/*
 * A plain Gson-shaped record for one sticker: each getter or setter reads or writes exactly one
 * field, and no method checks or derives anything. Objects are filled from parsed or stored JSON
 * and then handed between screens as they are.
 */
package com.ralretia.heartandcrown.network2;

/**
 * One sticker. Online stickers carry URLs; asset-pack stickers only an asset path in stickerLink.
 * Stored with Hawk, so it stays a plain Gson shape.
 */
public class Sticker {
    /**
     * Gson maps fields by their names through reflection, so renaming a field changes the JSON key
     * it reads and writes, and values stored under the old name are no longer read back.
     */
    private String id;
    private String name;
    private String catId;
    private String thumbnail;
    private String previewUrl;
    private String stickerLink;
    /**
     * A boolean missing from the JSON stays false, just as it does in a newly constructed Sticker.
     */
    private boolean loaded;
    private boolean proSticker;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getCatId() { return catId; }

    public void setCatId(String catId) { this.catId = catId; }

    public String getThumbnail() { return thumbnail; }

    public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }

    public String getPreviewUrl() { return previewUrl; }

    public void setPreviewUrl(String previewUrl) { this.previewUrl = previewUrl; }

    public String getStickerLink() { return stickerLink; }

    public void setStickerLink(String stickerLink) { this.stickerLink = stickerLink; }

    public boolean isLoaded() { return loaded; }

    public void setLoaded(boolean loaded) { this.loaded = loaded; }

    public boolean isProSticker() { return proSticker; }

    public void setProSticker(boolean proSticker) { this.proSticker = proSticker; }
}
