/*
 * Gson reads a status reply with a message; the two ids are Integer, so keys the reply lacks stay
 * null.
 */
package app.tvseries.model;

import com.google.gson.annotations.SerializedName;

public class Response {


    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    @SerializedName("comments_id")
    public Integer commentsId;
    @SerializedName("replay_id")
    public Integer replayId;

}
