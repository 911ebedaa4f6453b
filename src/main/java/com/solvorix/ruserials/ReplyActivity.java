/*
 * Shows the replies under one comment and lets a signed-in user add one. onCreate reads the ids
 * from the intent, binds ReplyAdapter to the comments list and loads it. loadComments refills that
 * same list in place, so the adapter sees the change once notifyDataSetChanged runs. postReply
 * sends a reply only for a logged-in user and hands this activity to ReplyCallback for the answer.
 */
package com.solvorix.ruserials;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.network.api.ReplayService;
import app.tvseries.model.Comment;
import app.ui.ReplyCallback;
import app.ui.adapter.ReplyAdapter;
import app.util.AdHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replies to one comment (extras "commentId" and "videoId"): lists them and posts a new one.
 */
public class ReplyActivity extends AppCompatActivity {

    public String commentId;
    public String videoId;
    public RecyclerView commentsRecycler;
    /**
     * This is the same list instance given to the adapter. Mutate it, never reassign it, or the
     * adapter keeps showing the old list.
     */
    public List<Comment> comments = new ArrayList<>();
    public ReplyAdapter adapter;
    public EditText commentInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false) ? R.style.AppThemeDark : R.style.AppThemeLight);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply);
        // Either extra is null if the caller did not set it. Both are passed unchanged into the
        // requests.
        commentId = getIntent().getStringExtra("commentId");
        videoId = getIntent().getStringExtra("videoId");
        commentsRecycler = findViewById(R.id.reply_rv);
        commentInput = findViewById(R.id.reply_et);
        adapter = new ReplyAdapter(this, comments);
        commentsRecycler.setLayoutManager(new LinearLayoutManager(this));
        commentsRecycler.setAdapter(adapter);
        findViewById(R.id.reply_send_btn).setOnClickListener(v -> postReply());
        loadComments();
    }

    /** Loads all_replay of the comment into comments. */
    public void loadComments() {
        AdHelper.getRetrofit().create(ReplayService.class).getReplays("YOUR_API_KEY", commentId)
                .enqueue(new Callback<List<Comment>>() {
                    @Override
                    public void onResponse(Call<List<Comment>> call, Response<List<Comment>> response) {
                        // Only a 200 with a body replaces the list. Any other status, a null body
                        // or a failure leaves the replies already shown.
                        if (response.code() == 200 && response.body() != null) {
                            // Clearing and then adding keeps the adapter's list reference valid.
                            // notifyDataSetChanged then redraws every row.
                            comments.clear();
                            comments.addAll(response.body());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Comment>> call, Throwable t) {
                    }
                });
    }

    public void postReply() {
        // A logged-out user is sent to LoginActivity and nothing is posted; the typed text stays
        // in the field.
        if (!AdHelper.isLoggedIn(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // The arguments are the video id, user id, reply text and then the parent comment id. The
        // text is sent as typed.
        AdHelper.getRetrofit().create(ReplayService.class)
                .addReplay("YOUR_API_KEY", videoId, AdHelper.getUserId(this), commentInput.getText().toString(), commentId)
                .enqueue(new ReplyCallback(this));
    }
}
