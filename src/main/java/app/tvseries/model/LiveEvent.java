/*
 * Gson reads a live event from JSON: its id, name, description, stream source, label and url,
 * thumbnail, poster, paid flag and price, all as strings.
 */
package app.tvseries.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveEvent implements Serializable {

  @SerializedName("event_id")
  public String eventId;
  @SerializedName("event_name")
  public String eventName;
  /**
   * Declared Object, so Gson keeps whatever JSON type the slug arrives as, not only strings.
   */
  @SerializedName("slug")
  public Object slug;
  @SerializedName("description")
  public String description;
  @SerializedName("stream_from")
  public String streamFrom;
  @SerializedName("stream_label")
  public String streamLabel;
  @SerializedName("stream_url")
  public String streamUrl;
  @SerializedName("thumbnail_url")
  public String thumbnailUrl;
  @SerializedName("poster_url")
  public String posterUrl;
  @SerializedName("is_paid")
  public String isPaid;
  @SerializedName("price")
  public String price;

}
