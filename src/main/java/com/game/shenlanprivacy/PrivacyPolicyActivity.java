/*
 * Builds the privacy page in code: the policy string resource goes into a padded TextView, which
 * sits in a ScrollView so long text can scroll, and that scroll view fills the screen.
 */
package com.game.shenlanprivacy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hy.fxsjmnq.vivo.R;

/**
 * Shows the game's privacy policy text; Back leaves it.
 */
public class PrivacyPolicyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.privacy_text);
        text.setPadding(32, 32, 32, 32);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
