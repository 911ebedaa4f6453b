package app.tvseries.model;

import java.io.Serializable;

/**
 * Holds a region's name and code; Serializable so it can be put into a Bundle.
 */
public class Region implements Serializable {
  public String name, code;
}
