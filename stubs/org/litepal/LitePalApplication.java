// Stand-in for LitePal's application class, which no registry serves (see LitePal).
package org.litepal;

import android.app.Application;

public class LitePalApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    LitePal.initialize(this);
  }
}
