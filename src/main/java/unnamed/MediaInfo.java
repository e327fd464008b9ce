/*
 * Holds media metadata in public fields, all nullable and set one by one. Only artwork has logic:
 * setArtwork stores a copy of the image bytes and their type, and artwork of type 3 takes
 * precedence over artwork of other types.
 */
package unnamed;

import java.util.Objects;

public final class MediaInfo {
    public CharSequence title;
    public CharSequence artist;
    public CharSequence albumTitle;
    public CharSequence subtitle;
    public CharSequence description;
    public Integer trackNumber;
    public Integer totalTracks;
    public CharSequence location;
    public CharSequence album;
    public CharSequence composer;
    public CharSequence genre;
    public Integer discNumber;
    public Integer totalDiscs;
    public Boolean playable;
    public CharSequence displayTitle;
    public Integer mediaType;
    public byte[] artworkData;
    public Integer artworkType;
    public Integer folderType;
    public Integer year;
    public CharSequence date;
    public Integer rating;
    public Integer ratingValue;
    public ImmutableList extras;
    public Integer bitrate;
    public Integer sampleRate;
    public Integer channelCount;

    /**
     * Stores a clone, so later changes to the caller's array leave the stored artwork unchanged.
     * For example, once type 3 artwork is set, a call with type 0 returns early, while another
     * type 3 call replaces it.
     */
    public final void setArtwork(byte[] imageBytes, int imageType) {
        // Existing artwork of type 3 is only replaced by new artwork of type 3
        if (artworkData != null && imageType != 3 && Objects.equals(artworkType, 3)) {
            return;
        }
        artworkData = imageBytes.clone();
        artworkType = imageType;
    }
}
