/*
 * Shows Comment replies as rows with the user's name, the comment text and a circular profile
 * image loaded with Picasso. Views are inflated from the parent's context.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tvseries.model.Comment;
import com.solvorix.ruserials.R;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class ReplyAdapter extends RecyclerView.Adapter {

    /**
     * Replaced by the constructor's argument and held by reference, so the caller's list is what
     * getItemCount reads.
     */
    public List<Comment> items = new ArrayList<>();

    /* Constructor */
    public ReplyAdapter(Context context, List<Comment> items) {
        this.items = items;
    }

    public class ReplyViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView commentsText;
        public CircularImageView profileImage;


        public ReplyViewHolder(View v) {
            super(v);
            nameText = v.findViewById(R.id.name);
            v.findViewById(R.id.lyt_parent);
            profileImage = v.findViewById(R.id.profile_img);
            commentsText = v.findViewById(R.id.comments);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_reply, parent, false);
        ReplyViewHolder holder = new ReplyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ReplyViewHolder replyViewHolder = (ReplyViewHolder) holder;

        // set the model
        Comment comment = items.get(position);

        // There is no null check, so a null entry throws here.
        replyViewHolder.nameText.setText(comment.userName);
        replyViewHolder.commentsText.setText(comment.text);

        // load profile image
        // The request is issued on every bind so a recycled row shows this comment's user image.
        RequestCreator request = Picasso.get().load(android.net.Uri.parse(comment.userImageUrl));
        // No callback is passed, so a failed image load is not reported here.
        request.into(replyViewHolder.profileImage, null);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
