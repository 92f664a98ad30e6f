/*
 * Image view that sizes itself to keep the image's aspect ratio. It uses the dimensions given
 * through setImageData if both are nonzero, falls back to the bitmap's own size, and measures 0x0
 * when it has neither. The fit is bounded by the measure spec and by maxWidth and maxHeight.
 */
package ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import media.ImageHolder;

@SuppressLint("AppCompatCustomView")
public class ScaledImageView extends ImageView
{
	public int imageHeight;
	public int imageWidth;
	public Bitmap bitmap;
	public int maxWidth;
	public int maxHeight;


	public ScaledImageView(Context context)
	{
		super(context);
		setScaleType(ScaleType.CENTER_INSIDE);
		setAdjustViewBounds(true);
	}


	public ScaledImageView(Context context, AttributeSet attributeSet, int defStyleAttr)
	{
		super(context, attributeSet, defStyleAttr);
		setScaleType(ScaleType.CENTER_INSIDE);
		setAdjustViewBounds(true);
	}

	
	public void setImageData(ImageHolder data)
	{
		if(data == null)
		{
			imageHeight = 0;
			imageWidth = 0;
			setImageBitmap(null);
			return;
		}

		imageHeight = data.height;
		imageWidth = data.width;
		setImageBitmap(data.getBitmap());
	}


	@Override
	public void onMeasure(int origWidth, int origHeight)
	{
		int width = MeasureSpec.getSize(origWidth);
		int height = MeasureSpec.getSize(origHeight);
		int widthMode = MeasureSpec.getMode(origWidth);
		int heightMode = MeasureSpec.getMode(origHeight);

		int intrinsicWidth;
		int intrinsicHeight;

		// Sizes from setImageData take priority, so the view can be laid out before a bitmap
		// arrives.
		if(imageHeight != 0 && imageWidth != 0)
		{
			intrinsicWidth = imageWidth;
			intrinsicHeight = imageHeight;
		}
		else if(bitmap != null)
		{
			intrinsicWidth = bitmap.getWidth();
			intrinsicHeight = bitmap.getHeight();
		}
		else
		{
			setMeasuredDimension(0, 0);
			return;
		}

		// A zero or negative size from the bitmap hands measuring back to ImageView.
		if((intrinsicWidth <= 0) || (intrinsicHeight <= 0))
		{
			super.onMeasure(origWidth, origHeight);
		}
		else
		{
			float ratio = (float) intrinsicWidth / (float) intrinsicHeight;

			int resizeWidth = width;
			int resizeHeight = height;

			if(maxHeight > 0)
			{
				resizeHeight = Math.min(maxHeight, resizeHeight);
			}

			if(maxWidth > 0)
			{
				resizeWidth = Math.min(maxWidth, resizeWidth);
			}

			// Exact specs in both directions are honoured, limited only by the max bounds, and the
			// ratio is ignored.
			if((widthMode == MeasureSpec.EXACTLY) && (heightMode == MeasureSpec.EXACTLY))
			{
				setMeasuredDimension(resizeWidth, resizeHeight);
				return;
			}

			// If only one side is unspecified, that side is derived from the other through the
			// ratio.
			if((widthMode == MeasureSpec.UNSPECIFIED) && (heightMode == MeasureSpec.UNSPECIFIED))
			{
				resizeWidth = intrinsicWidth;
				resizeHeight = intrinsicHeight;
			}
			else if(widthMode == MeasureSpec.UNSPECIFIED)
			{
				resizeWidth = (int) ((float) resizeHeight * ratio);
			}
			else if(heightMode == MeasureSpec.UNSPECIFIED)
			{
				resizeHeight = (int) ((float) resizeWidth / ratio);
			}
			else
			{
				// For a 400x300 bound and an 800x400 image, the ratio is 2, heightFactor is 0.5
				// and widthFactor is 0.75. The smaller factor is heightFactor, so the height
				// becomes 400 / 2 = 200 and the result is 400x200.
				float heightFactor = (float) resizeWidth / (float) intrinsicWidth;
				float widthFactor = (float) resizeHeight / (float) intrinsicHeight;

				if((Math.min(heightFactor, widthFactor) == heightFactor) && (ratio > 0))
				{
					resizeHeight = (int) ((float) resizeWidth / ratio);
				}
				else
				{
					resizeWidth = (int) ((float) resizeHeight * ratio);
				}
			}

			setMeasuredDimension(resizeWidth, resizeHeight);
		}
	}


	@Override
	public void setImageBitmap(Bitmap bitmap)
	{
		this.bitmap = bitmap;
		super.setImageBitmap(bitmap);
	}


	@Override
	public void setMaxHeight(int maxHeight)
	{
		// Stores the value without calling super, so the limit applies only through this class's
		// onMeasure.
		this.maxHeight = maxHeight;
	}


	@Override
	public void setMaxWidth(int maxWidth)
	{
		this.maxWidth = maxWidth;
	}
}
