/*
 * Retrofit contract for comment threads on a video. all_comments reads top-level comments by video
 * id and comments posts one. all_replay reads replies by parent comment id, and add_replay posts
 * one with the parent named in comments_id. Both posting calls are form-encoded and return a
 * Response.
 */
package app.network.api;

import app.tvseries.model.Comment;
import app.tvseries.model.Response;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReplayService {
    /**
     * The id query here is the parent comment id, not a video id.
     */
    @GET("all_replay")
    Call<List<Comment>> getReplays(@Header("API-KEY") String key, @Query("id") String parentId);

    @FormUrlEncoded
    @POST("comments")
    Call<Response> postComment(@Header("API-KEY") String key,
                               @Field("videos_id") String videoId,
                               @Field("user_id") String userId,
                               @Field("comment") String commentBody);

    /**
     * Sends the same fields as postComment plus comments_id, which ties the reply to its parent
     * comment.
     */
    @FormUrlEncoded
    @POST("add_replay")
    Call<Response> addReplay(@Header("API-KEY") String key,
                             @Field("videos_id") String videoId,
                             @Field("user_id") String userId,
                             @Field("comment") String body,
                             @Field("comments_id") String commentId);

    @GET("all_comments")
    Call<List<Comment>> getAllComments(@Header("API-KEY") String key, @Query("id") String videoId);
}
