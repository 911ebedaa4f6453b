/*
 * Opens the reply screen for one comment. On click it starts ReplyActivity from the adapter's
 * context and passes the comment's id and video id as the commentId and videoId extras.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.solvorix.ruserials.ReplyActivity;

import app.tvseries.model.Comment;

public class CommentReplyClickListener implements View.OnClickListener {

    public final CommentAdapter adapter;
    public final Comment        comment;
    
    
    public CommentReplyClickListener(CommentAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }
    
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ReplyActivity.class);
        intent.putExtra("commentId", comment.commentId);
        intent.putExtra("videoId", comment.videoId);
        adapter.context.startActivity(intent);
    }
}
