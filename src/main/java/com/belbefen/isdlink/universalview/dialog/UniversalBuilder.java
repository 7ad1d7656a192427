/*
 * Collects a title, a content text and two button texts through chained setters; build() passes
 * the builder to UniversalDialog, which copies these package-private fields once.
 */
package com.belbefen.isdlink.universalview.dialog;

import android.content.Context;

public class UniversalBuilder {
    /**
     * Unset fields stay null. A null title hides the title view, but the content must be set,
     * because the dialog reads its length.
     */
    String confirmTitle;
    String universalContent;
    String leftTextView;
    String rightTextView;

    private Context context;

    public UniversalBuilder with(Context context) {
        this.context = context;
        return this;
    }

    public UniversalBuilder setConfirmTitle(String confirmTitle){
        this.confirmTitle = confirmTitle;
        return this;
    }

    public UniversalBuilder setUniversalContent(String universalContent){
        this.universalContent = universalContent;
        return this;
    }

    public UniversalBuilder setLeftTextView(String left){
        this.leftTextView = left;
        return this;
    }

    public UniversalBuilder setRightTextView(String right){
        this.rightTextView = right;
        return this;
    }

    public UniversalDialog build() {
        return new UniversalDialog(context, this);
    }
}
