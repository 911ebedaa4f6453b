/*
 * A plain holder pairing a url with its display label.
 */
package app.tvseries.model;

public class Link {
    public String url;
    public String label;
}
