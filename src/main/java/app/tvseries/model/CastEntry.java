package app.tvseries.model;

import java.io.Serializable;

/**
 * Holds a cast member's image address and name; Serializable so it can be put into a Bundle.
 */
public class CastEntry implements Serializable {
  public String imageUrl, name;
}
