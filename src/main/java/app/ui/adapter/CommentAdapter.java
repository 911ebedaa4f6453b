/*
 * RecyclerView adapter for a comment list. Each row shows the commenter's name, the comment text,
 * an avatar and a reply link. Binding reads the Comment at the position, loads its avatar URL
 * through Picasso with ic_avatar as the placeholder, and attaches a CommentReplyClickListener for
 * that comment. Unlike the card adapters here, it runs no entrance animation and inflates rows
 * from the parent's context.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvorix.ruserials.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.tvseries.model.Comment;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter
        extends RecyclerView.Adapter {

    public  Context       context;
    /**
     * The constructor replaces this empty list with the caller's list, so getItemCount counts
     * exactly what was passed in.
     */
    public  List<Comment> commentList = new ArrayList<>();

    public CommentAdapter(Context context, List<Comment> commentList) {
        this.commentList = commentList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder viewHolder = (CommentViewHolder) holder;

        // Entries are used without a null check. userImageUrl goes to Uri.parse, so each comment
        // needs a non-null image URL.
        Comment model = commentList.get(position);
        viewHolder.nameView.setText(model.userName);
        viewHolder.commentsView.setText(model.text);
        RequestCreator request =
                Picasso
                        .get()
                        .load(
                                android.net.Uri.parse(model.userImageUrl));
        // The placeholder shows while the image loads, so a recycled row does not keep showing the
        // previous commenter's picture.
        request.placeholder(R.drawable.ic_avatar);
        request.into(viewHolder.avatarView, null);

        // A fresh listener on each bind ties the reply link to the comment now shown in this row.
        viewHolder.replyView.setOnClickListener(new CommentReplyClickListener(this, model));

    }

    @Override
    public RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {

        View view =
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.card_comment, parent, false);
        return new CommentViewHolder(view);
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {

        public TextView    nameView;
        public CircularImageView avatarView;
        public TextView    commentsView;
        public TextView    replyView;


        /**
         * These ids must be TextView and CircularImageView in card_comment.
         */
        public CommentViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            itemView.findViewById(R.id.lyt_parent);
            avatarView = itemView.findViewById(R.id.profile_img);
            commentsView = itemView.findViewById(R.id.comments);
            replyView = itemView.findViewById(R.id.tv_replay);
        }
    }
}
