package app.tvseries.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson reads the slider type, and its slides from the singular "slide" key; slides stays null if
 * that key is missing.
 */
public class Slider {

    @SerializedName("slider_type")
    public String sliderType;
    @SerializedName("slide")
    public ArrayList<Slide> slides = null;

}
