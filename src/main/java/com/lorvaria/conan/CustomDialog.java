/*
 * Shows a two-button dialog built from a layout resource looked up by name, with a message that
 * may carry inline color markup. getStringBuilder turns that markup into colored spans. The
 * confirm button sends native callback 304 with the stored parameter and closes the dialog, while
 * the close button only dismisses it. Each showDialog call creates a new dialog and overwrites the
 * stored parameter and dialog reference.
 */
package com.lorvaria.conan;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lorvaria.conan.utils.AppUtils;

public class CustomDialog {
	 private AlertDialog dialog =null;
	 private Context m_context = null;
	 private TextView m_viewTextView = null;
	 private  int m_parmes = 0;
	 
	 
	public CustomDialog(Context context){
		m_context = context;	
	}
	
	private  SpannableStringBuilder getStringBuilder(String msg) {
		SpannableStringBuilder style = new SpannableStringBuilder();
		// A message without '#' is appended unchanged.
		if (msg.contains("#")) {
			String[] msgs = msg.split("\\[");// 截取字符串
			int start_index = 0;// 添加字符串的开始位置
			int cur_index = 0;// 需添加的字符串在第一次出现的位置
			for (int i = 0; i < msgs.length; i++) {// 处理字符串
				String str = msgs[i];
				// Example: "Pay [ok#FF0000]now" splits into "Pay " and "ok#FF0000]now". The first
				// is appended plain, then "ok" is colored with "#FF0000", and "now" follows
				// uncolored.
				if (str.contains("]")) {
					int index = start_index + str.indexOf("#");// 记录要替换的字符串位置的下标
					int index2 = start_index + str.indexOf("]");
					// 要改变文字的颜色的字符串
					String msg2 = msg.substring(start_index, index);

					// The color is the seven characters starting at '#', the #RRGGBB form that
					// Color.parseColor accepts.
					String color = msg.substring(index, index + 7);
					// 添加字符串并设置字符串颜色
					style.append(msg2);
					style.setSpan(
							new ForegroundColorSpan(Color.parseColor(color)),
							cur_index, cur_index + msg2.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					// 记录已添加字符串的位置
					cur_index += msg2.length();
					System.out.println(msg2);
					System.out.println(color);

					// Text between ']' and the end of this segment is appended with no span.
					String rest = msg.substring(index2 + 1, start_index+str.length());
					System.out.println(rest);
					style.append(rest);
					cur_index += rest.length();

					// The +1 accounts for the '[' that split removed, keeping start_index aligned
					// with positions in the original message.
					start_index += str.length()+1;
				} else {
					start_index += str.length()+1;
					cur_index += str.length();
					style.append(str);
				}
			}
		} else {
			style.append(msg);
		}
		return style;
	}
	
	public void showDialog(String msg,int parmes,int type){
		m_parmes = parmes;
		System.out.println("creatDialog-------------------------------------->>>msg=" + msg + ""); 
		dialog = new AlertDialog.Builder(m_context).create();		
		dialog.show();  
		Window window = dialog.getWindow();
		// Layout and view ids are resolved by name against AppActivity.app, so these resource
		// names must exist in the app package.
		window.setContentView(AppUtils.getIdByName(AppActivity.app, "layout", "dialog") );
		Button queren  = (Button)dialog.findViewById(AppUtils.getIdByName(AppActivity.app, "id", "suale") );
		Button colse   = (Button)dialog.findViewById(AppUtils.getIdByName(AppActivity.app, "id", "colse") );
		m_viewTextView = (TextView) dialog.findViewById(AppUtils.getIdByName(AppActivity.app, "id", "textView") );
		m_viewTextView.setText(getStringBuilder(msg));
	
		
		queren.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppActivity.runNativeCallback("304","" + m_parmes);
				dialog.dismiss();
			}
		});
		
		colse.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
}
