package com.genexus.uifactory.awt;

import com.genexus.ui.Colors;

import java.awt.SystemColor;

/**
 * Windows system colour indices (COLOR_WINDOW = 5, COLOR_WINDOWTEXT = 8, COLOR_BTNFACE = 15, ...)
 * as the RGB of the matching java.awt.SystemColor.
 */
public class AWTColors implements Colors
{
	private static final SystemColor[] systemColors =
	{
		SystemColor.scrollbar, SystemColor.desktop, SystemColor.activeCaption, SystemColor.inactiveCaption,
		SystemColor.menu, SystemColor.text, SystemColor.windowText, SystemColor.menuText,
		SystemColor.windowText, SystemColor.activeCaptionText, SystemColor.activeCaptionBorder,
		SystemColor.inactiveCaptionBorder, SystemColor.desktop, SystemColor.textHighlight,
		SystemColor.textHighlightText, SystemColor.control, SystemColor.controlShadow,
		SystemColor.textInactiveText, SystemColor.controlText, SystemColor.inactiveCaptionText,
		SystemColor.controlLtHighlight, SystemColor.controlDkShadow, SystemColor.controlHighlight,
		SystemColor.infoText, SystemColor.info
	};

	/**
	 * Index 12 (application workspace) has no SystemColor of its own and takes the desktop's.
	 * COLOR_WINDOW (5), the background of edits, takes SystemColor.text: white as on Windows,
	 * where SystemColor.window is grey on X. COLOR_WINDOWFRAME (6), which the forms give their
	 * text, takes windowText: black as on Windows, where SystemColor.windowBorder is light grey on X.
	 */
	public static int mapColor(int color)
	{
		return systemColors[color].getRGB();
	}
}
