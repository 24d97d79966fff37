// Stand-in for the media picker library's MediaModel, which no registry serves: a picked file,
// known by its path.
package com.doris.media.picker.model;

public class MediaModel {
  private final String path;

  public MediaModel(String path) {
    this.path = path;
  }

  public String getPath() {
    return path;
  }
}
