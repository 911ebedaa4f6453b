/*
 * A titled group of movie items; items starts as an empty list, not null.
 */
package app.tvseries.model;

import java.util.ArrayList;
import java.util.List;

public class Section {
  public String title;
  public String subtitle;
  public List<MovieItem> items = new ArrayList<>();
}
