/*
 * Gson maps a program entry from JSON, keeping its id, video url, title, status and time as plain
 * strings.
 */
package app.tvseries.model;

import com.google.gson.annotations.SerializedName;

public class Program {

  @SerializedName("id")
  public String id;
  @SerializedName("video_url")
  public String videoUrl;
  @SerializedName("title")
  public String title;
  @SerializedName("program_status")
  public String programStatus;
  @SerializedName("time")
  public String time;
}
