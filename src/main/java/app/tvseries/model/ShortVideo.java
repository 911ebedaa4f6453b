/*
 * A plain, unannotated holder for a short clip's url, thumbnail, type, season name and title.
 */
package app.tvseries.model;

public class ShortVideo {
  public String url;
  public String thumbnailUrl;
  public String type;
  public String seasonName;
  public String title;
}
