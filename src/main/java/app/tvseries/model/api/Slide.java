package app.tvseries.model.api;

import i.p.f.b0.b;

/**
 * actionType, actionId and actionUrl are all strings; this class does not check which of them is
 * set.
 */
public class Slide {

    @b("id")
    public String id;
    @b("title")
    public String title;
    @b("slug")
    public String slug;
    @b("description")
    public String description;
    @b("image_link")
    public String imageLink;
    @b("action_type")
    public String actionType;
    @b("action_id")
    public String actionId;
    @b("action_url")
    public String actionUrl;
    @b("action_btn_text")
    public String actionBtnText;

}
