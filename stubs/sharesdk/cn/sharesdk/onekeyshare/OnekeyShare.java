// Stand-in for ShareSDK's OnekeyShare: collects a share's content; showing it does nothing visible.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The title, link, text, image and url of one share. There is no share service behind the
 * stand-in, so {@link #show} shows nothing.
 */
public class OnekeyShare {
  private String title;
  private String titleUrl;
  private String text;
  private Bitmap imageData;
  private String url;

  public void setTitle(String title) {
    this.title = title;
  }

  public void setTitleUrl(String titleUrl) {
    this.titleUrl = titleUrl;
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setImageData(Bitmap imageData) {
    this.imageData = imageData;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * Empty here; ShareSDK's shows a share menu.
   */
  public void show(Context context) {
  }
}
