package app.tvseries.model;

import i.p.f.b0.b;

import java.io.Serializable;

/**
 * slug is declared Object, unlike the other fields, so its type must be checked before using it as
 * text.
 */
public class LiveEvent implements Serializable {

  @b("event_id")
  public String eventId;
  @b("event_name")
  public String eventName;
  @b("slug")
  public Object slug;
  @b("description")
  public String description;
  @b("stream_from")
  public String streamFrom;
  @b("stream_label")
  public String streamLabel;
  @b("stream_url")
  public String streamUrl;
  @b("thumbnail_url")
  public String thumbnailUrl;
  @b("poster_url")
  public String posterUrl;
  @b("is_paid")
  public String isPaid;
  @b("price")
  public String price;

}
