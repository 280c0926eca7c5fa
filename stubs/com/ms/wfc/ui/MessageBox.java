// Stand-in for the Microsoft VM class com.ms.wfc.ui.MessageBox: nothing is shown; the text goes to stderr and the box answers with its default button, as pressing Enter would.
package com.ms.wfc.ui;

public class MessageBox
{
	/** Button results by box type (style & 0xF): OK, OK/Cancel, Abort/Retry/Ignore, Yes/No/Cancel, Yes/No, Retry/Cancel. */
	private static final int[][] BUTTONS = {{1}, {1, 2}, {3, 4, 5}, {6, 7, 2}, {6, 7}, {4, 2}};

	/**
	 * The default button is the first unless style has 0x100 (second) or 0x200 (third): so style 0
	 * answers 1 (OK) and style 4 answers 6 (Yes).
	 */
	public static int show(String text, String caption, int style)
	{
		System.err.println("[" + caption + "] " + text);
		int[] buttons = BUTTONS[(style & 0xF) < BUTTONS.length ? style & 0xF : 0];
		return buttons[Math.min((style & 0x300) >> 8, buttons.length - 1)];
	}

	public static int show(Control owner, String text, String caption, int style)
	{
		return show(text, caption, style);
	}
}
