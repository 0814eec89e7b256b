/*
 * Builds its whole screen in code, with no layout file: one TextView holding the privacy_policy
 * string resource, placed inside a ScrollView so text longer than the screen can be scrolled.
 */
package com.game.shenlanprivacy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hnkc.bpxxzl.nearme.gamecenter.R;

/**
 * Shows the game's privacy policy as scrollable text; back closes it.
 */
public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView policy = new TextView(this);
        policy.setText(R.string.privacy_policy);
        // Converts 16 dp to pixels, and the cast truncates: density 2.75 gives 44 px on each side,
        // and density 1.33 gives 21 px (21.28 cut down).
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        policy.setPadding(padding, padding, padding, padding);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(policy);
        setContentView(scroll);
    }
}
