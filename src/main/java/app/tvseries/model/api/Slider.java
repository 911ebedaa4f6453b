package app.tvseries.model.api;

import i.p.f.b0.b;

import java.util.ArrayList;

/**
 * slides maps to the key slide and starts null until filled.
 */
public class Slider {

    @b("slider_type")
    public String sliderType;
    @b("slide")
    public ArrayList<Slide> slides = null;

}
