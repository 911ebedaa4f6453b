package app.tvseries.model;

import java.util.List;

/**
 * The row every list shows: a movie, series, channel, genre, country, server or download link.
 * Plain holder; every field is null until set.
 */
public class MovieItem {
    public String id;
    public String title;
    public String imageUrl;
    public String type;
    public String quality;
    public String releaseDate;
    public String isPaid;
    public String url;
    public String fileType;
    public String fileSize;
    public String resolution;
    public boolean inAppDownload;
    public List<Link> links;
    public List<ShortVideo> shortVideos;
}
