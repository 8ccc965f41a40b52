/*
 * Binds the views of QuoteListActivity for Butter Knife. The constructor looks up three views by
 * id in a source view, by default the window's decor view, and stores them in the activity's
 * fields, failing if any is missing or of the wrong type. unbind clears those fields and throws on
 * a second call.
 */
package com.ralsanix.sad.quotes;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuoteListActivity_ViewBinding implements Unbinder {
  private QuoteListActivity target;

  public QuoteListActivity_ViewBinding(QuoteListActivity target) {
    // The decor view holds the layout only once setContentView has run, which onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public QuoteListActivity_ViewBinding(QuoteListActivity target, View source) {
    this.target = target;

    target.rcvQuoteList = Utils.findRequiredViewAsType(source, R.id.rcvQuoteList, "field 'rcvQuoteList'", RecyclerView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvNofav = Utils.findRequiredViewAsType(source, R.id.tvNofav, "field 'tvNofav'", TextView.class);
  }

  @Override
  public void unbind() {
    QuoteListActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvQuoteList = null;
    target.tvCategory = null;
    target.tvNofav = null;
  }
}
