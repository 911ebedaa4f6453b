/*
 * Supplies Slide items to a CardSliderAdapter from the islamkhsh card slider library. Every card
 * uses the show_list layout and shows the slide's title and, through Picasso, its image.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.islamkhsh.CardSliderAdapter;
import com.solvorix.ruserials.R;
import com.squareup.picasso.Picasso;

import app.tvseries.model.api.Slide;

import java.util.ArrayList;

public class ShowList extends CardSliderAdapter<Slide> {
    public ShowList(ArrayList<Slide> arrayList) {
        super(arrayList);
    }

    /** A slide shows its image with its title over it. */
    @Override
    public void bindView(int position, View itemContentView, Slide slide) {
        ImageView image = itemContentView.findViewById(R.id.show_list_image);
        TextView title = itemContentView.findViewById(R.id.show_list_title);
        title.setText(slide.title);
        // A null or empty link skips the Picasso call, since Picasso rejects an empty path. The
        // title is still set.
        if (slide.imageLink != null && !slide.imageLink.isEmpty()) {
            Picasso.get().load(slide.imageLink).placeholder(R.drawable.poster_placeholder).into(image);
        }
    }

    @Override
    public int getItemContentLayout(int position) {
        // Every position uses the same content layout.
        return R.layout.show_list;
    }
}
