package app.tvseries.model;

import i.p.f.b0.b;

/**
 * All fields, including time and programStatus, are kept as strings; nothing here parses them.
 */
public class Episode {

  @b("id")
  public String id;
  @b("video_url")
  public String videoUrl;
  @b("title")
  public String title;
  @b("program_status")
  public String programStatus;
  @b("time")
  public String time;
}
