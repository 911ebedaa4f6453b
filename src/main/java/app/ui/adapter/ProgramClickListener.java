package app.ui.adapter;

import android.view.View;

import app.tvseries.model.Episode;

/**
 * Reads adapter.clickListener at click time, so a listener set after binding still gets the click.
 * Nothing happens while it is null, and item may be null.
 */
public class ProgramClickListener implements View.OnClickListener {
    public final ProgramAdapter adapter;
    public final Episode item;

    public ProgramClickListener(ProgramAdapter adapter, Episode program) {
        this.adapter = adapter;
        this.item = program;
    }

    @Override
    public void onClick(View view) {
        ProgramAdapter.ProgramItemListener listener = adapter.clickListener;
        if (listener != null) {
            listener.onProgramClick(item);
        }
    }
}
