// Stand-in for the Microsoft VM class com.ms.wfc.app.SystemInformation: fixed metrics of a 1024x768 desktop with classic Windows sizes.
package com.ms.wfc.app;

import com.ms.wfc.ui.Rectangle;

public class SystemInformation
{
	public static Rectangle getWorkingArea()
	{
		return new Rectangle(0, 0, 1024, 768);
	}

	public static int getHorizScrollBarHeight()
	{
		return 17;
	}

	public static int getCaptionHeight()
	{
		return 19;
	}
}
