package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.hy.fxsjmnq.vivo.R;

public class first extends Activity {
    private Class nextActive_class = AppActivity.class;
    public static final int age=8;
    public static final String bq_text="";
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_first);
        int orientation=getResources().getConfiguration().orientation;
        // If the orientation is neither landscape nor portrait, the layout keeps its own
        // background.
        if(orientation== Configuration.ORIENTATION_LANDSCAPE) {
            findViewById(R.id.LinearLayout01).setBackgroundResource(R.drawable.jkgg);
        }else if(orientation==Configuration.ORIENTATION_PORTRAIT) {
            findViewById(R.id.LinearLayout01).setBackgroundResource(R.drawable.shu);
        }
        ((TextView)findViewById(R.id.banquan_text)).setText(bq_text);
        ((ImageView)findViewById(R.id.img_age)).setImageResource(R.drawable.age8);
        // The Handler is bound to the main thread here; nothing removes the post, so it fires even
        // if the splash closes early.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                toNextActivity();
            }
        }, 2000);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    private void toNextActivity() {
        // Calling finish takes the splash off the back stack, so Back cannot return to it.
        Intent intent = new Intent(this, nextActive_class);
        startActivity(intent);
        finish();
    }
    
}
