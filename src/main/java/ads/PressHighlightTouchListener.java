/*
 * Touch listener that acts only when config.touchEnabled is set. It tints view.contentView light
 * blue on press, restores white on release or cancel, and calls clickListener only on release.
 */
package ads;

import android.view.MotionEvent;
import android.view.View;

public final class PressHighlightTouchListener implements View.OnTouchListener
{
	public final PressableView view;
	public final TouchConfig config;
	public final View.OnClickListener clickListener;


	public PressHighlightTouchListener(PressableView view, TouchConfig config, View.OnClickListener clickListener)
	{
		this.view = view;
		this.config = config;
		this.clickListener = clickListener;
	}


	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		// Highlight the content while pressed and report a click on release
		if(config.touchEnabled)
		{
			int action = event.getAction();
			if(action == MotionEvent.ACTION_DOWN)
			{
				view.contentView.setBackgroundColor(0xFFC5EAF8);
			}
			else if(action == MotionEvent.ACTION_UP)
			{
				view.contentView.setBackgroundColor(0xFFFFFFFF);
				clickListener.onClick(v);
			}
			else if(action == MotionEvent.ACTION_CANCEL)
			{
				view.contentView.setBackgroundColor(0xFFFFFFFF);
			}
		}
		// Returns true even when touch is disabled, so every event is consumed and the view's own
		// touch handling does not run.
		return true;
	}
}
