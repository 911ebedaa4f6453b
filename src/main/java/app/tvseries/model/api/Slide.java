/*
 * Gson maps one slide from JSON: id, title, slug, description and image link, plus the action's
 * type, id, url and button text.
 */
package app.tvseries.model.api;

import com.google.gson.annotations.SerializedName;

public class Slide {

    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("slug")
    public String slug;
    @SerializedName("description")
    public String description;
    @SerializedName("image_link")
    public String imageLink;
    @SerializedName("action_type")
    public String actionType;
    @SerializedName("action_id")
    public String actionId;
    @SerializedName("action_url")
    public String actionUrl;
    @SerializedName("action_btn_text")
    public String actionBtnText;

}
