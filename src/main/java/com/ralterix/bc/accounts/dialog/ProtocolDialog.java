/*
 * Shows a dialog that can't be cancelled, with agree and disagree buttons and two links. Each
 * button dismisses the dialog and then calls the matching method on the listener given to
 * setListener, if one is set. Each link opens PolicyActivity with a title and a page address as
 * extras, and the dialog stays open. Both constructors store the context and build the views, so
 * the listener can be set before or after show.
 */
package com.ralterix.bc.accounts.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.ralterix.bc.habit.activity.PolicyActivity;

import app.databinding.LayoutIds;
import app.databinding.ViewIds;

public class ProtocolDialog extends Dialog {

    private Context context;
    /**
     * Null until setListener is called; the click handlers check it, so a press with no listener
     * only dismisses.
     */
    private ProtocolListener listener;


    public ProtocolDialog(Context context) {
        super(context);
        this.context = context;
        setupViews();
    }

    private void setupViews() {
        // Neither a touch outside nor the back key may close the dialog, so the user has to press
        // agree or disagree.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Inflated with no parent, since setContentView then attaches it to the dialog window.
        View view = LayoutInflater.from(context).inflate(LayoutIds.dialog_protocol_layout, null);
        this.setContentView(view);

        view.findViewById(ViewIds.agreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing comes first, so the listener's callback runs with the dialog already
                // closing.
                dismiss();
                if (listener != null) {
                    listener.onAgree();
                }
            }
        });

        view.findViewById(ViewIds.not_agreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onDisagree();
                }
            }
        });


        //privacy policy
        view.findViewById(ViewIds.protocol_url_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started from the dialog's context without dismissing, so the dialog is still
                // showing when the user comes back.
                Intent intent = new Intent(context, PolicyActivity.class);
                intent.putExtra("TITLE", "隐私政策");
                intent.putExtra("CONTENT", "https://legal.example/agreement/privacy.html");
                context.startActivity(intent);
            }
        });


        view.findViewById(ViewIds.protocol_url_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PolicyActivity.class);
                intent.putExtra("TITLE", "用户协议");
                intent.putExtra("CONTENT", "https://legal.example/agreement/user.html");
                context.startActivity(intent);
            }
        });

    }


    /**
     * Receives the user's choice; one of these is called for each button press.
     */
    public interface ProtocolListener {
        void onAgree();

        void onDisagree();
    }

    public void setListener(ProtocolListener listener) {
        this.listener = listener;
    }


    public ProtocolDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setupViews();
    }


}
