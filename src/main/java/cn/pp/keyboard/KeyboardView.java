/*
 * Builds a password keypad in code and turns each key press into a call on the registered
 * KeyboardActionListener. Callers share one instance, set the listener, then call createLayout,
 * which rebuilds the six slot images and the confirm button in public fields that other classes
 * update. The listener must be set before any key is clicked, since each click calls it directly.
 */
package cn.pp.keyboard;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.pp.pwdkeyboard.KeyboardActionListener;

/**
 * 密码键盘布局：六个密码框、数字键 0-9、取消、删除和确认，全部在代码中生成
 */
public class KeyboardView
{
	/**
	 * Created lazily; the synchronized getter keeps two threads from creating separate instances.
	 */
	private static KeyboardView instance;
	private KeyboardActionListener actionListener;
	public ImageView pwdImages[];
	public Button confirmButton;

	public static synchronized KeyboardView getInstance()
	{
		if (instance == null) {
			instance = new KeyboardView();
		}
		return instance;
	}

	public void setActionListener(KeyboardActionListener listener)
	{
		actionListener = listener;
	}

	/**
	 * 已输入的密码框中显示的黑点
	 */
	public Drawable getPwdDrawable()
	{
		GradientDrawable dot = new GradientDrawable();
		dot.setShape(GradientDrawable.OVAL);
		dot.setColor(Color.BLACK);
		dot.setSize(24, 24);
		return dot;
	}

	/**
	 * 竖屏每行三个键，横屏每行六个键
	 */
	public LinearLayout createLayout(Activity activity, boolean isLandscape)
	{
		// 48 dp in pixels, used for every slot and key height; density 2.0 gives 96 px.
		int height = (int) (48 * activity.getResources().getDisplayMetrics().density);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.LTGRAY);

		LinearLayout slots = new LinearLayout(activity);
		pwdImages = new ImageView[6];
		for (int i = 0; i < 6; i++) {
			GradientDrawable frame = new GradientDrawable();
			frame.setColor(Color.WHITE);
			frame.setStroke(2, Color.DKGRAY);
			pwdImages[i] = new ImageView(activity);
			pwdImages[i].setScaleType(ImageView.ScaleType.CENTER);
			pwdImages[i].setBackground(frame);
			slots.addView(pwdImages[i], new LinearLayout.LayoutParams(0, height, 1));
		}
		layout.addView(slots);

		String keys[] = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "取消", "0", "删除" };
		// Portrait lays the 12 keys out in 4 rows of 3, landscape in 2 rows of 6.
		int columns = isLandscape ? 6 : 3;
		LinearLayout row = null;
		for (int i = 0; i < keys.length; i++) {
			// Index 0 always starts a row, so row is set before the first addView.
			if (i % columns == 0) {
				row = new LinearLayout(activity);
				layout.addView(row);
			}
			row.addView(createKey(activity, keys[i]),
					new LinearLayout.LayoutParams(0, height, 1));
		}
		// Confirm gets its own full-width row below the grid.
		confirmButton = createKey(activity, "确认");
		layout.addView(confirmButton, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, height));
		return layout;
	}

	/**
	 * 数字键输入该数字；关闭原因：1 确认，2 取消
	 */
	private Button createKey(Activity activity, final String label)
	{
		Button key = new Button(activity);
		key.setText(label);
		key.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// The label is the key's identity; any label other than the three commands is a
				// digit sent as input.
				if (label.equals("删除")) {
					actionListener.onKeyDelete();
				} else if (label.equals("取消")) {
					actionListener.onKeyboardDismiss(2);
				} else if (label.equals("确认")) {
					actionListener.onKeyboardDismiss(1);
				} else {
					actionListener.onKeyInput(label);
				}
			}
		});
		return key;
	}
}
