/*
 * Shows a bottom-anchored, full-width, non-cancelable dialog holding a non-looping picker, and
 * reports the chosen index through a ResultHandler. The constructor builds the dialog, then wires
 * its views, then listens for picker changes. Each show call loads the list, sets the current
 * position and opens the dialog. Pressing select reads the picker's index and, only when it is not
 * 0, calls the handler and closes; cancel closes without calling it.
 */
package com.weldano.sunmobile.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.weldano.sunmobile.R;

import java.util.List;

public class CustomPicker {
	private ResultHandler handler;
	private Context context;
	private Dialog pickerDialog; // 弹出框
    private TextView tv_select, tv_cancle,tv_title;
    private List<String> data;
    /**
     * Kept in step with the picker by the select listener and by both show methods.
     */
    private int position = 0;
    private PickerView pickerView;

	/* 定义一个接口，返回选中位置 */
	public interface ResultHandler {
		public void handle(int position);
	}

	public CustomPicker(Context context) {
		this.context = context;
		// Order matters: initView looks up views inside the dialog, and addListener needs
		// pickerView.
		initDialog();
		initView();
		addListener();
	}
	
	private void addListener() {
		pickerView.setOnSelectListener(new PickerView.onSelectListener() {
			
			@Override
			public void onSelect(String text) {
				position = pickerView.getSelected();
			}
		});
	}

	private void initDialog() {
		// Because of the null check, a second call keeps the first dialog.
		if (pickerDialog == null) {
			pickerDialog = new Dialog(context, R.style.time_dialog);
			pickerDialog.setCancelable(false);
			pickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			pickerDialog.setContentView(R.layout.custom_picker);

			Window window = pickerDialog.getWindow();
			window.setGravity(Gravity.BOTTOM);
			WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics displayMetrics = new DisplayMetrics();
			windowManager.getDefaultDisplay().getMetrics(displayMetrics);
			WindowManager.LayoutParams lp = window.getAttributes();
			// The width is set to the screen's pixel width so the dialog spans the display.
			lp.width = displayMetrics.widthPixels;
			window.setAttributes(lp);
		}
	}
	
	private void initView() {
		pickerView = (PickerView) pickerDialog.findViewById(R.id.second_pv);
		tv_cancle = (TextView) pickerDialog.findViewById(R.id.tv_cancle);
		tv_select = (TextView) pickerDialog.findViewById(R.id.tv_select);
		tv_title = (TextView) pickerDialog.findViewById(R.id.tv_title);

		tv_cancle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				pickerDialog.dismiss();
			}
		});

		tv_select.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				position = pickerView.getSelected();
				// Index 0 counts as no choice: the dialog stays open and the handler is not
				// called.
				if(position != 0){
					if (null != handler) {
						handler.handle(position);
					}
					pickerDialog.dismiss();
				}
			}
		});
		
		pickerView.setIsLoop(false);
	}
	
	// 显示选择对话框
	public void show(List<String> list) {
		// A null list keeps the previously shown data, and the picker keeps whatever it currently
		// has selected.
		if (null != list) {
			data = list;
		}
		pickerView.setData(data);
		position = pickerView.getSelected();
		pickerDialog.show();
	}

	// 显示选择对话框
	public void show(List<String> list, ResultHandler resultHandler) {
		if (null != list) {
			data = list;
		}
		// A null handler keeps the previous one; unlike the other show method, this one resets the
		// selection to the first item.
		if (null != resultHandler) {
			handler = resultHandler;
		}
		position =0;
		pickerView.setData(data);
		pickerView.setSelected(position);
		pickerDialog.show();
	}

}
