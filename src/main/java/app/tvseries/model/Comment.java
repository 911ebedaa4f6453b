package app.tvseries.model;

import i.p.f.b0.b;

/**
 * Keys differ from field names: comments maps to text and replay_id to replayId.
 */
public class Comment {
    @b("comments_id")
    public String commentId;
    @b("videos_id")
    public String videoId;
    @b("user_id")
    public String userId;
    @b("user_name")
    public String userName;
    @b("user_img_url")
    public String userImageUrl;
    @b("comments")
    public String text;
    @b("replay_id")
    public String replayId;

}
