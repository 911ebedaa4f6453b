package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.solvorix.ruserials.DetailsActivity;

import app.tvseries.model.Link;

/**
 * Click handler for one subtitle row. It adds the subtitle to the shared player, or reports that
 * there is none.
 */
public class SubtitleClickListener implements View.OnClickListener
{
    public final DetailsActivity.SubtitleAdapter owner;

    public final Link subtitle;

    public SubtitleClickListener(DetailsActivity.SubtitleAdapter subtitleAdapter, Link link) {

        owner = subtitleAdapter;
        subtitle = link;
    }

    @Override
    public void onClick(View view) {

        // mediaFactory and playerHolder are static on DetailsActivity, so the click acts on
        // whichever player the activity holds at that moment.
        i.p.c.b.m0.k_2 mediaFactory = DetailsActivity.mediaFactory; String url = subtitle.url; Context context = owner.context;

        // A null url only shows a short toast.
        if (url != null)
        {
            // Merge the current video source with a WebVTT subtitle track and restart playback
            Uri uri = Uri.parse(url);
            i.p.c.b.o_2 format = i.p.c.b.o_2.a(null, "text/vtt", -1, "en", null);
            i.p.c.b.q0.o_2 dataSourceFactory = new i.p.c.b.q0.o_2(context,
                    i.p.c.b.r0.s_2.a(context, "com.google.android.gms.ads.AdActivity"), new i.p.c.b.q0.m_2());
            i.p.c.b.m0.u subtitleSource = new i.p.c.b.m0.u(uri, dataSourceFactory, format,
                    -9223372036854775807L, 3, null, null, false, null);
            i.p.c.b.m0.n_2 mediaSource = new i.p.c.b.m0.n_2(mediaFactory, subtitleSource);
            DetailsActivity.playerHolder.player
                    .a(mediaSource, false, false);
        }
        else
            Toast.makeText(context, "there is no subtitle", Toast.LENGTH_SHORT).show();

        // The subtitle dialog is closed in both branches.
        owner.activity.subtitleDialog.cancel();
    }
}
