package app.tvseries.model;

import i.p.f.b0.b;

/**
 * commentsId and replayId are boxed Integer, so they can be null; unboxing a null throws.
 */
public class Response {


    @b("status")
    public String status;
    @b("message")
    public String message;
    @b("comments_id")
    public Integer commentsId;
    @b("replay_id")
    public Integer replayId;

}
