/*
 * Captures one program and, on a tap, forwards it to the adapter's clickListener as read at that
 * moment. A null listener makes the tap do nothing.
 */
package app.ui.adapter;

import android.view.View;

import app.tvseries.model.Program;

public class ProgramClickListener implements View.OnClickListener {
    public final ProgramAdapter adapter;
    public final Program item;

    public ProgramClickListener(ProgramAdapter adapter, Program program) {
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
