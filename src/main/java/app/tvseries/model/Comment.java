/*
 * Gson fills a comment from JSON: its id, the video and user it belongs to, the user's name and
 * image, the text under "comments", and replayId.
 */
package app.tvseries.model;

import com.google.gson.annotations.SerializedName;

public class Comment {
    @SerializedName("comments_id")
    public String commentId;
    @SerializedName("videos_id")
    public String videoId;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("user_img_url")
    public String userImageUrl;
    @SerializedName("comments")
    public String text;
    @SerializedName("replay_id")
    public String replayId;

}
