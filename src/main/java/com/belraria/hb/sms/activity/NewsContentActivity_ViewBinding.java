/*
 * Assigns NewsContentActivity's four view fields by resource id in the constructor and clears them
 * again in unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws when an id is absent or the view has another class. unbind nulls
 * target first, so a second call throws IllegalStateException.
 */
package com.belraria.hb.sms.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belraria.hb.sms.R;

public class NewsContentActivity_ViewBinding implements Unbinder {
  private NewsContentActivity target;

  public NewsContentActivity_ViewBinding(NewsContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsContentActivity_ViewBinding(NewsContentActivity target, View source) {
    this.target = target;

    target.messageTitleTv = Utils.findRequiredViewAsType(source, R.id.message_title_tv, "field 'messageTitleTv'", TextView.class);
    target.messageTimeTv = Utils.findRequiredViewAsType(source, R.id.message_time_tv, "field 'messageTimeTv'", TextView.class);
    target.messageContentTv = Utils.findRequiredViewAsType(source, R.id.message_content_tv, "field 'messageContentTv'", WebView.class);
    target.messageIv = Utils.findRequiredViewAsType(source, R.id.message_iv, "field 'messageIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A local copy is kept because the field is cleared before the view fields are nulled through
    // it.
    NewsContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTitleTv = null;
    target.messageTimeTv = null;
    target.messageContentTv = null;
    target.messageIv = null;
  }
}
