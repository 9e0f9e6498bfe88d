// Stand-in for NewbieGuide's Controller: shows the guide's pages one after another in a full-screen overlay over the
// activity's content; a tap moves to the next page, the tap on the last page removes the overlay.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class Controller {
    private final Builder builder;
    private GuideLayout guideLayout;
    private int current = -1;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        SharedPreferences sp = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if (!builder.alwaysShow && sp.getBoolean(builder.label, false)) {
            return;
        }
        sp.edit().putBoolean(builder.label, true).apply();
        FrameLayout content = builder.activity.findViewById(android.R.id.content);
        guideLayout = new GuideLayout(builder.activity);
        content.addView(guideLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showNextPage();
    }

    public void showNextPage() {
        current++;
        if (current >= builder.guidePages.size()) {
            remove();
            return;
        }
        GuidePage page = builder.guidePages.get(current);
        guideLayout.removeAllViews();
        guideLayout.setGuidePage(page);
        guideLayout.setOnClickListener(page.isEverywhereCancelable() ? v -> showNextPage() : null);
        if (page.getLayoutResId() != 0) {
            View view = LayoutInflater.from(builder.activity).inflate(page.getLayoutResId(), guideLayout, false);
            guideLayout.addView(view);
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
            }
        }
    }

    public void remove() {
        if (guideLayout != null && guideLayout.getParent() != null) {
            ((ViewGroup) guideLayout.getParent()).removeView(guideLayout);
        }
    }
}
