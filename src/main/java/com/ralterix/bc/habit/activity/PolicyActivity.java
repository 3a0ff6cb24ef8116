/*
 * Shows a web page in a WebView under a title bar, both taken from the launching Intent, with a
 * back icon that closes the screen.
 */
package com.ralterix.bc.habit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.LayoutIds;
import app.databinding.ViewIds;

public class PolicyActivity extends androidx.appcompat.app.AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_policy2);

        //获取Intent对象
        Intent i = getIntent();
        //通过getStringExtra()取出传入的数据
        String title = i.getStringExtra("TITLE").toString();
        // Both TITLE and CONTENT extras are required; a missing one makes getStringExtra return
        // null and the toString call throw before the layout is filled.
        String url = i.getStringExtra("CONTENT").toString();



        ImageView backIv = findViewById(ViewIds.backIv);
        TextView textView = findViewById(ViewIds.title_tv);
        textView.setText(title);

        //读取url网页
        WebView webView = findViewById(ViewIds.webview);
        // The CONTENT extra is loaded as a URL, not as HTML text.
        webView.loadUrl(url);

        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PolicyActivity.this.finish();
            }
        });




    }
}
