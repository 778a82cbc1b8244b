package cn.fentavik.tca;

import android.app.Application;
import android.content.Context;

import com.secneo.mmb.Helper;

public class MyApplication extends Application {
  protected void attachBaseContext(Context base) {
    // Must run first so the base context exists before install.
    super.attachBaseContext(base);
    // Hand the application over to the SecNeo helper once the base context is attached
    Helper.install(this);
  }
}
