package app.ui.adapter;

import app.tvseries.model.api.Slide;

import java.util.ArrayList;

/**
 * This only fixes the element type to Slide. The list is passed straight to the superclass
 * constructor.
 */
public class ShowList extends i.o.a.a<Slide> {
    public ShowList(ArrayList<Slide> arrayList) {
        super(arrayList);
    }
}
