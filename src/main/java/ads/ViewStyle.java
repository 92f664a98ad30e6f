/*
 * Plain mutable holder of colour ints, a ratio and optional image data. Defaults are set inline,
 * and callers assign fields directly.
 */
package ads;

import media.ImageHolder;

public class ViewStyle
{
	public int accentColor = 0xFF00ABF2;
	public int accentDarkColor = 0xFF0076A9;
	public int highlightColor = 0xFFFFFFFF;
	public int shadowColor = 0xFF000000;
	public int borderColor = 0xFFFFFFFF;
	public int strokeColor = 0xFFFFFFFF;
	public int overlayColor = 0xFF000000;
	public int dimColor = 0xFF5574B0;
	public int iconColor = 0xFFFFFFFF;
	public float ratio = 0.5f;
	public ImageHolder imageData;
}
