package app.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.tvseries.model.Download;

public class OpenVideoClickListener implements View.OnClickListener {
    public final DownloadHistoryAdapter adapter;
    public final Download item;

    public OpenVideoClickListener(DownloadHistoryAdapter downloadHistoryAdapter, Download download) {
        this.adapter = downloadHistoryAdapter;
        this.item = download;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.item.url));
        // setDataAndType replaces the data set in the constructor and adds the MIME type. Calling
        // setData alone would clear the type.
        intent.setDataAndType(Uri.parse(this.item.url), "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // startActivity throws ActivityNotFoundException if no installed app handles this data and
        // type.
        this.adapter.context.startActivity(intent);
    }
}
