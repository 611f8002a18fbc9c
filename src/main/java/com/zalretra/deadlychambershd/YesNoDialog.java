/*
 * Shows a themed yes/no dialog and reports the choice to an optional Handler as a Message whose
 * Bundle maps KEY_DIALOG_RESULT to DIALOG_RESULT_YES, DIALOG_RESULT_NO or DIALOG_RESULT_CANCEL.
 * Each button sends its result and then dismisses the dialog; cancelling it sends the cancel
 * result. Title and message are only stored and are applied in onStart, so changes made while the
 * dialog is showing appear the next time it starts. setHandler has to be called before a choice is
 * made, or the result is dropped.
 */
package com.zalretra.deadlychambershd;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class YesNoDialog extends Dialog {
	public static final String KEY_DIALOG_RESULT = "Result";
	public static final String DIALOG_RESULT_YES = "Yes";
	public static final String DIALOG_RESULT_NO = "No";
	public static final String DIALOG_RESULT_CANCEL = "Cancel";

	private Handler handler;
	private CharSequence titleText;
	private CharSequence messageText;

	public YesNoDialog(Context context, CharSequence titleText, CharSequence messageText) {
		super(context, R.style.DCDialogTheme);
		this.titleText = titleText;
		this.messageText = messageText;
	}
	
	@Override
	public void setTitle(CharSequence titleText) {
		this.titleText = titleText;
	}
	
	public void setMessage(CharSequence messageText) {
		this.messageText = messageText;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lets the back key cancel the dialog, which triggers the cancel listener below.
		setCancelable(true);
		setContentView(R.layout.yes_no_dialog);
		Button yesButton = findViewById(R.id.yes_button);
		yesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Message m = new Message();
				Bundle b = new Bundle();
				b.putString(KEY_DIALOG_RESULT, DIALOG_RESULT_YES);
				m.setData(b);
				if (handler != null) {
					handler.sendMessage(m);
				}
				// Dismissing does not call the cancel listener, so a button press produces exactly
				// one message.
				dismiss();
			}
		});
		Button noButton = findViewById(R.id.no_button);
		noButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Message m = new Message();
				Bundle b = new Bundle();
				b.putString(KEY_DIALOG_RESULT, DIALOG_RESULT_NO);
				m.setData(b);
				if (handler != null) {
					handler.sendMessage(m);
				}
				dismiss();
			}
		});
		
		// The font is loaded from assets each time onCreate runs and is applied to both buttons
		// and both text views.
		Typeface celtic = Typeface.createFromAsset(getContext().getAssets(), "fonts/celtichd.ttf");
		yesButton.setTypeface(celtic);
		noButton.setTypeface(celtic);
		TextView tView = findViewById(R.id.title);
		TextView mText = findViewById(R.id.message_text);
		tView.setTypeface(celtic);
		mText.setTypeface(celtic);
		
		setOnCancelListener(new OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				Message m = new Message();
				Bundle b = new Bundle();
				b.putString(KEY_DIALOG_RESULT, DIALOG_RESULT_CANCEL);
				m.setData(b);
				if (handler != null) {
					handler.sendMessage(m);
				}
			}
		});
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		TextView tView = findViewById(R.id.title);
		TextView mText = findViewById(R.id.message_text);
		// A null title or message leaves the text from the layout in place.
		if (titleText != null) {
			tView.setText(titleText);
		}
		if (messageText != null) {
			mText.setText(messageText);
		}
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}
}
